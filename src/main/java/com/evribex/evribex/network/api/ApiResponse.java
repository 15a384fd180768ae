/*
 * Wraps each server reply as code, message and typed result; success means code equals
 * Constant.CODE_SUCCESS.
 */
package com.evribex.evribex.network.api;

import com.evribex.evribex.constants.Constant;

public class ApiResponse<T> {

    public int code;
    public String msg;
    public T result;

    public boolean isSuccess(){
        return code==Constant.CODE_SUCCESS;
    }
}
