/*
 * Request carrying a password and a thumb string, both null until set.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class InputInfoRequest extends BaseRequest {
    public String password, thumb;
}
