/*
 * Describes one home-page banner: the image to show, and ro_type with url deciding where a tap
 * goes.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: banner 实体类
 */
public class BannerEntity
{
    public int id;
    public String title;
    public String thumb;

   public int ro_type;//0,其他链接，1，解读，2.项目，3.重点项目分享(10.对公众号推送的用户微信，13.单个用户推送,14.全部用户)
   public String url;//点击跳转的地址
}
