/*
 * Comment deletion request whose comment id is supplied once through the only constructor.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class DelCommentRequest extends BaseRequest {
    //删除评论
    public int interpretation_message_id;


    public DelCommentRequest(int interpretation_message_id) {
        this.interpretation_message_id = interpretation_message_id;

    }
}
