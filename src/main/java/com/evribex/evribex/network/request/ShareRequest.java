/*
 * Share request naming an article by integer type and art_id.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class ShareRequest extends BaseRequest {
    public int type,art_id;
}
