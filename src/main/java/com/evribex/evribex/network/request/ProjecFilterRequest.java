/*
 * Project filter criteria, all strings and null until set; declared Serializable unlike most
 * requests here.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

import java.io.Serializable;

public class ProjecFilterRequest extends BaseRequest implements Serializable {

    public String area;
    public String trade;
    public String revenue;
    public String profit;
    public String feature;
}
