/*
 * Holds the thumbnail address returned for an advertisement.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: 广告返回数据
 */
public class ADResponse
{
    public String thumb;
}
