/*
 * Keyword request: the keyword text plus a userbloc_id, defaulting to 0.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class KeyWordRequest extends BaseRequest {
    /**
     * 关键字
     */
    public String keyword;
    public int userbloc_id;
}
