/*
 * Gates MainActivity.needsPermission behind permission to draw over other apps. That permission is
 * not granted through the runtime dialog. When it is missing, the code opens the system overlay
 * settings page for this package with startActivityForResult, using code 6. The activity must call
 * onActivityResult on return, which checks the grant again and picks between the action, a denial
 * and never ask again. A rationale's request object reopens the same settings page when it
 * proceeds.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {

    /**
     * Code 6 is the request code for the settings screen; onActivityResult ignores any other code.
     */
    private static final int REQUEST_NEEDSPERMISSION = 6;

    private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.SYSTEM_ALERT_WINDOW"};

    private MainActivityPermissionsDispatcher() {
    }

    static void needsPermissionWithPermissionCheck(MainActivity target) {
        // Either test passing is enough; canDrawOverlays reflects the switch the user sets on the
        // settings page opened below.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION) || Settings.canDrawOverlays(target)) {
            target.needsPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
                target.onShowRationale(new MainActivityNeedsPermissionPermissionRequest(target));
            } else {
                // The package URI, such as "package:" followed by getPackageName(), opens the
                // settings page for this app alone; code 6 comes back through onActivityResult.
                target.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + target.getPackageName())), REQUEST_NEEDSPERMISSION);
            }
        }
    }

    /**
     * A settings page returns no grant array, so the grant is checked again here rather than read
     * from result data; the result code from the page is not used.
     */
    static void onActivityResult(MainActivity target, int requestCode) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION) || Settings.canDrawOverlays(target)) {
                    target.needsPermission();
                } else {
                    // If the user returns without the grant and no rationale is due, the flow
                    // treats this as never ask again.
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

    private static final class MainActivityNeedsPermissionPermissionRequest implements PermissionRequest {
        /**
         * Weak so that a rationale left open does not pin the activity; proceed and cancel do
         * nothing once it is collected.
         */
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityNeedsPermissionPermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<MainActivity>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            // Proceeding sends the user to the same overlay settings page as the direct path, with
            // the same code, so onActivityResult handles both the same way.
            target.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + target.getPackageName())), REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
