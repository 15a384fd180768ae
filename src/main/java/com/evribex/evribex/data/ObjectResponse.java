package com.evribex.evribex.data;

/**
 * @Desciption: 没有返回数据的请求用到此实体
 */
public class ObjectResponse
{
}
