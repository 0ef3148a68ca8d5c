package com.ralmetec.duoduo.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
 * Banner that drops in at the top of the screen when a lottery round begins (the begin event
 * carries no details). With the overlay permission (asked for on the first run, "夺宝活动提醒通知")
 * it is shown over other apps too; without it, over this app's screen. "去夺宝" opens the lottery
 * page; the banner closes itself after a few seconds. One banner shows at a time.
 */
public class LotteryWindow {

    private static final long SHOW_TIME = 5000;
    private static LotteryWindow showing;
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
        boolean overApps = FloatWindowManager.getInstance().checkPermission(activity);
        final View anchor = activity.getWindow().getDecorView();
        if (!overApps && anchor.getWindowToken() == null) {
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return;
        }
        if (showing != null) {
            showing.dismiss();
        }
        Context context = overApps ? activity.getApplicationContext() : activity;
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(12 * density);
        LinearLayout banner = new LinearLayout(context);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6222222"));
        background.setCornerRadius(8 * density);
        banner.setBackground(background);

        TextView message = new TextView(context);
        message.setText("夺宝活动开始啦，快来参与吧！");
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        banner.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView go = new TextView(context);
        go.setText("去夺宝");
        go.setTextColor(Color.parseColor("#FF5D00"));
        go.setTextSize(14);
        go.setPadding(pad, 0, 0, 0);
        banner.addView(go);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(activity, CommonWebActivity.class);
                intent.putExtra("url", API.SUANLI_DUOBAO);
                // From over another app the page opens in this app's task, brought to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.getApplicationContext().startActivity(intent);
            }
        });

        int type;
        if (!overApps) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        params.y = Math.round(40 * density);
        if (!overApps) {
            params.token = anchor.getWindowToken();
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(banner, params);
        content = banner;
        showing = this;
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, SHOW_TIME);
    }

    private void dismiss() {
        if (content != null && content.getParent() != null) {
            windowManager.removeView(content);
        }
        content = null;
        if (showing == this) {
            showing = null;
        }
    }
}
