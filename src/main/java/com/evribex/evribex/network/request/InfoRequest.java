/*
 * News list request filtered by a single integer type id.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class InfoRequest extends BaseRequest {
    //资讯
    public int type_id;
}
