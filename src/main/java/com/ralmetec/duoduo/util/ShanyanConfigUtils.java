/*
 * Builds ShanYanUIConfig objects that describe the one-key phone authorization page: getUiConfig
 * is for binding a phone number and loginPhone is for logging in. Each method first makes two
 * TextViews with RelativeLayout parameters, a centered grey label and a left-aligned 19sp heading,
 * and then chains builder calls. Those calls set a white navigation bar with empty title text, a
 * 60 x 60 logo, the number field, the button, the privacy row and the slogan, and they add both
 * TextViews as custom views. The context is needed only to create the views, and dp margins are
 * converted through Tools.dip2px.
 */
package com.ralmetec.duoduo.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.OpenInstallBean;

public class ShanyanConfigUtils {
    /**
     * 绑定手机号的授权页配置
     */
    public static ShanYanUIConfig getUiConfig(Context context, String phoneNum , OpenInstallBean bean) {

        /*
         * 邀请人提示
         */
        TextView loginTitle = new TextView(context);
        // Inviter label: grey 15sp text on a rounded background with padding, centered
        // horizontally 225dp from the top of the custom-view container.
        loginTitle.setBackgroundResource(R.drawable.round_gary_5);
        loginTitle.setTextColor(0xff999999);
        loginTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        loginTitle.setPadding(Tools.dip2px(10), Tools.dip2px(4), Tools.dip2px(10), Tools.dip2px(4));
        RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParam.setMargins(0, Tools.dip2px(225), 0, 0);
        titleParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loginTitle.setLayoutParams(titleParam);

        // Only a non-null bean fills in the inviter id, and the label is INVISIBLE in both
        // branches, so it keeps its layout space but is not shown.
        if (bean != null) {
            loginTitle.setText("您的邀请人:"+bean.getPid());
            loginTitle.setVisibility(View.INVISIBLE);
        } else {
            loginTitle.setVisibility(View.INVISIBLE);
        }
        // Heading placed 35dp from the left and 40dp from the top, with no centering rule.
        TextView register = new TextView(context);
        register.setText("绑定您的手机号");
        register.setTextColor(0xff222222);
        register.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        RelativeLayout.LayoutParams registerParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        registerParam.setMargins(Tools.dip2px(35), Tools.dip2px(40), 0, 0);
        register.setLayoutParams(registerParam);
        // Vertical offsets passed to the builder run logo 110, number field 180, slogan 200 and
        // button 300; the button uses the orange rounded drawable at text size 16 and height 48.
        // The two custom views are added with the same flags and no click listener, and this is
        // the only one of the two configs that calls setPrivacyState.
        return new ShanYanUIConfig.Builder()
                //全局页面UI改变的属性
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(0xff000000)
                .setAuthBGImgPath(Tools.getDrawable(R.drawable.bg_white))
                .setLogoImgPath(Tools.getDrawable(R.drawable.login_logo))
                .setLogoWidth(60)
                .setLogoHeight(60)
                .setLogoOffsetY(110)
                .setLogoHidden(false)
                /*
                 * 设置号码栏属性，包括：号码栏字体颜色、大小
                 * 包括：号码栏相对于状态栏的偏移
                 */
                .setNumberColor(0xff000000)
                .setNumFieldOffsetY(180)
                .setNumberSize(18)
                .setLogBtnText("本机号码一键绑定")
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnImgPath(Tools.getDrawable(R.drawable.round_btn_orange_))
                .setLogBtnOffsetY(300)
                .setLogBtnTextSize(16)
                .setLogBtnHeight(48)
                // 协议颜色值
                .setAppPrivacyColor(0xff999999, 0xff4888B7)
                .setPrivacyOffsetBottomY(20)
                .setPrivacyOffsetX(10)
                .setUncheckedImgPath(Tools.getDrawable(R.drawable.sy_uncheck))
                .setCheckedImgPath(Tools.getDrawable(R.drawable.sy_check))
                .setCheckBoxHidden(false)
                .setPrivacyState(false)
                //设置slogan字体颜色值、偏移属性，偏移值为距navBar的底部值
                .setSloganTextColor(0xff999999)
                .setSloganOffsetY(200)
                .addCustomView(loginTitle, true, false, null)
                .addCustomView(register, true, false, null)
                .build();
    }

    public static ShanYanUIConfig loginPhone(Context context) {
        // Label for other login methods, centered 355dp from the top, further down than the
        // inviter label in the binding config.
        TextView loginTitle = new TextView(context);
        loginTitle.setText("切换其他登录方式");
        loginTitle.setTextColor(0xff999999);
        loginTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParam.setMargins(0, Tools.dip2px(355), 0, 0);
        titleParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loginTitle.setLayoutParams(titleParam);

        // Same heading layout as the binding page; only the text differs.
        TextView register = new TextView(context);
        register.setText("手机号快捷登录");
        register.setTextColor(0xff222222);
        register.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        RelativeLayout.LayoutParams registerParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        registerParam.setMargins(Tools.dip2px(35), Tools.dip2px(40), 0, 0);
        register.setLayoutParams(registerParam);
        // Same offsets as the binding config, but the button uses a different drawable at text
        // size 15 and height 40. Only the first custom view is given a ShanYanCustomInterface
        // listener, and setPrivacyState is not called here.
        return new ShanYanUIConfig.Builder()
                //全局页面UI改变的属性
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(0xff000000)
                .setAuthBGImgPath(Tools.getDrawable(R.drawable.bg_white))
                .setLogoImgPath(Tools.getDrawable(R.drawable.login_logo))
                .setLogoWidth(60)
                .setLogoHeight(60)
                .setLogoOffsetY(110)
                .setLogoHidden(false)
                /*
                 * 设置号码栏属性，包括：号码栏字体颜色、大小
                 * 包括：号码栏相对于状态栏的偏移
                 */
                .setNumberColor(0xff000000)
                .setNumFieldOffsetY(180)
                .setNumberSize(18)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnImgPath(Tools.getDrawable(R.drawable.onekeybackground))
                .setLogBtnOffsetY(300)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(40)
                // 协议颜色值
                .setAppPrivacyColor(0xff999999, 0xff4888B7)
                .setPrivacyOffsetBottomY(20)
                .setPrivacyOffsetX(10)
                .setCheckBoxHidden(false)
                .setUncheckedImgPath(Tools.getDrawable(R.drawable.sy_uncheck))
                .setCheckedImgPath(Tools.getDrawable(R.drawable.sy_check))
                //设置slogan字体颜色值、偏移属性，偏移值为距navBar的底部值
                .setSloganTextColor(0xff999999)
                .setSloganOffsetY(200)
                .addCustomView(loginTitle, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                    }
                })
                .addCustomView(register, true, false, null)
                .build();
    }
}
