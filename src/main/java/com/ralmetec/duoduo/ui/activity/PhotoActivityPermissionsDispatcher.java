/*
 * Runs PhotoActivity's needsPermission only once both external-storage permissions are held,
 * asking the user for them otherwise. The check method either calls the action straight away,
 * gives the activity a PermissionRequest to show a rationale with, or fires the system request
 * under code 8. The activity is expected to forward its permission result to
 * onRequestPermissionsResult, which reruns the action on success or reports denial or permanent
 * refusal.
 */
package com.ralmetec.duoduo.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PhotoActivityPermissionsDispatcher {
    /**
     * Matched in onRequestPermissionsResult; reusing this value for another request in the same
     * activity would send that result down this path.
     */
    private static final int REQUEST_NEEDSPERMISSION = 8;
    private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PhotoActivityPermissionsDispatcher() {
    }

    static void needsPermissionWithPermissionCheck(PhotoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION)) {
            target.needsPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
            // The request object is handed over instead of asking directly, so the activity
            // decides when to continue or give up.
            target.onShowRationale(new PhotoActivityNeedsPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }
    }

    static void onRequestPermissionsResult(PhotoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                // Success needs every grant result to be granted; granting read but denying write
                // still counts as a failure here.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermission();
                } else {
                    // The rationale flag is read again after the answer: false now means the user
                    // chose not to be asked again, true means an ordinary denial.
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
     * Weak reference so a rationale dialog outliving the activity cannot keep it in memory; a
     * collected activity makes both callbacks silent.
     */
    private static final class PhotoActivityNeedsPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<PhotoActivity> weakTarget;

        private PhotoActivityNeedsPermissionPermissionRequest(PhotoActivity target) {
            this.weakTarget = new WeakReference<PhotoActivity>(target);
        }

        @Override
        public void proceed() {
            PhotoActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Reuses the same code as the direct request, so the answer lands in the same branch
            // of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            PhotoActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onPermissionDenied();
        }
    }
}
