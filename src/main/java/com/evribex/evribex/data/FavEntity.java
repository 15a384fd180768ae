package com.evribex.evribex.data;

import java.io.Serializable;

/**
 * @Desciption: 收藏
 */
public class FavEntity implements Serializable
{
    public int id;
    public String title;
    public String url;
    /**
     * type says which kind of item art_id refers to.
     */
    public int type;// 1 解读;2 舆情 3资讯 4项目
    public String typename;
    public String updated_at;
    public String created_at;
    public int art_id;//文章id
    public int uid;//用户id
    public int status;//0删除，1收藏，2手机，3.舆情，4项目
}
