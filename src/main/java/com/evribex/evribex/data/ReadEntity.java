package com.evribex.evribex.data;

/**
 * @Desciption: 深读/咨询实体类
 */
public class ReadEntity
{
    public String created_at;
    public int id;
    public String thumb;
    public String url;
    public String title;
    /**
     * The counts below arrive as strings; convert them before comparing or adding.
     */
    public String hits; //点击数量
    public String collect_nums; // 收藏数量
    public String reprinted_nums;// 转发数量
    public String like_nums;//点赞数
    public int stick_top_status;//顶置状态1.顶置  0.没有
}
