/*
 * Holds the user's followed blocs and industries as two BlocEntity lists.
 */
package com.evribex.evribex.data;

import java.util.List;

/**
 * @Desciption: 用户关注集团和行业数据
 */
public class UserBloc
{
    public List<BlocEntity> bloclist;
    public List<BlocEntity> industrylist;
}
