/*
 * Key names for values saved through SPUtils. BaseRequest and RequestNoID read TOKEN, UID and
 * DEVICE_TOKEN each time a request object is built.
 */
package com.evribex.evribex.constants;

/**
 * Comments: Sharepreference MetaData
 */
public class SpCons {

    public static final String TOKEN = "token";
    public static final String UID = "uid";
    public static final String PHONE = "phone";
    public static final String USER = "user";
    public static final String COMM_TYPE = "comm_type";
    public static final String DEVICE_TOKEN = "device_token";
    public static final String FIRST_OPINION = "first_opinion";
    public static final String FIRST_OPINION_SET = "first_opinion_set";
    public static final String CARD = "card";

}
