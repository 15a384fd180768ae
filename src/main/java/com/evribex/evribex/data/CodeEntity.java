package com.evribex.evribex.data;

/**
 * @Desciption: 用户验证码
 */
public class CodeEntity
{
    /**
     * Verification code paired with the phone number it belongs to.
     */
    public String code;
    public String phone;
}
