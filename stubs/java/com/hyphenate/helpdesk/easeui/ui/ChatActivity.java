// Stand-in for the Easemob customer-service (kefu) SDK chat page. No agent service runs here: the
// page shows which service number, visitor and logged-in IM user the conversation is for, and nothing more.
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;

public class ChatActivity extends Activity {
    public static final String EXTRA_SERVICE_IM_NUMBER = "kefu_service_im_number";
    public static final String EXTRA_VISITOR_NICK = "kefu_visitor_nick";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("客服会话 " + getIntent().getStringExtra(EXTRA_SERVICE_IM_NUMBER)
                + "\n" + getIntent().getStringExtra(EXTRA_VISITOR_NICK)
                + "\n" + ChatClient.getInstance().currentUserName());
        setContentView(text);
    }
}
