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
 * {@code fail <path> <code> <msg>} and {@code serve <path> <file>}; other apps and the device answer with
 * {@code wechat install|<code>|cancel}, {@code photo <file>} (picked in the system's picker), {@code js <json>} (the web
 * page on screen calls window.android) and {@code network mobile|wifi|off}. It prints each request the app sent to
 * the stand-in, each intent it sent outside itself and each script it handed a web page. This class does the host's part only (screen, touch, clock, the activity stack); tests drive the app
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
    private int printedScripts;
    public boolean exited;

    /** The device's clock when the last run ended: it runs on from one run of the app to the next. */
    private static long deviceClock;

    public Start() {
        long now = android.os.SystemClock.uptimeMillis();
        if (now < deviceClock) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(deviceClock - now + 60_000));
        }
        backend = BackendServer.start();
        EventBus.getDefault().removeAllStickyEvents();
        PageScripts.RUN.clear();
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
            case "wechat":
                wechat(words.length > 1 ? words[1] : "");
                break;
            case "network":
                network(words[1]);
                break;
            case "js":
                js(line.substring(2).trim());
                break;
            case "photo":
                photo(line.substring(5).trim());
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
        walk(screen(), found, true);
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
        walk(screen(), views, false);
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
        walk(screen(), views, !all);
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
        walk(screen(), views, onScreen);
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
        int naps = 0; // the app's clock stands still here: at most about 20 s of real time busy
        boolean quiet = false;
        while (System.nanoTime() < until && naps < 4000 && !exited) {
            final boolean[] moved = {false};
            guard(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                moved[0] = startedActivities() | finishedActivities() | permissionRequests();
            });
            boolean busy = OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0
                    || OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() > 0
                    || workingInBackground();
            if (!moved[0] && !busy && shadowOf(Looper.getMainLooper()).isIdle()) {
                if (quiet) {
                    break;
                }
                quiet = true; // idle twice, 10 ms apart: a background task just handed on has started
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                continue;
            }
            quiet = false;
            if (busy) {
                naps++;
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

    /**
     * Whether one of the app's background threads (a compression, an upload...) is at work: running, not waiting
     * for a queue, a timer or the network.
     */
    private static boolean workingInBackground() {
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        Thread[] threads = new Thread[group.activeCount() + 16];
        int n = group.enumerate(threads, true);
        for (int i = 0; i < n; i++) {
            Thread t = threads[i];
            Thread.State state = t.getState();
            if (t == Thread.currentThread() || (state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED)) {
                continue;
            }
            StackTraceElement[] stack = t.getStackTrace();
            String at = stack.length == 0 ? "" : stack[0].getClassName();
            boolean waiting = stack.length > 0 && stack[0].isNativeMethod()
                    && (at.startsWith("sun.nio.") || at.startsWith("java.net.") || at.startsWith("sun.net."));
            if (stack.length > 0 && !waiting) {
                return true;
            }
        }
        return false;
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
        for (; printedScripts < PageScripts.RUN.size(); printedScripts++) {
            out().println("  => page script: " + PageScripts.RUN.get(printedScripts));
        }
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
                moved = true;
                if (wasTop && !stack.isEmpty()) {
                    // as the system does: the finished page pauses, the page below comes back, then the
                    // finished one stops and is destroyed
                    try {
                        c.pause();
                    } catch (RuntimeException ignored) {
                        // not resumed
                    }
                    // the result goes to the page below that stays (a page that finishes at the same time is
                    // passed over); it comes back when no finishing page is left above it
                    int stays = stack.size() - 1;
                    while (stays > 0 && stack.get(stays).get().isFinishing()) {
                        stays--;
                    }
                    ActivityController<? extends Activity> below = stack.get(stays);
                    deliverResult(finished, below.get());
                    if (stays == stack.size() - 1) {
                        resume(below);
                    }
                }
                destroy(c);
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
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            c.get().finish();
            destroy(c);
        }
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        EventBus.getDefault().removeAllStickyEvents();
        System.setSecurityManager(null);
        deviceClock = android.os.SystemClock.uptimeMillis();
    }

    // ---------------------------------------------------------------- WeChat, another app on the device

    /**
     * WeChat's part. {@code wechat install}: WeChat is on the device (its package, signed with the certificate
     * its SDK knows). {@code wechat <code>}: WeChat answers the last request the app sent it, the user granting
     * with this code; {@code wechat cancel}: the user declines. The answer comes in the SDK's own intent form to
     * the app's wxapi.WXEntryActivity, as WeChat sends it.
     */
    public Start wechat(String what) throws Exception {
        String wechat = "com.tencent.mm";
        if ("install".equals(what)) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = wechat;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = wechat;
            java.lang.reflect.Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                    .getDeclaredField("WX_APP_SIGNATURE");
            certificate.setAccessible(true);
            info.signatures = new android.content.pm.Signature[]{
                    new android.content.pm.Signature((String) certificate.get(null))};
            shadowOf(app().getPackageManager()).installPackage(info);
            return this;
        }
        Intent request = null;
        for (Intent sent : outside) {
            if (sent.getComponent() != null && wechat.equals(sent.getComponent().getPackageName())) {
                request = sent;
            }
        }
        if (request == null || request.getExtras() == null) {
            throw new AssertionError("WeChat got no request from the app");
        }
        android.os.Bundle asked = request.getExtras();
        com.tencent.mm.opensdk.modelbase.BaseResp resp;
        if (asked.getInt("_wxapi_command_type") == com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_SENDAUTH) {
            com.tencent.mm.opensdk.modelmsg.SendAuth.Req req = new com.tencent.mm.opensdk.modelmsg.SendAuth.Req(asked);
            com.tencent.mm.opensdk.modelmsg.SendAuth.Resp auth = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
            auth.code = "cancel".equals(what) ? null : what;
            auth.state = req.state;
            resp = auth;
        } else {
            resp = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
        }
        resp.transaction = asked.getString("_wxapi_basereq_transaction");
        resp.errCode = "cancel".equals(what) ? com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL
                : com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK;
        android.os.Bundle answer = new android.os.Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = asked.getString("_mmessage_appPackage");
        args.content = String.valueOf(asked.getString("_mmessage_content")).replace("sendreq", "sendresp");
        args.bundle = answer;
        args.launchMode = 1; // started as an activity, not through a pending intent
        android.content.Context fromWechat = new android.content.ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return wechat;
            }
        };
        guard(() -> {
            if (!com.tencent.mm.opensdk.channel.MMessageActV2.send(fromWechat, args)) {
                throw new AssertionError("WeChat could not answer the app");
            }
        });
        settle();
        return this;
    }

    /** The device's connection: {@code network mobile} (mobile data), {@code wifi} or {@code off}. */
    public Start network(String kind) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo("off".equals(kind) ? null : org.robolectric.shadows.ShadowNetworkInfo
                .newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, "wifi".equals(kind)
                        ? android.net.ConnectivityManager.TYPE_WIFI : android.net.ConnectivityManager.TYPE_MOBILE,
                        0, true, android.net.NetworkInfo.State.CONNECTED));
        return this;
    }

    /**
     * The script of the web page on screen calls the app's bridge, {@code window.android}, with this JSON, as the
     * H5 page does; the call runs on a thread of its own, as a WebView's bridge calls do.
     */
    public Start js(String json) throws Exception {
        WebView page = page();
        Object bridge = page == null ? null : shadowOf(page).getJavascriptInterface("android");
        if (bridge == null) {
            throw new AssertionError("no page with window.android on " + describeTop());
        }
        java.lang.reflect.Method call = null;
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (m.isAnnotationPresent(android.webkit.JavascriptInterface.class) && m.getParameterCount() == 1) {
                call = m;
            }
        }
        final java.lang.reflect.Method bridgeCall = call;
        final Throwable[] failed = {null};
        Thread javaBridge = new Thread(() -> {
            try {
                bridgeCall.invoke(bridge, json);
            } catch (java.lang.reflect.InvocationTargetException e) {
                failed[0] = e.getCause();
            } catch (Exception e) {
                failed[0] = e;
            }
        }, "JavaBridge");
        javaBridge.start();
        javaBridge.join();
        if (failed[0] instanceof AppExit) {
            ended();
        } else if (failed[0] != null) {
            throw new AssertionError("the page's call failed", failed[0]);
        }
        settle();
        return this;
    }

    /** The scripts the app's code handed to its web pages (nativeCallJs...), in order. */
    public List<String> pageScripts() {
        return new ArrayList<>(PageScripts.RUN);
    }

    /** The host's WebView: it keeps every script the app hands to a page, in order. */
    @org.robolectric.annotation.Implements(WebView.class)
    public static class PageScripts extends org.robolectric.shadows.ShadowWebView {
        static final List<String> RUN = java.util.Collections.synchronizedList(new ArrayList<>());

        @Override
        @org.robolectric.annotation.Implementation
        protected void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            RUN.add(script);
        }
    }

    private WebView page() {
        List<View> views = new ArrayList<>();
        walk(screen(), views, false);
        WebView page = null;
        for (View v : views) {
            if (v instanceof WebView) {
                page = (WebView) v;
            }
        }
        return page;
    }

    /**
     * The user picks this photo (a file of this machine, put into the device's pictures) in the system's picker
     * that the app opened (ACTION_GET_CONTENT); it comes back as the result of the screen that asked.
     */
    public Start photo(String file) throws Exception {
        Intent asked = null;
        for (Intent sent : outside) {
            Intent inner = Intent.ACTION_CHOOSER.equals(sent.getAction())
                    ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
            if (inner != null && Intent.ACTION_GET_CONTENT.equals(inner.getAction())) {
                asked = sent;
            }
        }
        if (asked == null || top() == null) {
            throw new AssertionError("no picker open");
        }
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        java.io.File picked = new java.io.File(pictures, new java.io.File(file).getName());
        java.nio.file.Files.copy(java.nio.file.Paths.get(file), picked.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Intent result = new Intent().setData(android.net.Uri.fromFile(picked));
        Activity caller = top();
        Intent request = asked;
        guard(() -> shadowOf(caller).receiveResult(request, Activity.RESULT_OK, result));
        settle();
        return this;
    }
}
