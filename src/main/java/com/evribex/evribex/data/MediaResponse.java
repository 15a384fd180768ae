/*
 * Returns the followed keywords and media sources together in one response.
 */
package com.evribex.evribex.data;

import java.util.List;

/**
 * @Desciption: 关注媒体关键词列表返回的实体
 */
public class MediaResponse
{
    public List<KeyWordEntity> keyword;
    public List<MediaEntity> media;
}
