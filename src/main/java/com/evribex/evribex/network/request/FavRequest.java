/*
 * Favorite request; the two-argument constructor takes art_id before type, the reverse of the
 * field order.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class FavRequest extends BaseRequest {
    /**
     * 文章ID
     */
    public int type, art_id;

    public FavRequest() {
    }

    public FavRequest(int art_id, int type) {
        this.art_id = art_id;
        this.type = type;
    }
}
