/*
 * Do-not-disturb request; setDisable sets status to 1, the disabled value, otherwise status
 * defaults to 0.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class DisturbRequest extends BaseRequest {
    /**
     * 免打扰的用户IDs。
     */
    public int touid;
    /**
     * 0：开启，1：禁用，2取消
     */
    public int status;

    public void setDisable() {
        status = 1;
    }
}
