/*
 * Carries the flag the server sends for whether new private messages exist.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: 站内信新信息标识
 */
public class NewMsgEntity
{
    public int havmessage;
}
