/*
 * SMS verification code request; the phone constructor fills only phone, leaving isreg 0 and
 * smstpl null.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class CodeRequest extends BaseRequest {
    public int isreg;
    public String phone;
    /**
     * 签名
     */
    public String singName = "懂秘邦";
    /**
     * 短信模板
     */
    public String smstpl;

    public CodeRequest() {
    }

    public CodeRequest(String phone) {
        this.phone = phone;
    }
}
