/*
 * Gates InvitePosterActivity.needsPermission behind the storage read and write permissions, using
 * request code 4. When both are held the action runs immediately. Otherwise the activity is asked
 * to show a rationale, or the system dialog is opened directly. The activity must forward the
 * dialog's answer to onRequestPermissionsResult, which picks between the action,
 * onPermissionDenied and onNeverAskAgain.
 */
package com.ralmetec.duoduo.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class InvitePosterActivityPermissionsDispatcher {

    /**
     * Code 4 identifies this request; any other code reaching onRequestPermissionsResult is
     * ignored.
     */
    private static final int REQUEST_NEEDSPERMISSION = 4;

    private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private InvitePosterActivityPermissionsDispatcher() {
    }

    static void needsPermissionWithPermissionCheck(InvitePosterActivity target) {
        // Skips every prompt when both permissions are already granted.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION)) {
            target.needsPermission();
        } else {
            // True after an earlier refusal that did not choose never ask again; the activity then
            // decides, through the request object, whether to ask again.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
                target.onShowRationale(new InvitePosterActivityNeedsPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(InvitePosterActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                // Every grant result must be a grant; refusing one of the two permissions counts
                // as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermission();
                } else {
                    // With no rationale left after a refusal, the system will not prompt again, so
                    // onNeverAskAgain is reported instead of a plain denial.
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

    private static final class InvitePosterActivityNeedsPermissionPermissionRequest implements PermissionRequest {
        /**
         * Weak so that a pending rationale does not keep the activity in memory; a collected
         * activity turns proceed and cancel into no-ops.
         */
        private final WeakReference<InvitePosterActivity> weakTarget;

        private InvitePosterActivityNeedsPermissionPermissionRequest(InvitePosterActivity target) {
            this.weakTarget = new WeakReference<InvitePosterActivity>(target);
        }

        @Override
        public void proceed() {
            InvitePosterActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            InvitePosterActivity target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
