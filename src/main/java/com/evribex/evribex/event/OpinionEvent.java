/*
 * Holds either an index or a keyword; the field that the chosen constructor does not set stays 0
 * or null.
 */
package com.evribex.evribex.event;

/**
 * @描述 项目的监管动态的展开收起
 */
public class OpinionEvent {

    public int pos; //索引

    public String title; //关键字

    public OpinionEvent(int pos) {
        this.pos = pos;
    }

    public OpinionEvent(String keyword) {
        this.title = keyword;
    }
}
