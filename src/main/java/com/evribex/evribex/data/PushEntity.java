/*
 * Holds the fields of a received push message.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: 接收到的推送实体类
 */
public class PushEntity
{
    public String blocname;

    /**
     * Per its comment, pos lists title, id, name, phone and arturl separated by |, matching the
     * separate fields below.
     */
    public String pos;//title|id|name|phone|arturl
    public String title;
    public String artid;
    public String nickname;
    public String phone;
    public String arturl;
}
