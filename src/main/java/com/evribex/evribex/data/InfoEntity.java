/*
 * Holds one news item: title, link, tags, time and related bloc and trade.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: 资讯实体类
 */
public class InfoEntity
{
    public int id;
    public String url;
    public String tags;
    public String created_at;
    public String title;
    public String blocname;
    public String trade;
}
