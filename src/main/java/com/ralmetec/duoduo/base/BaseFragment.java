package com.ralmetec.duoduo.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.lzy.okgo.OkGo;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.util.Tools;

/**
 * Desc：fragment 基类
 */
public abstract class BaseFragment extends ImmersionFragment {
    private BaseActivity mParent;

    private Handler mHandler;

    Unbinder unbinder;
    protected ImmersionBar mImmersionBar;

    protected abstract int getLayoutRes();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            obtainArgs(arguments);
        }
        Tools.Log("显示页面", getClass().getName());
        // A host that is not a BaseActivity fails here. Loading and progress calls are delegated
        // to that activity.
        if (getActivity() instanceof BaseActivity) {
            mParent = ((BaseActivity) getActivity());
        } else {
            throw new IllegalStateException("BaseFragment`s parent activity must be " +
                    "BaseActivity or it`s child");
        }

    }

    public void obtainArgs(@NonNull Bundle bundle) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutRes(), container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding happens here and unbinding in onDestroyView, so bound views exist only while the
        // view does.
        unbinder = ButterKnife.bind(this,view);
        initView();
    }

    protected void initImmersionBarWhite() {
        initImmersionBarBase();
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }

    public void initImmersionBarBase() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    protected  void initView(){};

    @Override
    public void onStart() {
        super.onStart();
        // onStart reports a visible fragment. onHiddenChanged covers show and hide transactions,
        // waiting 100 ms before calling onShowToUser.
        if (!isHidden() && getUserVisibleHint()) {
            onShowToUser();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroy() {
        stopProgressDialog();
        // mParent is cleared here, so any later call that delegates to the activity does nothing.
        mParent = null;
        if (mHandler != null) {
            mHandler = null;
        }
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            getDefaultHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onShowToUser();
                }
            }, 100L);
        }
    }


    public void onShowToUser() {
    }


    /**
     * finish Activity
     */
    public void finishActivity() {
        // Skipped when there is no host or the host is already finishing.
        if (getActivity() != null) {
            if (!getActivity().isFinishing()){
                AppManager.getInstance().finish(getActivity());
            }
        }
    }

    public void cancelLoading() {
        mParent.cancelLoading();
    }

    /**
     * 当启动阻塞过程时，提示正在执行工作
     *
     *
     */

    public void startProgressDialog(boolean iscancle) {
        // A dialog is shown only while the host activity is set and not finishing.
        if (mParent != null) {
            if (!mParent.isFinishing()){
                mParent.startProgressDialog(iscancle);
            }
        }
    }

    public void stopProgressDialog() {
        if (mParent != null) {
            if (!mParent.isFinishing()){
                mParent.stopProgressDialog();
            }
        }
    }

    public Handler getDefaultHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
