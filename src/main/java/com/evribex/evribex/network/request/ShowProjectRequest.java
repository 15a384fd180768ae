/*
 * Request identifying one project by its integer pid.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class ShowProjectRequest extends BaseRequest {
    public int pid;
}
