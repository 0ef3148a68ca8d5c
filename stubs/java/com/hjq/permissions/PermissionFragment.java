// Stand-in for XXPermissions' (com.hjq:xxpermissions) PermissionFragment: a headless fragment that asks the
// system for the missing permissions and reports the outcome through the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1025;

    private List<String> allPermissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean overlayAsked;

    /** Asks the system for those of the permissions that are not granted yet. */
    public static void beginRequest(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
            OnPermissionCallback callback) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || activity.isDestroyed()) {
            report(activity, activity, permissions, interceptor, callback, false);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (allPermissions == null) {
            // Re-created by the system after the request was made: nobody waits for it any more.
            detach();
            return;
        }
        ask();
    }

    private void ask() {
        Context context = requireContext();
        if (!overlayAsked && allPermissions.contains(Permission.SYSTEM_ALERT_WINDOW)
                && !XXPermissions.isGranted(context, Permission.SYSTEM_ALERT_WINDOW)) {
            overlayAsked = true;
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            try {
                startActivityForResult(intent, REQUEST_CODE);
                return;
            } catch (ActivityNotFoundException ignored) {
                // No settings page: report it as refused.
            }
        }
        List<String> runtime = XXPermissions.getDenied(context, allPermissions);
        runtime.remove(Permission.SYSTEM_ALERT_WINDOW);
        if (runtime.isEmpty()) {
            finish();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && allPermissions != null) {
            ask();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && allPermissions != null) {
            finish();
        }
    }

    private void finish() {
        Activity activity = getActivity();
        List<String> permissions = allPermissions;
        allPermissions = null;
        detach();
        report(activity, activity, permissions, interceptor, callback, true);
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Reports the granted and the refused permissions as they stand now. */
    static void report(Activity activity, Context context, List<String> permissions, IPermissionInterceptor interceptor,
            OnPermissionCallback callback, boolean asked) {
        List<String> denied = XXPermissions.getDenied(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            interceptor.grantedPermissions(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            if (asked && activity != null) {
                for (String permission : denied) {
                    if (!Permission.SYSTEM_ALERT_WINDOW.equals(permission)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        never = true;
                    }
                }
            }
            interceptor.deniedPermissions(activity, permissions, denied, never, callback);
        }
    }
}
