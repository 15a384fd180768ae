package com.evribex.evribex.data;

/**
 * @Desciption: 关注媒体的数量
 */
public class MeidaNumEntity
{
    /**
     * Counts arrive as strings, so convert them before doing arithmetic.
     */
    public String media_num;//媒体范围数量
    public String keyword_num;//关键词数量
}
