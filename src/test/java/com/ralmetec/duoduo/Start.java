package com.ralmetec.duoduo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lzy.okgo.OkGo;
import com.ralmetec.duoduo.ui.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/**
 * The start: runs the app in its host, Robolectric, as the manifest declares it (LauncherApplication, then the
 * launcher SplashActivity), with the backend stand-in on its data, and takes a user's actions, one a line, from
 * standard input or from the file named on the command line:
 * {@code show}, {@code tap <id-name or text>}, {@code type <id-name> <text>}, {@code back}, {@code wait <seconds>},
 * {@code shot <file.png>}; the user gives the stand-in's replies with {@code reply <path> <data-json>},
 * {@code fail <path> <code> <msg>} and {@code serve <path> <file>}; in a web page the user follows a link with
 * {@code link <url>} and the page's script calls the app with {@code js <bridge>.<method> <argument>};
 * {@code install <package>} puts another app on the device; {@code pull <view>} drags the view down with a finger,
 * {@code scroll <view>} scrolls it to its end. It prints each request the app sent to the stand-in and each intent it sent outside
 * itself. This class does the host's part only (screen, touch, clock, the activity stack); tests drive the app
 * through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("start.script", args[0]);
        }
        String arch = System.getProperty("os.arch");
        if ("amd64".equals(arch) || "x86_64".equals(arch)) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        Result result = new JUnitCore().run(Request.method(Start.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The program's run: the start's script against the app. */
    @Test
    public void run() throws Exception {
        String script = System.getProperty("start.script", "");
        BufferedReader in = new BufferedReader(script.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(script));
        Start host = new Start();
        host.out = System.out;
        host.out.println("backend stand-in at " + host.backend.base());
        host.launch();
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            host.out.println("> " + line.trim());
            try {
                host.act(line.trim());
            } catch (AssertionError | RuntimeException e) {
                host.out.println("  ! " + e);
                e.printStackTrace();
            }
        }
        host.close();
    }

    /** Thrown where the app ends its process (System.exit). */
    public static class AppExit extends SecurityException {
        AppExit() {
            super("the app ended its process");
        }
    }

    public final BackendServer backend;
    /** Intents the app sent to other apps (the browser, a share, WeChat, an installer...), in order. */
    public final List<Intent> outside = new ArrayList<>();
    /** The activities on the screen, bottom first. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** How the user answers the system's permission questions. */
    public boolean allowPermissions = true;
    private PrintStream out;
    private int printedCalls;
    private Object answeredRequest;
    private CharSequence lastToast;
    public boolean exited;
    /** Where the clock stood when the last run closed. */
    private static long clockStopped;

    public Start() {
        // One process's clock never runs back: a run after another starts where that one's clock stopped.
        long now = android.os.SystemClock.elapsedRealtime();
        if (now <= clockStopped) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(clockStopped - now + 1000));
        }
        backend = BackendServer.start();
        EventBus.getDefault().removeAllStickyEvents();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new AppExit();
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
    }

    /** Opens the app from the launcher. */
    public Start launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), SplashActivity.class);
        open(intent);
        return this;
    }

    /** Opens an app screen by its intent, as the system would (another app's link, a notification). */
    public Start open(Intent intent) {
        startActivity(intent);
        settle();
        return this;
    }

    /** One action of the start's script. */
    public void act(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "show":
                show(words.length > 1 && "all".equals(words[1]));
                break;
            case "tap":
                tap(line.substring(4).trim());
                break;
            case "type":
                type(words[1], words.length > 2 ? words[2] : "");
                break;
            case "back":
                back();
                break;
            case "wait":
                waitFor(Double.parseDouble(words[1]));
                break;
            case "shot":
                shot(words[1]);
                break;
            case "reply":
                backend.reply(words[1], words.length > 2 ? words[2] : "{}");
                break;
            case "fail":
                String[] failure = line.split("\\s+", 4);
                backend.fail(failure[1], Integer.parseInt(failure[2]), failure.length > 3 ? failure[3] : "");
                break;
            case "serve":
                out().println("  at " + backend.serve(words[1], java.nio.file.Files.readAllBytes(
                        java.nio.file.Paths.get(words[2]))));
                break;
            case "link":
                link(words[1]);
                break;
            case "js":
                js(words[1], words.length > 2 ? words[2] : "");
                break;
            case "install":
                install(words[1]);
                break;
            case "pull":
                pull(line.substring(4).trim());
                break;
            case "scroll":
                scroll(line.substring(6).trim());
                break;
            default:
                throw new IllegalArgumentException("no action " + words[0]);
        }
    }

    // ---------------------------------------------------------------- the screen

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("on top: " + (top == null ? "nothing" : top.getClass().getName())
                    + ", not " + type.getName());
        }
        return (T) top;
    }

    /** The dialog showing over the top activity, or null. */
    public Dialog dialog() {
        Activity top = top();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && owner(d) == top) {
                return d;
            }
        }
        return null;
    }

    /** The DialogFragment whose dialog is showing, or null. */
    public DialogFragment dialogFragment() {
        Dialog d = dialog();
        return d == null || !(top() instanceof FragmentActivity) ? null
                : findDialogFragment(((FragmentActivity) top()).getSupportFragmentManager(), d);
    }

    private static DialogFragment findDialogFragment(FragmentManager fm, Dialog d) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) {
                return (DialogFragment) f;
            }
            DialogFragment inner = f.isAdded() ? findDialogFragment(f.getChildFragmentManager(), d) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static Activity owner(Dialog d) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The root the user sees: the showing dialog's window, or the top activity's. */
    public View screen() {
        Dialog d = dialog();
        if (d != null) {
            return d.getWindow().getDecorView();
        }
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** The shown fragments of the top activity, outer ones first. */
    public List<Fragment> fragments() {
        List<Fragment> found = new ArrayList<>();
        if (top() instanceof FragmentActivity) {
            collect(((FragmentActivity) top()).getSupportFragmentManager(), found);
        }
        return found;
    }

    private static void collect(FragmentManager fm, List<Fragment> found) {
        for (Fragment f : fm.getFragments()) {
            if (f.isVisible() && !(f instanceof DialogFragment)) {
                found.add(f);
                collect(f.getChildFragmentManager(), found);
            }
        }
    }

    /** The shown fragment of this type, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : fragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** The views the user sees, in drawing order. */
    public List<View> visibleViews() {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            walk(root, found, true);
        }
        return found;
    }

    private static void walk(View v, List<View> found, boolean onScreen) {
        if (v == null || !v.isShown()) {
            return;
        }
        if (!onScreen || v.getGlobalVisibleRect(new Rect())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                walk(g.getChildAt(i), found, onScreen);
            }
        }
    }

    public static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() < 0x7f000000) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(View v) {
        if (v instanceof WebView) {
            return shadowOf((WebView) v).getLastLoadedUrl();
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            return t == null ? "" : t.toString();
        }
        return null;
    }

    /** The text the user sees or scrolls to, all shown views joined by new lines. */
    public String screenText() {
        StringBuilder sb = new StringBuilder();
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            walk(root, views, false);
        }
        for (View v : views) {
            String t = text(v);
            if (t != null && !t.isEmpty()) {
                sb.append(t).append('\n');
            }
        }
        return sb.toString();
    }

    /** Prints the screen: the views on it, or with all also those scrolled out of it. */
    public void show(boolean all) {
        Activity top = top();
        out().println("  activity: " + (top == null ? "none" : top.getClass().getSimpleName()));
        Dialog d = dialog();
        if (d != null) {
            DialogFragment df = dialogFragment();
            out().println("  dialog: " + (df != null ? df.getClass().getSimpleName() : d.getClass().getSimpleName()));
        }
        StringBuilder names = new StringBuilder();
        for (Fragment f : fragments()) {
            names.append(names.length() == 0 ? "" : ", ").append(f.getClass().getSimpleName());
        }
        if (names.length() > 0) {
            out().println("  fragments: " + names);
        }
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            walk(root, views, !all);
        }
        for (View v : views) {
            String id = idName(v);
            String t = text(v);
            if (id != null || (t != null && !t.isEmpty())) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                out().println("    " + (id == null ? "-" : id) + " " + v.getClass().getSimpleName() + " " + r.toShortString()
                        + (t == null ? "" : " \"" + t.replace("\n", "\\n") + "\""));
            }
        }
    }

    // ---------------------------------------------------------------- touch

    /** The view the user means by an id name or a text: on screen first, then anywhere shown (scrolled to). */
    public View find(String what) {
        View found = find(what, true);
        if (found == null) {
            found = find(what, false);
        }
        if (found == null) {
            throw new AssertionError("no view \"" + what + "\" on " + describeTop());
        }
        return found;
    }

    /** Whether a view with this id name or text is shown. */
    public boolean has(String what) {
        return find(what, false) != null;
    }

    private View find(String what, boolean onScreen) {
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            walk(root, views, onScreen);
        }
        View byText = null;
        View byPart = null;
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i);
            if (what.equals(idName(v))) {
                return v;
            }
            String t = text(v);
            if (t != null && byText == null && t.trim().equals(what)) {
                byText = v;
            }
            if (t != null && byPart == null && t.contains(what)) {
                byPart = v;
            }
        }
        return byText != null ? byText : byPart;
    }

    private String describeTop() {
        Dialog d = dialog();
        return (top() == null ? "no activity" : top().getClass().getSimpleName())
                + (d == null ? "" : " (dialog " + d.getClass().getSimpleName() + ")");
    }

    /** Taps the view (or the nearest clickable one around it). */
    public Start tap(String what) {
        return tap(find(what));
    }

    public Start tap(View view) {
        View target = view;
        while (target != null && !target.isClickable() && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        final View clicked = target != null ? target : view;
        guard(clicked::performClick);
        settle();
        return this;
    }

    /** Types text into the field with this id name, as the keyboard would. */
    public Start type(String id, String text) {
        TextView field = (TextView) find(id);
        guard(() -> {
            field.requestFocus();
            field.setText(text);
        });
        settle();
        return this;
    }

    /** The system back key, to the dialog showing or the top activity. */
    public Start back() {
        Dialog d = dialog();
        guard(() -> {
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                if (d != null) {
                    d.dispatchKeyEvent(key);
                } else if (top() != null) {
                    top().dispatchKeyEvent(key);
                }
            }
        });
        settle();
        return this;
    }

    /** Lets time pass: the app's clock and timers run. */
    public Start waitFor(double seconds) {
        long left = (long) (seconds * 1000);
        while (left > 0 && !exited) {
            long step = Math.min(left, 100);
            guard(() -> ShadowLooper.idleMainLooper(step, java.util.concurrent.TimeUnit.MILLISECONDS));
            left -= step;
            settle();
        }
        return this;
    }

    /** Writes a picture of the screen, where the host's graphics can draw one. */
    public void shot(String file) throws Exception {
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            out().println("  cannot: this machine's graphics draw no picture (x86_64 only)");
            return;
        }
        View root = screen();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        out().println("  wrote " + file);
    }

    private void guard(Runnable action) {
        try {
            action.run();
        } catch (AppExit e) {
            ended();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof AppExit) {
                ended();
            } else {
                throw e;
            }
        }
    }

    private void ended() {
        exited = true;
        out().println("  the app ended its process");
        while (!stack.isEmpty()) {
            destroy(stack.remove(stack.size() - 1));
        }
    }

    // ---------------------------------------------------------------- the activity stack and the clock

    /** Runs what is due on the main thread until the app is idle: replies arrive, screens open and close. */
    public Start settle() {
        long until = System.nanoTime() + 20_000_000_000L;
        while (System.nanoTime() < until && !exited) {
            final boolean[] moved = {false};
            guard(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                moved[0] = startedActivities() | finishedActivities() | permissionRequests();
            });
            boolean busy = OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0
                    || OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() > 0;
            if (!moved[0] && !busy && shadowOf(Looper.getMainLooper()).isIdle()) {
                break;
            }
            if (busy) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        report();
        return this;
    }

    private void report() {
        List<BackendServer.Call> calls = backend.calls();
        for (int i = printedCalls; i < calls.size(); i++) {
            out().println("  -> " + calls.get(i));
        }
        printedCalls = calls.size();
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            out().println("  toast: " + toast);
        }
        lastToast = toast;
    }

    private PrintStream out() {
        if (out == null) {
            out = new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                }
            });
        }
        return out;
    }

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The system's permission question on the top activity, answered as the user chose (allowPermissions). */
    private boolean permissionRequests() {
        Activity top = top();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (request == null || request == answeredRequest) {
            return false;
        }
        answeredRequest = request;
        int[] results = new int[request.requestedPermissions.length];
        if (allowPermissions) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        }
        out().println("  system: " + (allowPermissions ? "allowed " : "refused ")
                + String.join(", ", request.requestedPermissions));
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    private boolean startedActivities() {
        boolean moved = false;
        for (Intent intent; (intent = shadowOf(app()).getNextStartedActivity()) != null; ) {
            startActivity(intent);
            moved = true;
        }
        return moved;
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        ActivityInfo info = null;
        ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo resolved = app().getPackageManager().resolveActivity(intent, 0);
            if (resolved != null && resolved.activityInfo != null
                    && app().getPackageName().equals(resolved.activityInfo.packageName)) {
                info = resolved.activityInfo;
                component = new ComponentName(info.packageName, info.name);
            }
        } else {
            try {
                info = app().getPackageManager().getActivityInfo(component, 0);
            } catch (Exception e) {
                info = null;
            }
        }
        Class<? extends Activity> type = null;
        if (info != null) {
            try {
                type = (Class<? extends Activity>) Class.forName(component.getClassName());
            } catch (ClassNotFoundException e) {
                type = null;
            }
        }
        if (type == null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            return; // the system's permission question: answered in permissionRequests
        }
        if (type == null) {
            outside.add(intent);
            out().println("  => intent out: " + intent.toUri(0));
            if (android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction()) && top() != null) {
                // the system's page for drawing over other apps: the user switches it as allowPermissions says
                org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(allowPermissions);
                shadowOf(top()).receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                destroy(stack.remove(stack.size() - 1));
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == type
                        && (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TOP || i == stack.size() - 1)) {
                    while (stack.size() > i + 1) {
                        ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                        above.get().finish();
                        destroy(above);
                    }
                    ActivityController<? extends Activity> existing = stack.get(i);
                    existing.newIntent(intent);
                    if (existing.get().isFinishing()) {
                        return;
                    }
                    resume(existing);
                    return;
                }
            }
        }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            below.pause();
        }
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent);
        stack.add(next);
        next.setup();
        if (stack.size() > 1) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 2);
            if (!below.get().isFinishing()) {
                below.stop();
            }
        }
    }

    private boolean finishedActivities() {
        boolean moved = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                stack.remove(i);
                boolean wasTop = i == stack.size();
                Activity finished = c.get();
                destroy(c);
                moved = true;
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    deliverResult(finished, below.get());
                    resume(below);
                }
            }
        }
        return moved;
    }

    private static void deliverResult(Activity finished, Activity caller) {
        Intent started = finished.getIntent();
        try {
            shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (RuntimeException e) {
            // not started for a result
        }
    }

    private void resume(ActivityController<? extends Activity> c) {
        Activity a = c.get();
        if (a.isFinishing() || a.isDestroyed()) {
            return;
        }
        try {
            c.restart();
        } catch (RuntimeException e) {
            // already started
        }
        c.resume().topActivityResumed(true);
    }

    private static void destroy(ActivityController<? extends Activity> c) {
        try {
            c.pause();
        } catch (RuntimeException ignored) {
            // not resumed
        }
        try {
            c.stop();
        } catch (RuntimeException ignored) {
            // not started
        }
        try {
            c.destroy();
        } catch (RuntimeException ignored) {
            // already destroyed
        }
    }

    /** Closes every screen, as when the process ends; a test's last step. */
    public void close() {
        clockStopped = android.os.SystemClock.elapsedRealtime();
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            c.get().finish();
            destroy(c);
        }
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        EventBus.getDefault().removeAllStickyEvents();
        System.setSecurityManager(null);
    }

    // ---------------------------------------------------------------- windows over other apps

    /** What the user sees: the screen, and above it the windows the app shows over other apps. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(screen());
        roots.addAll(overlays());
        return roots;
    }

    /** The windows the app shows over other apps (they need the overlay permission), oldest first. */
    public List<View> overlays() {
        List<View> found = new ArrayList<>();
        Object windowManager = app().getSystemService(android.content.Context.WINDOW_SERVICE);
        org.robolectric.shadows.ShadowWindowManagerImpl shadow = org.robolectric.shadow.api.Shadow.extract(windowManager);
        for (View v : shadow.getViews()) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (params instanceof android.view.WindowManager.LayoutParams && v.isAttachedToWindow()
                    && ((android.view.WindowManager.LayoutParams) params).type
                    == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                found.add(v);
            }
        }
        return found;
    }

    // ---------------------------------------------------------------- the web page on screen

    /** The web page the user sees (the last one shown), or null. */
    public WebView webView() {
        WebView found = null;
        for (View root : roots()) {
            List<View> views = new ArrayList<>();
            walk(root, views, false);
            for (View v : views) {
                if (v instanceof WebView) {
                    found = (WebView) v;
                }
            }
        }
        return found;
    }

    /** The user taps a link to url in the page: the page's client decides, else the page goes there. */
    public Start link(String url) {
        WebView page = webView();
        if (page == null) {
            throw new AssertionError("no web page on " + describeTop());
        }
        android.net.Uri uri = android.net.Uri.parse(url);
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        guard(() -> {
            android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
            if (client == null || !client.shouldOverrideUrlLoading(page, request)) {
                page.loadUrl(url);
            }
        });
        settle();
        return this;
    }

    /** The page's script calls the app's bridge: {@code name.method} with one argument; prints what the app
     * then runs in the page. */
    public Start js(String call, String argument) throws Exception {
        WebView page = webView();
        if (page == null) {
            throw new AssertionError("no web page on " + describeTop());
        }
        String[] parts = call.split("\\.", 2);
        Object bridge = shadowOf(page).getJavascriptInterface(parts[0]);
        if (bridge == null) {
            throw new AssertionError("the page has no bridge " + parts[0]);
        }
        java.lang.reflect.Method method = bridge.getClass().getMethod(parts[1], String.class);
        String before = shadowOf(page).getLastEvaluatedJavascript();
        guard(() -> {
            try {
                method.invoke(bridge, argument);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                        : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        settle();
        String after = shadowOf(page).getLastEvaluatedJavascript();
        if (after != null && !after.equals(before)) {
            out().println("  => page: " + after);
        }
        return this;
    }

    /** The device has this app installed (another app the program looks for, e.g. WeChat). */
    public Start install(String packageName) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
        return this;
    }

    // ---------------------------------------------------------------- finger moves

    /** A finger drags the view (id name or text) down by 400 px and lets go, as to refresh a list. */
    public Start pull(String what) {
        View view = find(what);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + Math.min(view.getHeight(), 80) / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        guard(() -> {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 16,
                        android.view.MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
            }
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 176, android.view.MotionEvent.ACTION_UP,
                    x, y + 400, 0));
        });
        settle();
        return this;
    }

    /** The user scrolls the view (id name or text; or the scrolling view around it) to its end. */
    public Start scroll(String what) {
        View view = find(what);
        while (view != null && !view.canScrollVertically(1) && !view.canScrollVertically(-1)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("\"" + what + "\" does not scroll");
        }
        final View scrolling = view;
        for (int i = 0; i < 50 && scrolling.canScrollVertically(1); i++) {
            guard(() -> {
                scrolling.scrollBy(0, Math.max(1, scrolling.getHeight()));
                // the frame drawn after a scroll tells the window's scroll listeners
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(scrolling.getViewTreeObserver(),
                        "dispatchOnScrollChanged");
            });
            waitFor(0.05);
        }
        waitFor(0.1);
        return this;
    }
}
