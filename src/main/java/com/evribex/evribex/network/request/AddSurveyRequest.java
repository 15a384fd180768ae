/*
 * Survey request; times defaults to 1, nums to 0, address to null.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class AddSurveyRequest extends BaseRequest{
public int times=1;
public String address;
public int nums;
}
