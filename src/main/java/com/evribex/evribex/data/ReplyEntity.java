/*
 * Holds a reply to a comment; it matches CommentEntity except that the article sits under jiedu.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: 回复实体 评论回复
 */
public class ReplyEntity
{
    public int id;

    public int interpretation_id;

    public int uid;

    public String content;

    public int touid;

    public String created_at;

    public String updated_at;

    public int status;

    public ReadEntity jiedu;

    public UserEntity user;

    /**
     * touser is the user being replied to; user is the author.
     */
    public UserEntity touser;
}
