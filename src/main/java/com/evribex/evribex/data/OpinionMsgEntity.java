package com.evribex.evribex.data;

/**
 * @Desciption: 舆情消息实体
 */
public class OpinionMsgEntity
{
    public int id;
    public String name;// 消息名字
    /**
     * Codes 0 to 3 as listed; nothing here maps them.
     */
    public int type;// 类型： 0 预警消息  1:负面舆情（暂时预警消息）2:重大舆情  3:大盘消息
    public int unread;
}
