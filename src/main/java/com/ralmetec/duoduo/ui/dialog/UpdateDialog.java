/*
 * Shows a centred, non-cancelable dialog for the new version held in a VersionBean passed through
 * the fragment arguments, and drives download and install of the APK. The OK button asks for
 * storage permissions, and only a full grant starts the InstallUtils download. Its callbacks
 * switch visibility between the progress bar with its hint and the buttons, then store the file
 * path in downloadPath. A completed download and the install button both go through
 * checkInstallPermission, which installs at once or first sends the user to the system setting.
 * The download callbacks check isRemoving and null views because unbind can clear the bound fields
 * while a download is still running.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.maning.updatelibrary.InstallUtils;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.VersionBean;
import com.ralmetec.duoduo.ui.view.NumberProgressBar;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 更新dialog
 */

public class UpdateDialog extends BaseDialogFragment {

  /**
   * These fields are filled by UpdateDialog_ViewBinding and set back to null by its unbind, which
   * is why the download callbacks test them before use.
   */
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_update_info)
  TextView tvUpdateInfo;
  @BindView(R.id.btn_ignore)
  TextView btnIgnore;
  @BindView(R.id.download_hint)
  TextView downloadHint;
  @BindView(R.id.btn_ok)
  Button btnOk;
  @BindView(R.id.npb)
  NumberProgressBar npb;
  @BindView(R.id.btn_install)
  Button btnInstall;
  public static final String TIPS = "请授权访问存储空间权限，否则App无法更新";
  private VersionBean versionBean;

  /**
   * Stays null until onComplete runs, so pressing the install button earlier only shows the
   * missing-path toast.
   */
  private String downloadPath;

  /**
   * The bean is stored in the arguments under the key "versionBean", so onCreate can read it back
   * even when the fragment is recreated.
   */
  public static UpdateDialog newInstance(VersionBean versionBean) {
    Bundle args = new Bundle();
    args.putSerializable("versionBean", versionBean);
    UpdateDialog fragment = new UpdateDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
    // With cancelling turned off, the back key does not close the dialog; only the ignore button
    // dismisses it.
    setCancelable(false);
    // This assumes the fragment was built through newInstance; otherwise getArguments returns
    // null.
    versionBean = (VersionBean) getArguments().getSerializable("versionBean");
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.lib_update_app_dialog;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Touches outside the dialog are ignored as well, matching setCancelable(false).
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }


  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.gravity = Gravity.CENTER;
    // The width is 90% of the screen; for example, a 1080 px screen gives 9 * 1080 / 10 = 972 px,
    // with the multiplication done before the integer division.
    lp.width = 9 * Tools.getScreenWidth() / 10;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
  }

  @Override
  protected void initView() {
    updateView();
  }

  private void updateView() {
    // If the bean is null, the texts keep the layout defaults and the ignore button keeps its
    // current visibility.
    if (versionBean != null) {
      tvUpdateInfo.setText(versionBean.getVersionDetail());
      tvTitle.setText("发现新版本  " + versionBean.getVersionName());
      // A forced update removes the only way to dismiss the dialog.
      if (versionBean.isForceUpdate()) {
        btnIgnore.setVisibility(View.GONE);
      } else {
        btnIgnore.setVisibility(View.VISIBLE);
      }
    }

  }

  @OnClick({R.id.btn_ignore, R.id.btn_ok, R.id.btn_install})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_ignore:
        // Dismissing while allowing state loss avoids an exception if the host has already saved
        // its state.
        dismissAllowingStateLoss();
        break;
      case R.id.btn_ok:
        savePermission();
        break;
      case R.id.btn_install:
        if(!TextUtils.isEmpty(downloadPath)){
          checkInstallPermission(downloadPath);
        }else {
          ToastUtil.showToast("文件保存路径不存在");
        }
        break;
    }
  }



  private void savePermission() {
    // Only onGranted is overridden, and it starts the download only when every requested
    // permission was granted; a partial grant leaves the dialog as it was.
    XXPermissions.with(this)
        .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
        .interceptor(new PermissionInterceptor(getResources().getString(R.string.desc_storage)))
        .request(new OnPermissionCallback() {
          @Override
          public void onGranted(@NonNull @NotNull List<String> permissions, boolean all) {
            if (all) {
              downloadAppV2();
            }
          }
        });
  }



  /**
   * Each callback updates the UI only while the fragment is not being removed and its views are
   * still bound.
   */
  private void downloadAppV2() {
    InstallUtils.with(getContext()).setApkUrl(versionBean.getDownloadUrl())
        .setCallBack(new InstallUtils.DownloadCallBack() {
          @Override
          public void onStart() {
            Tools.Log("InstallUtils", "onStart");
            if(isRemoving()) {
              return;
            }
            if(npb == null || downloadHint == null || btnOk == null || btnIgnore == null || btnInstall == null){
              return;
            }
            npb.setVisibility(View.VISIBLE);
            downloadHint.setVisibility(View.VISIBLE);
            // Hiding every button during the download stops a second download from starting and
            // stops the dialog from being dismissed midway.
            btnOk.setVisibility(View.GONE);
            btnIgnore.setVisibility(View.GONE);
            btnInstall.setVisibility(View.GONE);
          }

          @Override
          public void onComplete(String path) {
            Tools.Log("InstallUtils", "onComplete");
            // The path is saved before the guard, so it is kept even if the views are already
            // gone.
            downloadPath = path;
            if(isRemoving() || npb == null || downloadHint == null || btnOk == null || btnIgnore == null || btnInstall == null) {
              return;
            }
            npb.setVisibility(View.GONE);
            downloadHint.setVisibility(View.GONE);
            btnInstall.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
            btnIgnore.setVisibility(View.GONE);
            if(TextUtils.isEmpty(downloadPath)){
              ToastUtil.showToast("文件保存路径不存在");
            }else {
              checkInstallPermission(path);
            }
          }

          @Override
          public void onLoading(long total, long current) {
            Tools.Log("InstallUtils", "onLoading ");
            if(isRemoving() || npb == null) {
              return;
            }
            npb.setVisibility(View.VISIBLE);
            downloadHint.setVisibility(View.VISIBLE);
            // The division is done in long before the cast; for example, current 512 and total
            // 2048 give 512 * 100 / 2048 = 25.
            int progress = (int) (current * 100 / total);
            npb.setProgress(progress);
          }

          @Override
          public void onFail(Exception e) {
            Tools.Log("InstallUtils onFail ", e.toString());
            // The toast comes before the guard, so the user sees the failure even after the views
            // are unbound.
            ToastUtil.showToast("下载失败，请前往官网下载最新版本");
            if(isRemoving() || npb == null || downloadHint == null || btnOk == null || btnIgnore == null || btnInstall == null) {
              return;
            }
            if(!isRemoving()) {
              npb.setVisibility(View.GONE);
              downloadHint.setVisibility(View.GONE);
              btnInstall.setVisibility(View.GONE);
            }
            // After a failed forced update both buttons stay hidden, leaving only the toast;
            // otherwise OK (retry) and ignore come back.
            if (versionBean.isForceUpdate()&& !isRemoving()) {
              btnOk.setVisibility(View.GONE);
              btnIgnore.setVisibility(View.GONE);
            } else {
              btnOk.setVisibility(View.VISIBLE);
              btnIgnore.setVisibility(View.VISIBLE);
            }
          }

          @Override
          public void cancle() {
            Tools.Log("InstallUtils", "cancle");
          }
        })
        .startDownload();
  }

  /**
   * Used both after a download completes and from the install button, with the same stored path.
   */
  private void checkInstallPermission(final String path) {
    InstallUtils.checkInstallPermission(getActivity(), new InstallUtils.InstallPermissionCallBack() {
      @Override
      public void onGranted() {
        installApk(path);
      }

      @Override
      public void onDenied() {
        //跳转设置开启允许安装应用
        new AlertDialog.Builder(getContext())
            .setTitle("温馨提示")
            .setMessage("必须授权才能安装APK，请设置允许安装")
            .setNegativeButton("取消", null)
            .setPositiveButton("设置", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The settings screen reports back through this callback; a grant installs at
                // once, and a denial does nothing.
                InstallUtils.openInstallPermissionSetting(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                  @Override
                  public void onGranted() {
                    installApk(path);
                  }

                  @Override
                  public void onDenied() {

                  }
                });
              }
            })
            .create()
            .show();
      }
    });
  }

  private void installApk(String path){
    // Success here only means the installer was launched, so the toast says installation is in
    // progress.
    InstallUtils.installAPK(getActivity(), path, new InstallUtils.InstallCallBack() {
      @Override
      public void onSuccess() {
        ToastUtil.showToast("正在安装程序");
      }

      @Override
      public void onFail(Exception e) {
        ToastUtil.showToast("安装失败:" + e.toString());
      }
    });
  }

}
