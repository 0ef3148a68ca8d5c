/*
 * Gates GoodsShareActivity.needsPermission behind the storage read and write permissions, using
 * request code 3. The check method runs the action at once when both are held. Otherwise it offers
 * a rationale through onShowRationale, or it requests the permissions directly through
 * ActivityCompat. The activity must pass the code and grant results to onRequestPermissionsResult,
 * which runs the action, reports a denial or reports never ask again.
 */
package com.ralmetec.duoduo.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GoodsShareActivityPermissionsDispatcher {

    /**
     * Code 3 tags the permission dialog; onRequestPermissionsResult acts only on this value and
     * drops all others.
     */
    private static final int REQUEST_NEEDSPERMISSION = 3;

    private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private GoodsShareActivityPermissionsDispatcher() {
    }

    static void needsPermissionWithPermissionCheck(GoodsShareActivity target) {
        // Both permissions must already be held for the action to run without any prompt.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION)) {
            target.needsPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
                // The rationale object lets the activity resume the request through proceed or
                // turn it into a denial through cancel.
                target.onShowRationale(new GoodsShareActivityNeedsPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(GoodsShareActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                // Passes only when all entries are grants, so a partial grant is treated as a
                // refusal.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermission();
                } else {
                    // After a refusal, a false rationale flag means the user chose never ask again
                    // and no dialog will follow.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class GoodsShareActivityNeedsPermissionPermissionRequest implements PermissionRequest {
        /**
         * Weak reference so that a rationale left open cannot keep the activity alive; proceed and
         * cancel return early once it is collected.
         */
        private final WeakReference<GoodsShareActivity> weakTarget;

        private GoodsShareActivityNeedsPermissionPermissionRequest(GoodsShareActivity target) {
            this.weakTarget = new WeakReference<GoodsShareActivity>(target);
        }

        @Override
        public void proceed() {
            GoodsShareActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            GoodsShareActivity target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
