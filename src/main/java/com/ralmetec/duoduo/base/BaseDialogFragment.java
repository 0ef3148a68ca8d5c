package com.ralmetec.duoduo.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;

/**
 * Desc：dialog fragment 基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private LoadDialog loadDialog;

    private Unbinder unbinder;

    protected abstract int getLayoutRes();

    protected abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("显示页面:", this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding happens before initView, so initView can use the bound views.
        View v = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Requests are cancelled in onStop as well, so none outlive the visible dialog.
        OkGo.getInstance().cancelTag(this);
        stopProgressDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        OkGo.getInstance().cancelTag(this);
    }

    public void startProgressDialog(boolean iscancle) {
        stopProgressDialog();
        // A loading dialog is shown only while the fragment is attached to an activity that is not
        // finishing.
        if (getActivity() != null ) {
            if (!getActivity().isFinishing()){
                loadDialog = new LoadDialog(getActivity(),iscancle);
                loadDialog.show();
            }

        }
    }

    public void stopProgressDialog() {
        if (loadDialog != null) {
            loadDialog.close();
            loadDialog = null;
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Exceptions from this block are only printed. The fragment is added either way.
        try {
            Class<?> clazz = DialogFragment.class;
            Field dismissed = clazz.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);

            Field shown = clazz.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);

        // Committing with state loss means showing after the state is saved does not throw, but
        // the dialog may not come back when the state is restored.
        ft.commitAllowingStateLoss();
    }
}
