/*
 * Sends a news comment with the item id, a touid and the text.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class SendCommRequest extends BaseRequest {
    //发送资讯评论
    public int interpretation_id,touid;
    public String content;
}
