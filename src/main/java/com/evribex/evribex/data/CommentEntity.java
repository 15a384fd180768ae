/*
 * Holds one reply under an interpretation article, with the article and both users nested as full
 * objects.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: 回复实体 咨询回复 深度解读
 */
public class CommentEntity
{
    public int id;

    public int interpretation_id;

    public int uid;

    public String content;

    /**
     * touid and touser identify the user being replied to; uid and user identify the author.
     */
    public int touid;

    public ReadEntity interpretation;

    public UserEntity user;

    public UserEntity touser;

    public String created_at;

    public String updated_at;

    public int status;
}
