/*
 * Paged request by type and id; extends RequestNoID rather than BaseRequest.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.RequestNoID;

public class TypeRequest extends RequestNoID {
    public int type, id,page;
}
