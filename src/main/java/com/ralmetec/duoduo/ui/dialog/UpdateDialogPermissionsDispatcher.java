/*
 * Gates UpdateDialog's needsPermission behind the external-storage read and write permissions,
 * using code 12. The granted check runs against the dialog's activity, while the rationale check
 * and the request itself go through the dialog, so the system's answer comes back to the dialog.
 * That answer has to be passed to onRequestPermissionsResult, which calls needsPermission on full
 * grant and otherwise onPermissionDenied or onNeverAskAgain.
 */
package com.ralmetec.duoduo.ui.dialog;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UpdateDialogPermissionsDispatcher {
    private static final int REQUEST_NEEDSPERMISSION = 12;
    private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private UpdateDialogPermissionsDispatcher() {
    }

    static void needsPermissionWithPermissionCheck(UpdateDialog target) {
        // Permission state is a property of the host activity, so the check uses getActivity()
        // rather than the dialog.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDSPERMISSION)) {
            target.needsPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
            target.onShowRationale(new UpdateDialogNeedsPermissionPermissionRequest(target));
        } else {
            // Requesting through the dialog rather than ActivityCompat delivers the result to the
            // dialog's own result callback.
            target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }
    }

    static void onRequestPermissionsResult(UpdateDialog target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                // Both storage permissions must be granted; any denial falls to the branch below.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermission();
                } else {
                    // No rationale after a denial signals a permanent refusal, reported through
                    // onNeverAskAgain instead of onPermissionDenied.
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
     * Weakly references the dialog so a pending rationale does not hold it after dismissal;
     * proceed and cancel do nothing once it is gone.
     */
    private static final class UpdateDialogNeedsPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<UpdateDialog> weakTarget;

        private UpdateDialogNeedsPermissionPermissionRequest(UpdateDialog target) {
            this.weakTarget = new WeakReference<UpdateDialog>(target);
        }

        @Override
        public void proceed() {
            UpdateDialog target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            UpdateDialog target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onPermissionDenied();
        }
    }
}
