package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class InfoRequest extends BaseRequest {
    //资讯
    public int page,type_id;
}
