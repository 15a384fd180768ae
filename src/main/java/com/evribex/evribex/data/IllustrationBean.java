/*
 * Describes a picture item that opens either a web page or an interpretation.
 */
package com.evribex.evribex.data;

public class IllustrationBean
{
    public int id;
    public String title;
    public String url;// 跳转网页地址
    public int type;//类型:0.网页  1.跳转解读
    public String thumb;
}
