/*
 * Holds an unread message count as an int, which reads 0 until set.
 */
package com.ralmetec.duoduo.bean.jsreport;

public class UnReadMsgBean {

    private int unReadMsgCount;

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public void setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }
}
