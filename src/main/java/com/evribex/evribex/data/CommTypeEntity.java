/*
 * Groups the server's shared option lists, each a list of id/name TypeEntity pairs, used to fill
 * filters and pickers. A list the response leaves out stays null, so callers should check before
 * iterating.
 */
package com.evribex.evribex.data;

import java.util.List;

/**
 * @Desciption: 公用字段类型列表
 */
public class CommTypeEntity
{
    //数据筛选时间
    public List<TypeEntity> shu_ju_shai_xuan_shi_jian;
    //项目特点
    public List<TypeEntity> xiang_mu_te_dian;
    //利润区间
    public List<TypeEntity> li_run_qu_jian;
    //应收额区间
    public List<TypeEntity> ying_shou_e_qu_jian;
    //地区
    public List<TypeEntity> di_qu;
    //行业列表
    public List<TypeEntity> hang_ye;
    //估值
    public List<TypeEntity> gu_zhi;
    // 理财类型
    public List<TypeEntity> lei_xing;
    // 轮播类型
    public List<TypeEntity> lun_bo_lei_xing;
    //轮播位置
    public List<TypeEntity> lun_bo_wei_zhi;
    /**
     * Like the other fields, this is a plain TypeEntity list, empty or null when the server sends
     * none.
     */
    public List<TypeEntity> APP_sheng_ji_lei_xing;

    public List<TypeEntity> yong_hu_fen_lei;
}
