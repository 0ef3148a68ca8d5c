/*
 * Gates LoginActivity.needsPermission behind the single phone state permission, using request code
 * 5. If the permission is held the action runs at once. Otherwise the activity shows a rationale
 * through onShowRationale, or the system dialog is opened directly. The activity must forward the
 * answer to onRequestPermissionsResult, which runs the action, reports a denial or reports never
 * ask again.
 */
package com.ralmetec.duoduo.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {

    /**
     * Code 5 tags this request; results with other codes fall to default and are dropped.
     */
    private static final int REQUEST_NEEDSPERMISSION = 5;

    /**
     * Unlike the storage checks elsewhere, only one permission is asked for here, so the grant
     * array holds a single entry.
     */
    private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.READ_PHONE_STATE"};

    private LoginActivityPermissionsDispatcher() {
    }

    static void needsPermissionWithPermissionCheck(LoginActivity target) {
        // A held permission runs the action without any prompt.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION)) {
            target.needsPermission();
        } else {
            // True when the user refused before without choosing never ask again, giving the
            // activity a chance to explain.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
                target.onShowRationale(new LoginActivityNeedsPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                // With one permission asked for, this is true exactly when that single entry is a
                // grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermission();
                } else {
                    // A refusal with no rationale means the dialog is blocked for good, so
                    // onNeverAskAgain is called.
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

    private static final class LoginActivityNeedsPermissionPermissionRequest implements PermissionRequest {
        /**
         * Weak so that a pending rationale does not keep the activity alive; proceed and cancel
         * return early once it is gone.
         */
        private final WeakReference<LoginActivity> weakTarget;

        private LoginActivityNeedsPermissionPermissionRequest(LoginActivity target) {
            this.weakTarget = new WeakReference<LoginActivity>(target);
        }

        @Override
        public void proceed() {
            LoginActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            LoginActivity target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
