/*
 * Profile edit fields; all are strings and default to null.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class EditRequest extends BaseRequest {
    public String groupstatus, nickname, thumb, address, email;
}
