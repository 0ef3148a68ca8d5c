package com.ralmetec.duoduo.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetec.duoduo.bean.LotteryBeginBean;
import com.ralmetec.duoduo.manager.FloatWindowManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;

/**
 * Reminder that drops in at the top of the screen when a lottery round begins (the begin event
 * carries no details). It is a floating window over other apps, so it shows only when the user
 * has given the overlay permission (see MainActivity's "夺宝活动提醒通知"); one shows at a time.
 * "去夺宝" opens the lottery page; the window closes itself after a few seconds.
 */
public class LotteryWindow {

    private static final long SHOW_TIME = 5000;
    /** The reminder on screen, shared by every activity that hears the event. */
    private static View shown;
    private final Activity activity;
    private WindowManager windowManager;
    private View content;

    public LotteryWindow(Activity activity, LotteryBeginBean bean) {
        this.activity = activity;
    }

    public void show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Every open screen hears the event; the first one to show the window wins.
        if (shown != null && shown.getContext().getApplicationContext() == activity.getApplicationContext()) {
            return;
        }
        if (!FloatWindowManager.getInstance().checkPermission(activity)) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(12 * density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6222222"));
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        TextView message = new TextView(activity);
        message.setText("夺宝活动开始啦，快来参与吧！");
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        layout.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView go = new TextView(activity);
        go.setText("去夺宝");
        go.setTextColor(Color.parseColor("#FF5D00"));
        go.setTextSize(14);
        go.setPadding(pad, 0, 0, 0);
        layout.addView(go);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CommonWebActivity.startAct(activity, API.SUANLI_DUOBAO);
            }
        });

        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        params.y = Math.round(40 * density);
        windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        content = layout;
        windowManager.addView(content, params);
        shown = content;
        content.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, SHOW_TIME);
    }

    private void dismiss() {
        if (content != null && shown == content) {
            windowManager.removeView(content);
            shown = null;
        }
    }
}
