/*
 * Gates CollectShareDialog.needsPermission behind the storage read and write permissions, using
 * request code 1. When both are held the action runs at once. Otherwise the dialog is asked to
 * show a rationale, or the permissions are requested through the dialog itself. The dialog's
 * result callback must pass the code and grant results to onRequestPermissionsResult, which picks
 * between running the action, a plain denial and never ask again.
 */
package com.ralmetec.duoduo.circle.view;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CollectShareDialogPermissionsDispatcher {

    /**
     * Code 1 identifies this request; onRequestPermissionsResult ignores every other code.
     */
    private static final int REQUEST_NEEDSPERMISSION = 1;

    private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private CollectShareDialogPermissionsDispatcher() {
    }

    static void needsPermissionWithPermissionCheck(CollectShareDialog target) {
        // The grant check is made against the context from getActivity(), while the rationale
        // check and the request work on the dialog object.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDSPERMISSION)) {
            target.needsPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
                target.onShowRationale(new CollectShareDialogNeedsPermissionPermissionRequest(target));
            } else {
                // Asking through the dialog routes the answer back to its own result callback,
                // which must forward it here.
                target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(CollectShareDialog target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                // All entries must be grants; refusing one of the two permissions counts as a
                // refusal.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermission();
                } else {
                    // No rationale after a refusal means the system will not prompt again, which
                    // is reported as never ask again.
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

    private static final class CollectShareDialogNeedsPermissionPermissionRequest implements PermissionRequest {
        /**
         * Weak so that a rationale still on screen does not keep the dialog alive; a collected
         * dialog makes proceed and cancel no-ops.
         */
        private final WeakReference<CollectShareDialog> weakTarget;

        private CollectShareDialogNeedsPermissionPermissionRequest(CollectShareDialog target) {
            this.weakTarget = new WeakReference<CollectShareDialog>(target);
        }

        @Override
        public void proceed() {
            CollectShareDialog target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            CollectShareDialog target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
