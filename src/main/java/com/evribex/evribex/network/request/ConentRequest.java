/*
 * Request wrapping one text content field, set through the constructor.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class ConentRequest extends BaseRequest {
    public String content;

    public ConentRequest(String content) {
        this.content = content;
    }
}
