// Stand-in for the Easemob customer-service (kefu) SDK message manager. No agent sends messages
// here, so nothing is unread.
package com.hyphenate.chat;

public class ChatManager {

    public int getUnreadMsgsCount() {
        return 0;
    }
}
