/*
 * Update request naming content by its category type_id and code.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class UpdateRequest extends BaseRequest {
    /**
     * 内容分類（1：媒體，2：研報，3：資訊，4：研究员，5：公司）
     */
    public int type_id;
    /**
     * 內容ID
     */
    public int code;
}
