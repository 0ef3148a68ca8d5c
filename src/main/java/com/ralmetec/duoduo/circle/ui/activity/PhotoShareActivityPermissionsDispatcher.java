/*
 * Gates PhotoShareActivity.needsPermission behind the storage read and write runtime permissions.
 * The check method runs the action at once when both are held. Otherwise it asks the activity to
 * show a rationale, or it requests the permissions straight away with code 9. The activity must
 * forward the answer to onRequestPermissionsResult, which then runs the action, reports a plain
 * denial or reports never ask again. The rationale path hands the activity a request object whose
 * proceed and cancel carry on the same flow.
 */
package com.ralmetec.duoduo.circle.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PhotoShareActivityPermissionsDispatcher {

    /**
     * Tags the system permission dialog so that onRequestPermissionsResult can tell its answer
     * apart from other requests; any other code falls to default and is ignored.
     */
    private static final int REQUEST_NEEDSPERMISSION = 9;

    private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PhotoShareActivityPermissionsDispatcher() {
    }

    /**
     * Call this instead of needsPermission; needsPermission runs only once both entries of the
     * array are granted.
     */
    static void needsPermissionWithPermissionCheck(PhotoShareActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION)) {
            target.needsPermission();
        } else {
            // The rationale flag is true when the user has refused before without choosing never
            // ask again, so the activity can explain before the dialog appears again.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
                target.onShowRationale(new PhotoShareActivityNeedsPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(PhotoShareActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermission();
                } else {
                    // After a refusal, a false rationale flag means the system will no longer show
                    // the dialog, so the user is sent to onNeverAskAgain rather than
                    // onPermissionDenied.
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

    private static final class PhotoShareActivityNeedsPermissionPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a pending rationale does not keep a finished activity in memory;
         * once the activity is collected, proceed and cancel do nothing.
         */
        private final WeakReference<PhotoShareActivity> weakTarget;

        private PhotoShareActivityNeedsPermissionPermissionRequest(PhotoShareActivity target) {
            this.weakTarget = new WeakReference<PhotoShareActivity>(target);
        }

        @Override
        public void proceed() {
            PhotoShareActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            PhotoShareActivity target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
