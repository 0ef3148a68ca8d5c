package com.ralmetec.duoduo.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lzy.okgo.OkGo;
import com.tencent.mmkv.MMKV;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.ClipboardDataBean;
import com.ralmetec.duoduo.bean.GoodsDetailBean;
import com.ralmetec.duoduo.bean.LotteryBeginBean;
import com.ralmetec.duoduo.bean.SearchTbBean;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.ClipeBoardManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.ui.dialog.GuessYouLikeDialog;
import com.ralmetec.duoduo.ui.dialog.SearchDialog;
import com.ralmetec.duoduo.ui.view.LotteryWindow;
import com.ralmetec.duoduo.util.ClipeBoardUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc：BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected ImmersionBar mImmersionBar;
    private DialogInterface mTipsDialog;
    private DialogInterface mLoadingDialog;
    private LoadDialog loadDialog;
    private LotteryWindow lotteryWindow;

    private Handler mHandler;
    private ClipboardManager.OnPrimaryClipChangedListener clipChangedListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 26 the platform rejects a fixed orientation for a translucent or floating
        // activity, so the manifest orientation is cleared before super.onCreate, where that check
        // runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()){
            fixOrientation();
        }
        super.onCreate(savedInstanceState);

        // Every subclass is forced to portrait. On API 26 with a translucent or floating theme,
        // the override below drops this call.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Tools.Log("显示页面", this.getClass().getName());
        // The activity is registered here and removed in onDestroy. Finishing through AppManager
        // relies on this pairing.
        AppManager.getInstance().add(this);
        // obtainArgs runs before setContentView and initView, so subclasses can read launch extras
        // before building views.
        Intent intent = getIntent();
        if (intent != null) {
            obtainArgs(intent);
        }
        setContentView(getContentViewLayout());
        ButterKnife.bind(this);
        initView();

        // This listener only logs, and onDestroy removes it. Clipboard content is acted on from
        // onResume.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.addPrimaryClipChangedListener(clipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                Tools.Log("xxxxxxxxxxxxxxxxxxx");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so its share and login callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


    }

    /**
     * The White and Black variants call this first, then reconfigure and call init again.
     */
    public void initImmersionBarBase() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }


    /**
     * Sets the private mActivityInfo.screenOrientation to -1, which means unspecified. Returns
     * false if the field cannot be reached; the caller ignores the result.
     */
    @SuppressLint("WrongConstant")
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On API 26 with a translucent or floating theme, every orientation request is ignored,
     * including the portrait request in onCreate.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()){
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }


    /**
     * Reads the internal Window styleable and asks ActivityInfo whether the theme is translucent
     * or floating. Any reflection failure yields false, so both orientation workarounds are
     * skipped.
     */
    private boolean isTranslucentOrFloating(){
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Call before onCreate reaches setContentView, because window features cannot be requested
     * once content is set.
     */
    protected void initFullSreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void initImmersionBarWhite( ) {
        initImmersionBarBase();
        // Dark status bar text on white. The 0.2f is the status bar alpha ImmersionBar applies
        // where dark text is not supported.
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.colorWhite)
                .init();
    }
    public void initImmersionBarBlack( ) {
        initImmersionBarBase();
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.black)
                .init();
    }


    /**
     * Used as a click handler. Only the two toolbar back ids finish the activity, and they do it
     * through AppManager so its list stays in sync.
     */
    public void onFinish(View v) {
        if (v.getId() == R.id.normal_toolbar_ic_back||v.getId()==R.id.normal_toolbar_back) {
            AppManager.getInstance().finish(this);
        }
    }

    private List<SoftInputListener> mSoftInputObservers = new ArrayList<>();
    /**
     * 0 means any change in the content's bottom counts as the keyboard opening or closing.
     */
    private int mKeyHeight = 0;
    private boolean mIsSoftInputOpen = false;

    /**
     * Register and unregister with the same view, since both use the one listener instance.
     */
    protected void registerSoftInputListener(@NonNull View content) {
        content.addOnLayoutChangeListener(mSoftInputLayout);
    }

    protected void unregisterSoftInputListener(@NonNull View content) {
        content.removeOnLayoutChangeListener(mSoftInputLayout);
    }

    /**
     * Listeners run in the order added. Adding the same listener twice makes it run twice.
     */
    public void addSoftInputListener(@NonNull SoftInputListener listener) {
        if (mSoftInputObservers == null) {
            mSoftInputObservers = new ArrayList<>();
        }
        mSoftInputObservers.add(listener);
    }

    /**
     * soft input listener
     */
    public interface SoftInputListener {

        /**
         * Return true to stop later listeners from being told about this opening.
         */
        boolean open();

        /**
         * Return true to stop later listeners from being told about this closing.
         */
        boolean close();
    }

    private View.OnLayoutChangeListener mSoftInputLayout = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // oldBottom is 0 on the first layout, which is not a keyboard change. A bottom that
            // drops, say from 1920 to 1100, counts as opening; a bottom that rises counts as
            // closing. The state flag changes only when observers exist.
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > mKeyHeight)) {
                if (mSoftInputObservers != null && !mSoftInputObservers.isEmpty()) {
                    mIsSoftInputOpen = true;
                    for (SoftInputListener listener : mSoftInputObservers) {
                        if (listener.open()) {
                            break;
                        }
                    }
                }
            } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > mKeyHeight)) {
                if (mSoftInputObservers != null && !mSoftInputObservers.isEmpty()) {
                    mIsSoftInputOpen = false;
                    for (SoftInputListener listener : mSoftInputObservers) {
                        if (listener.close()) {
                            break;
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    /**
     * 启动页面的其它参数
     */
    public void obtainArgs(@NonNull Intent bundle) {

    }

    /**
     * @return 需要启动的页面布局文件
     */
    protected abstract int getContentViewLayout();

    /**
     * 初始化View
     */
    protected void initView() {
    }

    /**
     * Back always finishes through AppManager and never calls super, so a fragment back stack is
     * not popped first.
     */
    @Override
    public void onBackPressed() {
        AppManager.getInstance().finish(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        AppManager.getInstance().remove(this);
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipChangedListener);
        if (mHandler != null) {
            mHandler = null;
        }
        cancelLoading();
        cancelTips();
        stopProgressDialog();
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, so their callbacks do not reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    public void startProgressDialog(boolean iscancle) {
        // Any earlier dialog is closed first, so at most one LoadDialog is held at a time.
        stopProgressDialog();
        if (!isFinishing()) {
            loadDialog = new LoadDialog(this, iscancle);
            loadDialog.show();
        }
    }

    public void stopProgressDialog() {
        if (!isFinishing()) {
            if (loadDialog != null) {
                loadDialog.close();
                loadDialog = null;
            }
        }
    }


    public void cancelLoading() {
        if (!isFinishing()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.cancel();
                mLoadingDialog = null;
            }
        }
    }

    public void cancelTips() {
        if (!isFinishing()) {
            if (mTipsDialog != null) {
                mTipsDialog.cancel();
                mTipsDialog = null;
            }
        }
    }

    /**
     * Created lazily on the main looper. onDestroy drops the reference, so a later call creates a
     * new handler.
     */
    public Handler getDefaultHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 点击EditText以外收起软键盘
     * @param event ev
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN goes through super and can hide the keyboard. Other actions go
            // straight to the window and then to onTouchEvent, which matches the activity's own
            // handling apart from onUserInteraction.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
                View v = getCurrentFocus();
                if (isShouldHideInput(v, event)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }

                }
                return super.dispatchTouchEvent(event);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
            return onTouchEvent(event);
        }

    /**
     * Returns true only when the focused view is an EditText and the touch lies strictly outside
     * it in window coordinates. For example, an EditText at y 300 with height 120 spans 300 to
     * 420, so a touch at y 420 hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置

            v.getLocationInWindow(leftTop);

            int top = leftTop[1];//控件顶部到窗口顶部的距离
            int bottom = top + v.getHeight();//控件底部到窗口顶部的距离
            int left = leftTop[0];
            int right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }





    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The clipboard is checked only after the "agreeProfit" flag is set, and never on
        // FlashADActivity. That class is matched by simple name, so renaming it changes this.
        boolean agree = MMKV.defaultMMKV().decodeBool("agreeProfit", false);
        if (agree&&!getClass().getSimpleName().equals("FlashADActivity")) {
            getClipboardData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //复制数据
    public void getClipboardData() {
        // Runs 2 s after resume. The timestamp on the application object allows one read per 5 s
        // across all activities. It is set before reading, so an empty clipboard still uses up the
        // window.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(System.currentTimeMillis()-LauncherApplication.getInstance().getCLipBoardTime>5000){
                    LauncherApplication.getInstance().getCLipBoardTime = System.currentTimeMillis();
                    String clipboard = ClipeBoardUtil.getClipeBoardContent(BaseActivity.this);
                    if (!TextUtils.isEmpty(clipboard)&&!TextUtils.isEmpty(clipboard.trim()) ) {
                        checkWord(clipboard);
                    }
                }


            }
        },2000);

    }

    /**
     * The content is saved as shown before any lookup, so the same text is not acted on again even
     * if every lookup fails. Text that differs only by surrounding spaces counts as new.
     */
    private void checkWord(String keyWord) {
        ClipeBoardManager clipeBoardManager = ClipeBoardManager.getInstance();
        ClipboardDataBean clipboardDataBean = clipeBoardManager.getClipboardDataBean();
        //纯数字或已提示过的相同内容不再搜索
        if (TextUtils.isEmpty(keyWord) || keyWord.matches("[0-9]+")
                || (!TextUtils.isEmpty(clipboardDataBean.getContent()) && clipboardDataBean.getContent().equals(keyWord) && clipboardDataBean.isShow())) {
            return;
        }
        ClipboardDataBean clipboardDataBeanNew = new ClipboardDataBean();
        clipboardDataBeanNew.setContent(keyWord);
        clipboardDataBeanNew.setShow(true);
        clipeBoardManager.saveClipboardDataBean(clipboardDataBeanNew);
        showSearchDialog(keyWord);
    }

    private void showSearchDialog(final String keyword) {
        // For share text carrying this marker, the code between the first '{' and the '}' after it
        // opens the web page. For example, "...{AB12}..." sends code=AB12. Without such a pair the
        // text is looked up like any other.
        int open = keyword.indexOf("{");
        if (keyword.contains("复制→打开【陀螺多多】") && open >= 0 && keyword.indexOf("}", open) > open){
            String code = keyword.substring(open
                    + 1, keyword.indexOf("}", open));
            CommonWebTitleActivity.startAct(BaseActivity.this, API.DOUBLE_ELEVN + "?code=" + code);
            return;
        }
        // When Tools.isENChar is true, text containing "http" goes to the link resolver and other
        // text to the password resolver. Anything else goes straight to the search dialog.
        if (Tools.isENChar(keyword)) {
            if (keyword.contains("http")) {
                getTbId(keyword);
            } else {
                getTbIdPwd(keyword);
            }
        } else {
            showSearchDialogNotFind(keyword);
        }
    }

    /**
     * This is the last lookup in the chain. A null result or a failure shows the search dialog.
     */
    private void getDyId(final String keyword) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("content", keyword);
        RequestUtils.basePostRequest(requestMap, API.DY_ANALYZE, BaseActivity.this, GoodsDetailBean.class, new ResponseBeanListener<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean rspBean, String msg) {
                if (rspBean != null) {
                    GuessYouLikeDialog.newInstance(rspBean)
                            .show(getSupportFragmentManager(), "guessLike");
                } else {
                    showSearchDialogNotFind(keyword);
                }
            }

            @Override
            public void onFail(int code, String failMsg) {
                showSearchDialogNotFind(keyword);
            }
        });
    }

    /**
     * The app-wide flag keeps search dialogs from stacking. This method sets the flag but never
     * clears it.
     */
    private void showSearchDialogNotFind(String keyword) {
        if (!LauncherApplication.isSearchDialogShow()) {
            LauncherApplication.setSearchDialogShow(true);
            SearchDialog searchDialog = SearchDialog.newInstance(keyword);
            searchDialog.show(getSupportFragmentManager(), "searchDialog");
        }
    }

    /**
     * A goods id leads to the detail request. A missing id, a null result or a failure falls back
     * to getDyId, and a failure also shows a toast first.
     */
    private void getTbId(final String keyword) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("keyword", keyword);
        RequestUtils.basePostRequest(requestMap, API.RESOLVER_TB_URL, BaseActivity.this, SearchTbBean.class,
                new ResponseBeanListener<SearchTbBean>() {
            @Override
            public void onSuccess(SearchTbBean rspBean, String msg) {
                if (rspBean != null) {
                    if (!TextUtils.isEmpty(rspBean.getGoodsId())) {
                        getGoodsDetailData(rspBean.getGoodsId(), rspBean.getCouponId(), keyword);
                    } else {
                        getDyId(keyword);
                    }
                } else {
                    getDyId(keyword);
                }

            }

            @Override
            public void onFail(int code, String failMsg) {
                ToastUtil.showToast(failMsg);
                getDyId(keyword);
            }
        });
    }

    /**
     * Follows the same chain as getTbId, but uses the password resolver.
     */
    private void getTbIdPwd(final String pwd) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("keyword", pwd);
        RequestUtils.basePostRequest(requestMap, API.RESOLVER_TB_PWD, BaseActivity.this, SearchTbBean.class, new ResponseBeanListener<SearchTbBean>() {
            @Override
            public void onSuccess(SearchTbBean rspBean, String msg) {
                if (rspBean != null) {
                    if (!TextUtils.isEmpty(rspBean.getGoodsId())) {
                        getGoodsDetailData(rspBean.getGoodsId(), rspBean.getCouponId(), pwd);
                    } else {
                        getDyId(pwd);
                    }
                } else {
                    getDyId(pwd);
                }
            }

            @Override
            public void onFail(int code, String failMsg) {
                ToastUtil.showToast(failMsg);
                getDyId(pwd);
            }
        });
    }

    /**
     * Delivered on the main thread only while this instance is registered with EventBus. Each
     * event creates a new window and replaces the held reference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LotteryBeginBean rspBean){
        lotteryWindow = new LotteryWindow(BaseActivity.this, rspBean);
        lotteryWindow.show();
    }

    /**
     * couponId is sent only when it is non-empty. An empty goods name counts as not found. A
     * failure only shows a toast and does not open the search dialog.
     */
    private void getGoodsDetailData(final String searchId, final String couponId, final String content) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("searchId", searchId);
        requestMap.put("appId", "YOUR_APP_ID");
        if (!TextUtils.isEmpty(couponId)){
            requestMap.put("couponId", couponId);
        }
        RequestUtils.basePostRequest(requestMap, API.TB_GOODS_DETAIL_URL, BaseActivity.this, GoodsDetailBean.class, new ResponseBeanListener<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean rspBean, String msg) {
                if (rspBean != null) {
                    if (!TextUtils.isEmpty(rspBean.getName())) {
                       GuessYouLikeDialog.newInstance(rspBean)
                                    .show(getSupportFragmentManager(), "guessLike");
                    } else {
                        showSearchDialogNotFind(content);
                    }
                } else {
                    showSearchDialogNotFind(content);
                }
            }

            @Override
            public void onFail(int code, String failMsg) {
                ToastUtil.showToast(failMsg);
            }
        });
    }

}
