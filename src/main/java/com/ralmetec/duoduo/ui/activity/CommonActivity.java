/*
 * Hosts one account or settings screen chosen by an int code: startAct puts the code in the intent
 * under the key fragmentType, obtainArgs reads it back into a field, and initView adds the
 * matching fragment to R.id.common_container. Only six of the codes below are mapped to a
 * fragment, and any other value, including the fallback 0, leaves the container empty.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.ui.fragment.AboutFragment;
import com.ralmetec.duoduo.ui.fragment.AccountSafetyFragment;
import com.ralmetec.duoduo.ui.fragment.AuthFragment;
import com.ralmetec.duoduo.ui.fragment.NicknameModifyFragment;
import com.ralmetec.duoduo.ui.fragment.PasswordPayVerifyFragment;
import com.ralmetec.duoduo.ui.fragment.TaskFragment;

/**
 * 根据 fragmentType 加载对应 Fragment 的通用容器界面
 */
public class CommonActivity extends BaseActivity {
    /**
     * Screen codes passed to startAct; 15 is not used.
     */
    public static final int Auth = 1;//认证
    public static final int Password_Setting = 2;//新用户设置密码
    public static final int Password_Modify = 3;//修改密码
    public static final int Nicknam_Modify = 4;//修改昵称
    public static final int MarketDay_Setting = 5;//设置有效市集日
    public static final int Setting = 6;//设置
    public static final int TLBC_ACCOUNT = 7;
    public static final int PHONE_MODIFY_AGREEMENT = 8;//手机修改协议
    public static final int PRIVACY = 9;//隐私
    public static final int PRIVACY_SETTING = 10;//隐私设置
    public static final int ACCOUNT_SAFETY = 11;//账号安全
    public static final int PHONE_MODIFY = 12;//手机号码修改
    public static final int Find_Password = 13;//找回密码
    public static final int Online = 14;//在线客服
    public static final int About_Tuoluoshijie = 16;//关于脱落世界
    public static final int DEVICE = 17;
    public static final int LOGOUT_CONDITION = 18;//注销账号须知
    public static final int LOGOUT_AGREEMENT = 19;//注销账户协议
    public static final int LOGOUT_CONFIRM = 20;//账号注销二次确认
    public static final int Password_Pay_Verify = 21;//支付密码验证
    public static final int Password_Pay_Modify = 22;//支付密码修改
    public static final int About = 23;//关于
    public static final int sualiTask = 24;//赚取速粒


    /**
     * Code read by obtainArgs; it stays 0 when the extra is absent, and 0 matches no case below.
     */
    private int fragmentType;

    /**
     * The extra key fragmentType must stay the same as the key read in obtainArgs, or every screen
     * falls back to 0.
     */
    public static void startAct(Context context, int fragmentType) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("fragmentType", fragmentType);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        // Reads from getIntent(), the intent that started this activity, and falls back to 0 when
        // no code was passed.
        fragmentType = getIntent().getIntExtra("fragmentType", 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the previously shown fragment is restored by the FragmentManager.
        if (fragmentManager.findFragmentById(R.id.common_container) != null) {
            return;
        }
        // Each case adds a new fragment instance. commitAllowingStateLoss lets the add go ahead
        // even after state was saved, but the change can then be lost if the activity is
        // destroyed. For example, startAct(context, CommonActivity.About) adds AboutFragment,
        // while startAct(context, CommonActivity.Setting), code 6, reaches default and leaves the
        // screen empty.
        switch (fragmentType) {
            case Auth:
                fragmentManager.beginTransaction().add(R.id.common_container, AuthFragment.newInstance()).commitAllowingStateLoss();
                break;
            case Nicknam_Modify:
                fragmentManager.beginTransaction().add(R.id.common_container, NicknameModifyFragment.newInstance()).commitAllowingStateLoss();
                break;
            case ACCOUNT_SAFETY:
                fragmentManager.beginTransaction().add(R.id.common_container, AccountSafetyFragment.newInstance()).commitAllowingStateLoss();
                break;
            case Password_Pay_Verify:
                fragmentManager.beginTransaction().add(R.id.common_container, PasswordPayVerifyFragment.newInstance()).commitAllowingStateLoss();
                break;
            case About:
                fragmentManager.beginTransaction().add(R.id.common_container, AboutFragment.newInstance()).commitAllowingStateLoss();
                break;
            case sualiTask:
                fragmentManager.beginTransaction().add(R.id.common_container, TaskFragment.newInstance()).commitAllowingStateLoss();
                break;
            // Codes such as Password_Setting, Setting and PRIVACY have no case here, so they show
            // no fragment.
            default:
                break;
        }


    }


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_common;
    }
}
