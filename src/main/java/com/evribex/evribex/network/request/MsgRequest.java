/*
 * Message request with sender, receiver and mid; the one-argument constructor sets only the
 * sender.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class MsgRequest extends BaseRequest {
    /**
     * 发送消息
     */
    public int touid, fromuid, mid;


    public MsgRequest(int fromuid) {
        this.fromuid = fromuid;
    }

    public MsgRequest() {
    }
}
