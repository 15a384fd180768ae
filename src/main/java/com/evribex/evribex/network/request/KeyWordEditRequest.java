/*
 * Request identifying one user keyword by its integer id.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class KeyWordEditRequest extends BaseRequest {
    /**
     * 用户关键字的ID。
     */
    public int kid;
}
