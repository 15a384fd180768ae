/*
 * News comment list request keyed by the interpretation id passed to the constructor.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class ReplyRequest extends BaseRequest {
    //资讯评论
    public int interpretation_id;

    public ReplyRequest(int interpretation_id) {
        this.interpretation_id = interpretation_id;
    }
}
