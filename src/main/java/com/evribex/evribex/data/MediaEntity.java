/*
 * Describes a media source the user may follow; istrue stores whether it is followed and the
 * methods below read or flip it.
 */
package com.evribex.evribex.data;

import java.io.Serializable;

/**
 * @Desciption: 媒体关注
 */
public class MediaEntity implements Serializable
{
    public int id;
    public String name;
    public int istrue;// 0:否；1:是
    public String title;//入驻理由

    public boolean isWatched()
    {
        return istrue == 1;
    }
    /**
     * Sets the followed flag to 1, the value isWatched checks for.
     */
    public void setCheched()
    {
        istrue = 1;
    }
    public void setUnCheck()
    {
        // Sets the flag to 0, so isWatched returns false.
        istrue = 0;
    }
}
