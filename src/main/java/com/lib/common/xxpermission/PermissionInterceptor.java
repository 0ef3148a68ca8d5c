package com.lib.common.xxpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Explains why the permissions are needed (the text given) before the system asks; the request
 * goes on only when the user agrees. A permanent refusal is answered with a hint to turn the
 * permission on in the system settings.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    private final String rationale;

    public PermissionInterceptor(String rationale) {
        this.rationale = rationale;
    }

    @Override
    public void requestPermissions(final Activity activity, final OnPermissionCallback callback, final List<String> allPermissions) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final IPermissionInterceptor interceptor = this;
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionFragment.beginRequest(activity, allPermissions, interceptor, callback);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deniedPermissions(activity, allPermissions, new ArrayList<>(allPermissions), false, callback);
                    }
                })
                .show();
    }

    @Override
    public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                  boolean never, OnPermissionCallback callback) {
        if (never && activity != null) {
            Toast.makeText(activity, "权限已被拒绝，请到系统设置中手动开启", Toast.LENGTH_SHORT).show();
        }
        IPermissionInterceptor.super.deniedPermissions(activity, allPermissions, deniedPermissions, never, callback);
    }
}
