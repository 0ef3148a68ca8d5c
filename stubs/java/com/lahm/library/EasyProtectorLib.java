// Stand-in for EasyProtector (com.lahm.library): the root check, answered from the device itself.
package com.lahm.library;

import java.io.File;
import java.lang.reflect.Method;

public class EasyProtectorLib {

    private static final String[] SU_DIRS = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/su/bin/"};

    /** True when the system is built insecure (ro.secure=0) or an su binary is installed. */
    public static boolean checkIsRoot() {
        if ("0".equals(systemProperty("ro.secure"))) {
            return true;
        }
        for (String dir : SU_DIRS) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    private static String systemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
