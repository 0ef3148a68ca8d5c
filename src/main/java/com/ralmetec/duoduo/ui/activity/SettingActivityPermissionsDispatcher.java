/*
 * Guards SettingActivity's needsPermission with the camera permission.
 * needsPermissionWithPermissionCheck runs the action if the camera is already allowed, lets the
 * activity explain itself through a PermissionRequest when the system suggests a rationale, and
 * otherwise requests the permission with code 10. The activity's result callback must call
 * onRequestPermissionsResult with the same code and grant array so the outcome reaches
 * needsPermission, onPermissionDenied or onNeverAskAgain.
 */
package com.ralmetec.duoduo.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SettingActivityPermissionsDispatcher {
    /**
     * Only this code is acted on in onRequestPermissionsResult; other codes fall to the empty
     * default branch.
     */
    private static final int REQUEST_NEEDSPERMISSION = 10;
    private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.CAMERA"};

    private SettingActivityPermissionsDispatcher() {
    }

    static void needsPermissionWithPermissionCheck(SettingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION)) {
            // Already granted: the action runs synchronously and no system dialog is shown.
            target.needsPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
            target.onShowRationale(new SettingActivityNeedsPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }
    }

    static void onRequestPermissionsResult(SettingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                // With one permission the array holds one entry, and that entry alone decides
                // success.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermission();
                } else {
                    // Denied with no rationale to show means further requests would be refused
                    // without a dialog, hence the separate never-ask-again callback.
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

    /**
     * Keeps only a weak link to the activity, letting it be collected while the rationale UI is
     * still pending.
     */
    private static final class SettingActivityNeedsPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<SettingActivity> weakTarget;

        private SettingActivityNeedsPermissionPermissionRequest(SettingActivity target) {
            this.weakTarget = new WeakReference<SettingActivity>(target);
        }

        @Override
        public void proceed() {
            SettingActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            SettingActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Cancelling the rationale is reported like a plain denial, not as never-ask-again.
            target.onPermissionDenied();
        }
    }
}
