/*
 * Gates ShareDialog.needsPermission behind the storage read and write permissions, using request
 * code 11. When both are held the action runs directly. Otherwise the dialog shows a rationale or
 * the permissions are requested through the dialog. The dialog's result callback must hand the
 * answer to onRequestPermissionsResult, which runs the action, reports a denial or reports never
 * ask again.
 */
package com.ralmetec.duoduo.circle.view;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ShareDialogPermissionsDispatcher {

    /**
     * Only this code is handled by onRequestPermissionsResult; any other value reaches default and
     * nothing happens.
     */
    private static final int REQUEST_NEEDSPERMISSION = 11;

    private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private ShareDialogPermissionsDispatcher() {
    }

    static void needsPermissionWithPermissionCheck(ShareDialog target) {
        // The grant check takes its context from getActivity(), whereas the rationale check and
        // the request use the dialog.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDSPERMISSION)) {
            target.needsPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
                target.onShowRationale(new ShareDialogNeedsPermissionPermissionRequest(target));
            } else {
                // The request is made on the dialog, so the answer arrives in the dialog's result
                // callback, which must forward it here.
                target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(ShareDialog target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                // True only when every permission asked for was granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermission();
                } else {
                    // A refusal with no rationale to show means the user chose never ask again, so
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

    private static final class ShareDialogNeedsPermissionPermissionRequest implements PermissionRequest {
        /**
         * Holds the dialog weakly so that a pending rationale cannot keep it alive; proceed and
         * cancel return early once it is gone.
         */
        private final WeakReference<ShareDialog> weakTarget;

        private ShareDialogNeedsPermissionPermissionRequest(ShareDialog target) {
            this.weakTarget = new WeakReference<ShareDialog>(target);
        }

        @Override
        public void proceed() {
            ShareDialog target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            ShareDialog target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
