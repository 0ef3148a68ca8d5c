package com.ralmetec.duoduo.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and asks for the missing ones; the answer goes to the callback.
 */
public class PermissionsUtils {

    private static final int REQUEST_CODE = 0x5e;
    private static final String FRAGMENT_TAG = "PermissionsUtils";

    private static final PermissionsUtils INSTANCE = new PermissionsUtils();

    public interface IPermissionsResult {
        void passPermissions();

        void forbitPermissions();
    }

    public static PermissionsUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Passes at once when every permission is held. Otherwise asks through a headless fragment,
     * which reports pass only when all were granted. Callbacks run on the main thread.
     */
    public void checkPermissions(final Activity activity, final String[] permissions, final IPermissionsResult result) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Called from the web bridge thread: fragments may only be added on the main thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkPermissions(activity, permissions, result);
                }
            });
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result.passPermissions();
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.passPermissions();
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = asked;
            fragment.result = result;
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        } else {
            // A plain activity hands the answer to itself, not here: the caller is told no now,
            // and a permission granted in the system dialog passes on its next call.
            ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE);
            result.forbitPermissions();
        }
    }

    /** Asks once when attached, reports, then removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        IPermissionsResult result;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                }
            }
            if (result != null) {
                if (all) {
                    result.passPermissions();
                } else {
                    result.forbitPermissions();
                }
            }
            remove();
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
