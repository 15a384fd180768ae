/*
 * Plain data holder pairing uid with a status, both set by its only constructor.
 */
package com.evribex.evribex.event;

/*
    小组活动关注异常信息
 */
public class GroupEvent {

    public int uid;  //帖子id

    public int status; //订阅状态

    public GroupEvent(int uid, int status){
        this.uid = uid;
        this.status = status;
    }

}
