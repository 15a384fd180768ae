/*
 * Password change request; the only constructor takes the current password first, then the new
 * one.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class PwdRequest extends BaseRequest {
    public String password, new_password;

    public PwdRequest(String password, String new_password) {
        this.password = password;
        this.new_password = new_password;
    }
}
