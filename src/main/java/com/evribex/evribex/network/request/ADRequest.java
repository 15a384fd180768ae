/*
 * Ad request fields; screen width and height are read once when each instance is created.
 */
package com.evribex.evribex.network.request;

import com.blankj.utilcode.util.ScreenUtils;
import com.evribex.evribex.base.BaseRequest;

public class ADRequest extends BaseRequest {
    public String platform = "android";
    public int width = ScreenUtils.getScreenWidth();
    public int height = ScreenUtils.getScreenHeight();
}
