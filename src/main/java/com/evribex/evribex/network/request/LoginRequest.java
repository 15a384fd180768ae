/*
 * Login request body with phone, password and an optional code. The two-argument constructor
 * leaves code null, the three-argument one sets it, and the empty one leaves all fields null.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class LoginRequest extends BaseRequest {

    public String phone;
    public String password;
    public String code;

    public LoginRequest() {
    }

    public LoginRequest(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public LoginRequest(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
}
