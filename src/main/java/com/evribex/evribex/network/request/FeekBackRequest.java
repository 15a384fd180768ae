/*
 * Feedback request holding a single free-text content string, null until set.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class FeekBackRequest extends BaseRequest {
    public String content;
}
