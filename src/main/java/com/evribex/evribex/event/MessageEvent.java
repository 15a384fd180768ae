/*
 * Mutable data holder whose constructors each fill only the fields they take, leaving the rest at
 * 0 or null; no constructor sets thirdPos.
 */
package com.evribex.evribex.event;

/**
 * @描述 项目订阅成功后，通知外部刷新ui
 */
public class MessageEvent {

    public int pos;

    public String title;

    public int subPos;

    public int thirdPos;

    public MessageEvent(String keyword) {
        this.title = keyword;
    }

    public MessageEvent() {

    }

    public MessageEvent(int pos) {
        this.pos = pos;
    }

    public MessageEvent(int pos, int subPos) {
        this.pos = pos;
        this.subPos = subPos;
    }
}
