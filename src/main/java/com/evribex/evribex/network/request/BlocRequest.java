/*
 * Request carrying a bloc id and a type, both defaulting to 0.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class BlocRequest extends BaseRequest {
    public int bloc_id,type;
}
