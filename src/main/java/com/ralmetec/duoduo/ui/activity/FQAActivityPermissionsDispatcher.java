/*
 * Gates FQAActivity.needsPermissionService behind the storage read and write permissions, using
 * request code 2. With both held the action runs at once. Otherwise the activity gets
 * onShowRationaleService with a request object, or the system dialog is opened directly. The
 * activity must forward the answer to onRequestPermissionsResult, which calls
 * needsPermissionService, onPermissionDeniedService or onNeverAskAgainService. Each callback on
 * the activity carries the Service suffix.
 */
package com.ralmetec.duoduo.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FQAActivityPermissionsDispatcher {

    /**
     * Code 2 marks this request; onRequestPermissionsResult ignores results tagged with any other
     * code.
     */
    private static final int REQUEST_NEEDSPERMISSIONSERVICE = 2;

    private static final String[] PERMISSION_NEEDSPERMISSIONSERVICE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private FQAActivityPermissionsDispatcher() {
    }

    /**
     * Call this instead of needsPermissionService; the action runs only once both permissions are
     * granted.
     */
    static void needsPermissionServiceWithPermissionCheck(FQAActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSIONSERVICE)) {
            target.needsPermissionService();
        } else {
            // True when the user refused earlier without choosing never ask again, so an
            // explanation comes before the dialog.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONSERVICE)) {
                target.onShowRationaleService(new FQAActivityNeedsPermissionServicePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSIONSERVICE, REQUEST_NEEDSPERMISSIONSERVICE);
            }
        }
    }

    static void onRequestPermissionsResult(FQAActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSIONSERVICE:
                // Requires every grant result to be a grant; refusing either permission takes the
                // denial branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermissionService();
                } else {
                    // No rationale after a refusal means the dialog is blocked from now on, which
                    // is reported through onNeverAskAgainService.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONSERVICE)) {
                        target.onNeverAskAgainService();
                    } else {
                        target.onPermissionDeniedService();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class FQAActivityNeedsPermissionServicePermissionRequest implements PermissionRequest {
        /**
         * Weak so that a pending rationale does not keep the activity in memory; once it is
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<FQAActivity> weakTarget;

        private FQAActivityNeedsPermissionServicePermissionRequest(FQAActivity target) {
            this.weakTarget = new WeakReference<FQAActivity>(target);
        }

        @Override
        public void proceed() {
            FQAActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSIONSERVICE, REQUEST_NEEDSPERMISSIONSERVICE);
        }

        @Override
        public void cancel() {
            FQAActivity target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDeniedService();
        }
    }
}
