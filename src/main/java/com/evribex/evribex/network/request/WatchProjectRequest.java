/*
 * Request identifying one project to watch by project_id.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class WatchProjectRequest extends BaseRequest {
    public int project_id;
}
