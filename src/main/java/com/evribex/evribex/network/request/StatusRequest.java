/*
 * User status request; status defaults to 0, the value documented as enabled.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class StatusRequest extends BaseRequest {
    /**
     * 都秘邦用户IDs。
     */
    public int touid;
    /**
     * 0：开启，1：禁用，2取消
     */
    public int status;

}
