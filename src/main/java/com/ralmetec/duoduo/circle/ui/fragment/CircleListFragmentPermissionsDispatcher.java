/*
 * Gates CircleListFragment.needsPermission behind the storage read and write permissions. The
 * check method runs the action at once when both are held. Otherwise it offers a rationale through
 * onShowRationale, or it asks through the fragment's own requestPermissions with code 0. The
 * fragment's result callback must pass the code and grant results to onRequestPermissionsResult,
 * which runs the action, reports a denial or reports never ask again.
 */
package com.ralmetec.duoduo.circle.ui.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CircleListFragmentPermissionsDispatcher {

    /**
     * Code 0 is the only code onRequestPermissionsResult reacts to; other codes reach default and
     * are dropped.
     */
    private static final int REQUEST_NEEDSPERMISSION = 0;

    private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private CircleListFragmentPermissionsDispatcher() {
    }

    static void needsPermissionWithPermissionCheck(CircleListFragment target) {
        // The grant check needs a Context, so it goes through the hosting activity, while the
        // rationale check and the request below use the fragment itself.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDSPERMISSION)) {
            target.needsPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
                target.onShowRationale(new CircleListFragmentNeedsPermissionPermissionRequest(target));
            } else {
                // Requesting through the fragment rather than its activity sends the answer to the
                // fragment's own result callback.
                target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(CircleListFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                // Passes only if every entry in grantResults is a grant, so refusing just one of
                // the two permissions leads to the denial branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermission();
                } else {
                    // A false rationale flag right after a refusal means the user chose never ask
                    // again, so a later request would show no dialog.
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

    private static final class CircleListFragmentNeedsPermissionPermissionRequest implements PermissionRequest {
        /**
         * Weak so that a pending rationale does not pin the fragment; proceed and cancel quietly
         * return once it is gone.
         */
        private final WeakReference<CircleListFragment> weakTarget;

        private CircleListFragmentNeedsPermissionPermissionRequest(CircleListFragment target) {
            this.weakTarget = new WeakReference<CircleListFragment>(target);
        }

        @Override
        public void proceed() {
            CircleListFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            CircleListFragment target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
