/*
 * A generic id/name option pair.
 */
package com.evribex.evribex.data;

public class TypeEntity
{
    public int id;
    public String name;
}
