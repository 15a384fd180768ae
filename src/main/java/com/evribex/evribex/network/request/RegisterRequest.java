/*
 * Registration data, declared Serializable; the two-argument constructor fills phone and nickname
 * only, leaving password, code, card, bloc and industry fields to be set later, with bloc_id
 * defaulting to 0.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

import java.io.Serializable;

public class RegisterRequest extends BaseRequest implements Serializable {

    public String phone;
    public String password;
    public String code;
    public String nickname;
    public String business_card;
    public String blocname;
    public int bloc_id;
    public String industry_ids;

    public RegisterRequest(String phone, String name) {
        this.phone = phone;
        this.nickname = name;
    }

    public RegisterRequest() {
    }
}
