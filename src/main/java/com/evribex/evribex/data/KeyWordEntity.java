/*
 * Holds one followed keyword.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: 关键词
 */
public class KeyWordEntity
{
    public int id;
    public String keyword;

    /**
     * Sets only the keyword, so id stays 0 until assigned.
     */
    public KeyWordEntity(String keyword)
    {
        this.keyword = keyword;
    }
}
