/*
 * Holds a user's certification request and the review status the server returns for it.
 */
package com.evribex.evribex.data;

import java.io.Serializable;

public class AuthEntity implements Serializable
{
    public int id;
    public String blocname;
    public String nickname;
    public String phone;
    /**
     * Only 0, 1 and 2 match a helper below; any other value makes all three helpers return false.
     */
    public int status;// 0 审核中  1 通过 2 失败

    public boolean isAuthed()
    {
        return status == 1;
    }

    public boolean isAuthing()
    {
        return status==0;
    }

    public boolean isAuthFail()
    {
        return status==2;
    }
}
