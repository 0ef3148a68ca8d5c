// Stand-in for the Geetest GT3 captcha SDK button: a plain "click to verify" row whose tap starts
// the captcha flow of the utils it is given.
package com.geetest.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.geetest.sdk.GT3GeetestUtils;

public class GT3GeetestButton extends LinearLayout {

    public GT3GeetestButton(Context context) {
        this(context, null);
    }

    public GT3GeetestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TextView label = new TextView(context);
        label.setText("点击按钮进行验证");
        addView(label);
    }

    public void setGeetestUtils(final GT3GeetestUtils utils) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.startCustomFlow();
            }
        });
    }
}
