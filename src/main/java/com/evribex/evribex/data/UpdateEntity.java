package com.evribex.evribex.data;

public class UpdateEntity
{
    public int id;

    public String android_url;// 地址

    /**
     * The version code is a string; convert it before comparing numerically.
     */
    public String android_code;// 版本号

    public String android_log;// 更新日志
    public int android_isforce;// 是否强制更新:0 否  1 是
}
