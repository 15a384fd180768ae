/*
 * Industry request: one user-industry id plus industry ids packed into a single string.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class IndustryRequest extends BaseRequest {
    public int userindustry_id;
    public String industry_ids;
}
