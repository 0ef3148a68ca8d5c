package com.ralmetec.duoduo.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmetec.duoduo.bean.LotteryBeginBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;

/**
 * Banner that drops in at the top of the screen when a lottery round begins (the begin event
 * carries no details). "去夺宝" opens the lottery page; the banner closes itself after a few
 * seconds.
 */
public class LotteryWindow {

    private static final long SHOW_TIME = 5000;
    private final Activity activity;
    private PopupWindow popupWindow;

    public LotteryWindow(Activity activity, LotteryBeginBean bean) {
        this.activity = activity;
    }

    public void show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final View anchor = activity.getWindow().getDecorView();
        if (anchor.getWindowToken() == null) {
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(12 * density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6222222"));
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        TextView message = new TextView(activity);
        message.setText("夺宝活动开始啦，快来参与吧！");
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        content.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView go = new TextView(activity);
        go.setText("去夺宝");
        go.setTextColor(Color.parseColor("#FF5D00"));
        go.setTextSize(14);
        go.setPadding(pad, 0, 0, 0);
        content.addView(go);

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CommonWebActivity.startAct(activity, API.SUANLI_DUOBAO);
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.TOP, 0, Math.round(40 * density));
        content.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, SHOW_TIME);
    }

    private void dismiss() {
        if (popupWindow != null && popupWindow.isShowing() && !activity.isFinishing()) {
            popupWindow.dismiss();
        }
    }
}
