/*
 * Holds the address of one project picture.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: 项目图片实体类
 */
public class ImgEntity
{
    public String img;
}
