// Stand-in for XXPermissions' (com.hjq:xxpermissions) IPermissionInterceptor: hooks around a permission
// request, e.g. to explain why the permissions are needed before the system asks.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    /**
     * Called when some permissions still have to be asked for. The default asks the system at once;
     * an interceptor that first explains itself calls PermissionFragment.beginRequest(..) to go on.
     */
    default void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
        PermissionFragment.beginRequest(activity, allPermissions, this, callback);
    }

    /** Hands on the granted permissions. */
    default void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
            boolean all, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }

    /** Hands on the refused permissions. */
    default void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
            boolean never, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }
}
