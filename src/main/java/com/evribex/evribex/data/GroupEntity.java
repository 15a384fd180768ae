/*
 * Describes a chat group. It is stored locally through LitePal's DataSupport, passed between
 * screens through Serializable, and shown in an indexable list through IndexableEntity. The list
 * reads and writes its index text through the nested bloc's address. Equality goes by id alone, so
 * two copies with different fields but the same id count as one group.
 */
package com.evribex.evribex.data;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

import org.litepal.crud.DataSupport;

/**
 * @Desciption: 群组
 */
public class GroupEntity extends DataSupport implements IndexableEntity, Serializable
{
    public int type_id;
    public int b_id;
    public String phone;// 手机号,创建者的手机号必须有
    public String address;
    public String stock;
    public String blocname;
    public int groupstatus;// 0审核中 1 审核通过,2 审核失败:失败原因在nickname
    public String nickname;// 群名称
    public String updated_at;
    public String thumb;// 群头像 (有更新)
    public int id;
    /**
     * Per its comment, 0 means a matching bloc exists and 1 means none, the reverse of the usual 0
     * = no convention.
     */
    public int same_bloc;// 0:有相同的 1:没相同的
    public String fax;
    public String email;
    public String zipcode;
    public int disturb;//免打扰状态，1.开启免打扰，0，关闭免打扰
    public int msg_count;
    public int staffflag;// 0：发牢骚 1：沟通私信不过滤  2:上报舆情
    public BlocEntity bloc;

    public boolean isDisturb()
    {
        return disturb == 1;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Compares id only; the argument is cast without a type check, so callers must pass a
        // GroupEntity or null.
        return obj!=null&&((GroupEntity)obj).id==id;
    }

    @Override
    public String getFieldIndexBy()
    {
        // Reads through bloc, so bloc must be set before the list indexes this group.
        return bloc.address;
    }

    @Override
    public void setFieldIndexBy(String indexField)
    {
        // Writes the index text back into bloc.address, changing the nested bloc itself.
        bloc.address = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin)
    {
    }
}
