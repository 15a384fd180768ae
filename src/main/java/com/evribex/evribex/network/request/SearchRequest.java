/*
 * Search request: an integer type plus the keyword string.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class SearchRequest extends BaseRequest {

    public int type;
    public String keyword;
}
