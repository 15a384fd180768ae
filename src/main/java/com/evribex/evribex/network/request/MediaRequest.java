/*
 * Media request: media ids held in one string plus a userbloc_id.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class MediaRequest extends BaseRequest {
    /**
     * 媒体ID
     */
    public String media_ids;
    public int userbloc_id;
}
