package com.evribex.evribex.data;

/**
 * @Desciption: 非专业的生活信息
 */
public class LifeEntity
{
    public int id;
    public String title;
    public String thumb;
    public String created_at;
    public int hits;
    public String url;
    /**
     * Which audience the item was pushed to, using the listed codes.
     */
    public int ro_type;// 0:用户推送  1：集团推送  2：行业推送  3:地区推送
}
