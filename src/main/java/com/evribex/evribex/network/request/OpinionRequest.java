/*
 * Request naming a content item by an integer type and id.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class OpinionRequest extends BaseRequest {
    /**
     * 内容ID
     */
    public int type, id;
}
