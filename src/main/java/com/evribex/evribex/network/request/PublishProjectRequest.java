/*
 * Project publication form: project fields (name, area, trade, revenue, profit, feature,
 * description) followed by company and contact details, all strings that stay null until set.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class PublishProjectRequest extends BaseRequest {

    public String projectname;
    public String area;
    public String trade;
    public String revenue;
    public String profit;
    public String feature;
    public String describe;
    public String company;
    public String person;
    public String phone;
    public String email;
    public String company_describe;
}
