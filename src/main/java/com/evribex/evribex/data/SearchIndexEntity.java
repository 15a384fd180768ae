/*
 * Holds search results by section. Each count is a string paired with a list for interpretations,
 * news and opinions.
 */
package com.evribex.evribex.data;

import java.util.List;

/**
 * @Desciption: 搜索
 */
public class SearchIndexEntity
{
    public String interpretation_count;
    public List<ReadEntity> interpretation_list;
    public String information_count;
    public List<InfoEntity> information_list;
    public String public_opinion_count;
    public List<OpinionEntity> public_opinion_list;
}
