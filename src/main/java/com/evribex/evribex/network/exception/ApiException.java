package com.evribex.evribex.network.exception;

/**
 * A reply whose code is not success, carrying the server's code and msg.
 */
public class ApiException extends RuntimeException {

    public final int code;
    public final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
