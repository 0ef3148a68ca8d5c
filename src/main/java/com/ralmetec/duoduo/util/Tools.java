package com.ralmetec.duoduo.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralmetec.duoduo.config.Constants;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * App-wide helpers; resources, screen sizes and preferences come from LauncherApplication.
 */
public class Tools {

    public static final boolean DEBUG = false;

    private static final String TAG = "duoduo";
    /** Tools' own flags (first run, first login screen, agreement, uuid). */
    private static final String FLAG_FILE = "C_AppFlag";
    private static final String KEY_FIRST_RUN = "isFirstRun";
    private static final String KEY_LOGIN_IN_COUNT = "loginInCount";
    private static final String KEY_FIRST_OPENINSTALL = "isFirstUseOpeninstall";
    private static final String KEY_CONFIRM_AGREEMENT = "isConfirmAgreement";
    private static final String KEY_UUID = "uuid";
    /** Gallery folder, the same one GlideUtils saves into. */
    private static final String GALLERY_DIR = "tuoluoduoduo";

    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    private static Context app() {
        return LauncherApplication.getInstance();
    }

    // ---------------- log ----------------

    public static void Log(String msg) {
        Log(TAG, msg);
    }

    public static void Log(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    // ---------------- resources and sizes ----------------

    public static int getColor(int resId) {
        return ContextCompat.getColor(app(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(app(), resId);
    }

    public static String getString(int resId) {
        return app().getString(resId);
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * app().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(int pxValue) {
        return (int) (pxValue / app().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return app().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return app().getResources().getDisplayMetrics().heightPixels;
    }

    /** Full display height, status bar and navigation bar included. */
    public static int getScreenHeightWithStatusBar() {
        WindowManager wm = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight() {
        int id = app().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? app().getResources().getDimensionPixelSize(id) : 0;
    }

    // ---------------- text and numbers ----------------

    public static String doubleToString0(double value) {
        return String.format(Locale.US, "%.0f", value);
    }

    public static String doubleToString2(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public static String floatToString2(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * The buyer line of a goods row. An empty salesTip or the literal "null" shows as 0 buyers; from 10000 up the
     * count is shown in units of 万, so 123456 becomes 12.35万; text that is not a plain integer is shown as it is.
     */
    public static String salesText(String salesTip) {
        if (TextUtils.isEmpty(salesTip) || TextUtils.equals(salesTip, "null")) {
            return "0人已购";
        }
        try {
            if (Integer.parseInt(salesTip) >= 10000) {
                return floatToString2((float) (Integer.parseInt(salesTip) / 10000.0)) + "万人已购";
            }
        } catch (NumberFormatException e) {
            // shown as it is
        }
        return salesTip + "人已购";
    }

    /** True when the text holds a Latin letter (a link or a shop password rather than plain words). */
    public static boolean isENChar(String text) {
        return !TextUtils.isEmpty(text) && text.matches("(?s).*[a-zA-Z].*");
    }

    /** Puts the platform icon in front of the text; align is an ImageSpan alignment (0 bottom, 1 baseline). */
    public static void setDrawableInTxt(TextView textView, String text, Drawable drawable, int align) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setIconText(textView, text, drawable, align);
    }

    /** Like setDrawableInTxt, with the icon scaled to the text size. */
    public static void setDrawableInTxt1(TextView textView, String text, Drawable drawable, int align) {
        if (drawable != null) {
            int height = (int) textView.getTextSize();
            int width = drawable.getIntrinsicHeight() > 0
                    ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight() : height;
            drawable.setBounds(0, 0, width, height);
        }
        setIconText(textView, text, drawable, align);
    }

    private static void setIconText(TextView textView, String text, Drawable drawable, int align) {
        String name = text == null ? "" : text;
        if (drawable == null) {
            textView.setText(name);
            return;
        }
        SpannableString span = new SpannableString("  " + name);
        span.setSpan(new ImageSpan(drawable, align), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    // ---------------- clicks, input, clipboard ----------------

    /** True when the same view was clicked less than intervalMs ago; accepted clicks restart the window. */
    public static boolean isInvalidClick(View view, long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        synchronized (lastClickTimes) {
            Long last = lastClickTimes.get(view);
            if (last != null && now - last < intervalMs) {
                return true;
            }
            lastClickTimes.put(view, now);
        }
        return false;
    }

    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void copyToClipboard(String text) {
        ClipeBoardUtil.setClipeBoardContent(app(), text);
    }

    // ---------------- app info and preferences ----------------

    public static SharedPreferences getSharedPreference(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getAppVersionCode() {
        return getVersionCode(app());
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppVersionName() {
        try {
            PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Channel from the manifest meta-data UMENG_CHANNEL; "" when none is set. */
    public static String getChannelName() {
        try {
            ApplicationInfo info = app().getPackageManager()
                    .getApplicationInfo(app().getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** A uuid made once and kept, so the device keeps one id. */
    public static String getUUID() {
        SharedPreferences sp = getSharedPreference(FLAG_FILE);
        String uuid = sp.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /** True only on the first call after install. */
    public static boolean isFirstRun() {
        SharedPreferences sp = getSharedPreference(FLAG_FILE);
        boolean first = sp.getBoolean(KEY_FIRST_RUN, true);
        if (first) {
            sp.edit().putBoolean(KEY_FIRST_RUN, false).apply();
        }
        return first;
    }

    /** Counts the times the login screen was opened. */
    public static void updateFirstInLogin() {
        SharedPreferences sp = getSharedPreference(FLAG_FILE);
        sp.edit().putInt(KEY_LOGIN_IN_COUNT, sp.getInt(KEY_LOGIN_IN_COUNT, 0) + 1).apply();
    }

    /** True while the login screen is shown for the first time since install. */
    public static boolean isFirstOpenApp(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(FLAG_FILE, Context.MODE_PRIVATE);
        return sp.getInt(KEY_LOGIN_IN_COUNT, 0) <= 1;
    }

    public static boolean isFirstUseOpeninstall() {
        return getSharedPreference(FLAG_FILE).getBoolean(KEY_FIRST_OPENINSTALL, true);
    }

    public static void updateIsFirstUseOpeninstall() {
        getSharedPreference(FLAG_FILE).edit().putBoolean(KEY_FIRST_OPENINSTALL, false).apply();
    }

    public static void updateIsConfirmAgreement() {
        getSharedPreference(FLAG_FILE).edit().putBoolean(KEY_CONFIRM_AGREEMENT, true).apply();
    }

    // ---------------- other apps, browser, settings ----------------

    public static boolean checkApkExist(String packageName) {
        return checkHasInstalledApp(app(), packageName);
    }

    public static boolean checkHasInstalledApp(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openPackage(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtil.showToast("未安装该应用");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openUrlInBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("未找到可打开链接的应用");
        }
    }

    public static void openMiniProgram(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.Wechat_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /** Opens this app's page in the system settings, where permissions are granted. */
    public static void startSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    // ---------------- bitmaps ----------------

    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static Bitmap byte2Bitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Halves width and height. */
    public static Bitmap compressMatrix(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.setScale(0.5f, 0.5f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Decodes Base64 image text (a "data:image/...;base64," prefix is skipped); null when it is no image. */
    public static Bitmap stringToBitmap(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            String data = string.startsWith("data:") ? string.substring(string.indexOf(',') + 1) : string;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void saveBitmapToSdCard(Context context, Bitmap bitmap, String name) {
        saveToGallery(context, bitmap, name);
    }

    public static void saveBmp2Gallery(Bitmap bitmap, String name) {
        saveToGallery(app(), bitmap, name);
    }

    /** Returns the saved file's path, or "" when saving failed. */
    public static String saveBmp2GalleryName(Bitmap bitmap, String name) {
        return saveToGallery(app(), bitmap, name);
    }

    private static String saveToGallery(Context context, Bitmap bitmap, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), GALLERY_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File file = new File(dir, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return file.getAbsolutePath();
    }
}
