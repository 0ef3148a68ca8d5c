/*
 * Gates NewTeachActivity's needsPermission behind the external-storage read and write permissions.
 * needsPermissionWithPermissionCheck either runs the action at once, hands the activity a
 * rationale request, or asks the system. The activity must pass the system's answer into
 * onRequestPermissionsResult, which routes it to needsPermission, onPermissionDenied or
 * onNeverAskAgain. The request code ties the ask to its answer, and the nested request class lets
 * the activity's rationale UI resume or drop the same flow later.
 */
package com.ralmetec.duoduo.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NewTeachActivityPermissionsDispatcher {
    /**
     * Must differ from any other request code the activity handles, because
     * onRequestPermissionsResult ignores every code except this one.
     */
    private static final int REQUEST_NEEDSPERMISSION = 7;
    private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private NewTeachActivityPermissionsDispatcher() {
    }

    static void needsPermissionWithPermissionCheck(NewTeachActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION)) {
            target.needsPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
            target.onShowRationale(new NewTeachActivityNeedsPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }
    }

    static void onRequestPermissionsResult(NewTeachActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                // A single denied entry among the two permissions is enough to take the denial
                // branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermission();
                } else {
                    // After a denial, a false rationale flag means the system will not show its
                    // dialog again, so the user is sent to onNeverAskAgain; a true flag means a
                    // plain denial that may be retried.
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
     * Holds the activity weakly so a pending rationale prompt does not keep a destroyed activity
     * alive; once it is cleared, proceed and cancel return without doing anything.
     */
    private static final class NewTeachActivityNeedsPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<NewTeachActivity> weakTarget;

        private NewTeachActivityNeedsPermissionPermissionRequest(NewTeachActivity target) {
            this.weakTarget = new WeakReference<NewTeachActivity>(target);
        }

        @Override
        public void proceed() {
            NewTeachActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            NewTeachActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onPermissionDenied();
        }
    }
}
