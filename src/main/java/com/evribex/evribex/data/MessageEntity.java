/*
 * Holds one private message with its sender, recipient id, text and status.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: 站内信
 */
public class MessageEntity
{
    public int id;
    public UserEntity user;
    public String updated_at;
    public String content;
    public int status;

    public int uid;
    public String created_at;
    public int touid;
    public String thumb;
}
