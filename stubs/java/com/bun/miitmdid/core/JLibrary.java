// Stand-in for the MSA (MIIT) device-id SDK native loader; the stand-in has no native part to load.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
