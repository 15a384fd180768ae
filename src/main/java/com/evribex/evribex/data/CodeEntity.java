package com.evribex.evribex.data;

/**
 * @Desciption: 用户验证码
 */
public class CodeEntity
{
    /**
     * The phone the verification code was sent to; the code goes by SMS only, so code stays null.
     */
    public String code;
    public String phone;
}
