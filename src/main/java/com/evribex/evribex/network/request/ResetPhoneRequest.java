package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class ResetPhoneRequest extends BaseRequest {
    public String phone,new_phone;
    /** The SMS codes sent to the current phone and to new_phone; the server checks them. */
    public String old_code, code;

    /**
     * Order matters: current phone first, then new_phone; both are plain strings.
     */
    public ResetPhoneRequest(String phone, String new_phone) {
        this.phone = phone;
        this.new_phone = new_phone;
    }
}
