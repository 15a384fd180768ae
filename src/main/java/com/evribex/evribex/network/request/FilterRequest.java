/*
 * Filter criteria: start and end time strings, integer time_type and datatype, plus trade, stock
 * and type strings; declared Serializable.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

import java.io.Serializable;

public class FilterRequest extends BaseRequest implements Serializable {


    public String starttime, endtime;

    public int time_type, datatype;
    /**
     * 行业
     */
    public String trade;

    /**
     * 个股
     */
    public String stock;

    public String type;
}
