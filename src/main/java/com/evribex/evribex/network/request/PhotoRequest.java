/*
 * Request carrying the profile photos as a single string.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class PhotoRequest extends BaseRequest {
    /**
     * 形象照
     */
    public String photos;
}
