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
import com.ralmetec.duoduo.config.Constants;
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
 * {@code fail <path> <code> <msg>} and {@code serve <path> <file>}; {@code pull <id-name>} and
 * {@code scroll <id-name>} drag a list down to refresh it or scroll it to its end; the page on the screen acts with
 * {@code page <json>} (its script calls window.android.callAndroid) or {@code page <url>} (it follows a link), and the
 * push server sends with {@code push <message|notification|open> [alias] <extras-json>}; other apps and the device
 * answer with {@code wechat install|<code>|cancel}, {@code photo <file>} (picked in the system's picker) and
 * {@code network mobile|wifi|off}; {@code restart} closes the app and opens it again. It prints each request the
 * app sent to the stand-in, each intent it sent outside itself and each script it handed a web page.
 * This class does the host's part only (screen, touch, clock, the activity stack); tests drive the app through it too.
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
        boolean launched = false;
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            host.out.println("> " + line.trim());
            if (!launched && !line.matches("\\s*(reply|fail|serve)\\s.*")) {
                // replies given before the first action answer the start itself
                launched = true;
                host.launch();
            }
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
    private int printedLogs = com.aliyun.sls.android.producer.LogProducerClient.sent().size();
    private Object answeredRequest;
    private CharSequence lastToast;
    private int printedScripts;
    public boolean exited;

    /**
     * The device's clock where the last run in this process left it. Robolectric starts each test's clock afresh
     * while the app's static fields (the double-tap guard, cooldowns) live on, so each run goes on from there,
     * as one device's clock would.
     */
    private static long clockReached;

    public Start() {
        if (android.os.SystemClock.uptimeMillis() < clockReached) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(
                    Duration.ofMillis(clockReached - android.os.SystemClock.uptimeMillis() + 60_000));
        }
        backend = BackendServer.start();
        EventBus.getDefault().removeAllStickyEvents();
        PageScripts.RUN.clear();
        // Robolectric keeps the install-apps setting across tests: a new device starts with it off
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(false);
        freshProcess();
        shadowOf((android.hardware.SensorManager) app().getSystemService(android.content.Context.SENSOR_SERVICE))
                .addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        // the device plays any clip it is given, each 30 s long
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30_000, 0));
        if (Boolean.getBoolean("start.trace")) {
            out = System.out; // a test's walk printed as the start prints it (mvn test -Dstart.trace=true)
        }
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

    /**
     * Robolectric keeps one class loader for many tests, so static state from an earlier test's process would stay:
     * ButterKnife's click guard, re-armed by a task on the main looper, the app's double-click guard and FileProvider's
     * folders must start as in a new process.
     */
    private static void freshProcess() {
        try {
            java.lang.reflect.Field armed = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            armed.setAccessible(true);
            armed.setBoolean(null, true);
            // the app's own double-click guard keeps the last click's time of the clock that starts again here
            java.lang.reflect.Field last = com.lib.common.utils.NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE);
            // FileProvider keeps the folders it found, which were an earlier test's temporary ones
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
            case "failwith": // failwith <path> <code> <data-json> <msg>: a refusal that still carries data
                String[] refusal = line.split("\\s+", 5);
                backend.fail(refusal[1], Integer.parseInt(refusal[2]), refusal.length > 4 ? refusal[4] : "", refusal[3]);
                break;
            case "restart": // the user closes the app and opens it again from the launcher
                restart();
                break;
            case "install": // install <package>: another app is on the device from now on
                install(words[1]);
                break;
            case "load": // load <url>: the shown page goes to url (a link on it, its server's redirect)
                load(words[1]);
                break;
            case "serve":
                out().println("  at " + backend.serve(words[1], java.nio.file.Files.readAllBytes(
                        java.nio.file.Paths.get(words[2]))));
                break;
            case "pull":
                pull(words[1]);
                break;
            case "copy":
                copy(line.substring(4).trim());
                break;
            case "scroll":
                scroll(words[1]);
                break;
            case "page": // {stand-in} in it stands for the stand-in's host:port, as in reply
                page(line.substring(4).trim().replace("{stand-in}", backend.base().replaceFirst("^\\w+://", "")));
                break;
            case "wechat":
                wechat(words.length > 1 ? words[1] : "");
                break;
            case "network":
                network(words[1]);
                break;
            case "photo":
                photo(line.substring(5).trim());
                break;
            case "push":
                String[] push = line.split("\\s+", 4);
                boolean addressed = push.length > 3 && !push[2].startsWith("{");
                push(push[1], addressed ? push[2] : null, addressed ? push[3] : line.split("\\s+", 3)[2]);
                break;
            case "shake": // the user shakes the phone (its accelerometer)
                shake();
                break;
            case "choose": // the shown page asks for a file (its <input type=file>)
                choose();
                break;
            case "pick": // pick <uri>: the user picks this item in the system's picker the app opened (none: backs out)
                pick(words.length > 1 ? words[1] : null);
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
        walkScreen(found, true);
        return found;
    }

    /** Walks the screen, then the windows over it (windowsOver). */
    private void walkScreen(List<View> found, boolean onScreen) {
        walk(screen(), found, onScreen);
        for (View w : windowsOver()) {
            walk(w, found, onScreen);
        }
    }

    /** The app's windows over the screen: those over other apps, and panels (a popup) over the top activity. */
    public List<View> windowsOver() {
        List<View> found = new ArrayList<>();
        Activity top = top();
        android.os.IBinder token = top == null ? null : top.getWindow().getDecorView().getWindowToken();
        Object windowManager = app().getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(windowManager)).getViews()) {
            if (v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                android.view.WindowManager.LayoutParams p = (android.view.WindowManager.LayoutParams) v.getLayoutParams();
                boolean overApps = p.type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                boolean panel = p.type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW
                        && p.type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW && token != null && p.token == token;
                if (overApps || panel) {
                    found.add(v);
                }
            }
        }
        return found;
    }

    private static void walk(View v, List<View> found, boolean onScreen) {
        if (v == null || !v.isShown()) {
            return;
        }
        // Robolectric's WebView draws nothing and takes no size: shown is enough
        if (!onScreen || v.getGlobalVisibleRect(new Rect()) || v instanceof WebView) {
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
        walkScreen(views, false);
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
        walkScreen(views, !all);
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
    /** A view's n-th child, one that has no name (a picture in a grid): id-name#n. */
    private static final java.util.regex.Pattern CHILD = java.util.regex.Pattern.compile("(.+)#(\\d+)");

    public View find(String what) {
        java.util.regex.Matcher child = CHILD.matcher(what);
        if (child.matches()) {
            return ((ViewGroup) find(child.group(1))).getChildAt(Integer.parseInt(child.group(2)));
        }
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
        walkScreen(views, onScreen);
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

    /** Taps the view (or the nearest clickable one around it), or the link with this text inside a text. */
    public Start tap(String what) {
        pace();
        View view = find(what);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text instanceof android.text.Spanned && view.isShown() && view.isEnabled()) {
            // a link inside a text (a clickable span): the tap lands on it
            android.text.Spanned spanned = (android.text.Spanned) text;
            for (android.text.style.ClickableSpan link : spanned.getSpans(0, spanned.length(),
                    android.text.style.ClickableSpan.class)) {
                String linked = spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString();
                if (linked.contains(what) || what.contains(linked)) {
                    guard(() -> link.onClick(view));
                    settle();
                    return this;
                }
            }
        }
        return click(view);
    }

    /** Taps this view (or the nearest clickable one around it). */
    public Start tap(View view) {
        pace();
        return click(view);
    }

    private Start click(View view) {
        View target = view;
        while (target != null && !target.isClickable() && !target.hasOnClickListeners()
                && !(target.getParent() instanceof android.widget.AdapterView)) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        final View clicked = target != null ? target : view;
        if (!pressable(clicked)) {
            return this;
        }
        if (clicked.getParent() instanceof android.widget.AdapterView && !clicked.hasOnClickListeners()) {
            // an item of a list (a dialog's choices...): the list reports its click
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) clicked.getParent();
            int position = list.getPositionForView(clicked);
            guard(() -> list.performItemClick(clicked, position, list.getItemIdAtPosition(position)));
        } else {
            guard(clicked::performClick);
        }
        settle();
        return this;
    }

    /** Whether a finger can press the view: one disabled or not shown takes no tap (the host says so). */
    private boolean pressable(View view) {
        String not = !view.isShown() ? "not shown" : !view.isEnabled() ? "disabled" : null;
        if (not != null) {
            out().println("  cannot tap " + (idName(view) == null ? view.getClass().getSimpleName() : idName(view))
                    + ": " + not);
        }
        return not == null;
    }

    /** Types text into the field with this id name, as the keyboard would. */
    public Start type(String id, String text) {
        pace();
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
        pace();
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

    /** A user's touches come about a second apart: the app's clock runs that long first. */
    private void pace() {
        guard(() -> ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS));
        settle();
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
        int calm = 0;
        while (System.nanoTime() < until && !exited && calm < 2) {
            final boolean[] moved = {false};
            guard(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                moved[0] = startedActivities() | finishedActivities() | permissionRequests();
            });
            okhttp3.Dispatcher okGo = OkGo.getInstance().getOkHttpClient().dispatcher();
            boolean busy = okGo.queuedCallsCount() > 0 || okGo.runningCallsCount() > 0
                    || httpRunning() || !backend.quiet(20) || loadingOrUploading() || workingInBackground();
            // idle twice in a row: a call just handed to a client's thread shows on the next look
            calm = !moved[0] && !busy && shadowOf(Looper.getMainLooper()).isIdle() ? calm + 1 : 0;
            if (calm != 1 && !busy) {
                continue;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        report();
        return this;
    }

    /** Whether any OkHttp client is running a call (its thread bears the call's URL until the callback returned). */
    private static boolean httpRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether an image load (Glide) or an upload (the OSS SDK) is working on its own threads; its result then
     * reaches the main thread like a reply does. A hand-off between two such threads is waited out.
     */
    private static boolean loadingOrUploading() {
        for (int look = 0; look < 2; look++) {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if ((t.getName().startsWith("glide-") || t.getName().startsWith("oss-"))
                        && t.getState() == Thread.State.RUNNABLE) {
                    return true;
                }
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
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
        List<java.util.Map<String, String>> logs = com.aliyun.sls.android.producer.LogProducerClient.sent();
        for (int i = printedLogs; i < logs.size(); i++) {
            out().println("  <= sls " + logs.get(i).get("eventList"));
        }
        printedLogs = logs.size();
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            out().println("  toast: " + toast);
        }
        lastToast = toast;
        for (; printedScripts < PageScripts.RUN.size(); printedScripts++) {
            out().println("  page <= " + PageScripts.RUN.get(printedScripts));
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
        // Robolectric hands the started intents back newest first: the system starts them in their order
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app()).getNextStartedActivity()) != null; ) {
            started.add(0, intent);
        }
        for (Intent intent : started) {
            startActivity(intent);
        }
        return !started.isEmpty();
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
            // the system's pages for drawing over other apps and for installing apps: the user switches them as
            // allowPermissions says and comes back
            if (android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction()) && top() != null) {
                org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(allowPermissions);
                shadowOf(top()).receiveResult(intent, Activity.RESULT_CANCELED, null);
            } else if (android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction())
                    && top() != null) {
                shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(allowPermissions);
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
                    pause(existing);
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
            pause(stack.get(stack.size() - 1));
        }
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent);
        stack.add(next);
        next.setup();
        states.put(next.get(), "resumed");
        if (stack.size() > 1) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 2);
            if (!below.get().isFinishing()) {
                stop(below);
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
                    // as the system does: the finishing screen pauses, the one below comes back, then the first ends
                    pause(c);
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

    /** Each screen's place in its lifecycle: resumed, paused or stopped (destroyed ones are gone). */
    private final java.util.Map<Activity, String> states = new java.util.HashMap<>();

    private void resume(ActivityController<? extends Activity> c) {
        Activity a = c.get();
        if (a.isFinishing() || a.isDestroyed()) {
            return;
        }
        if ("stopped".equals(states.get(a))) {
            c.restart();
        }
        if (!"resumed".equals(states.get(a))) {
            c.resume().topActivityResumed(true);
        }
        states.put(a, "resumed");
    }

    private void pause(ActivityController<? extends Activity> c) {
        if ("resumed".equals(states.get(c.get()))) {
            c.pause();
            states.put(c.get(), "paused");
        }
    }

    private void stop(ActivityController<? extends Activity> c) {
        pause(c);
        if ("paused".equals(states.get(c.get()))) {
            c.stop();
            states.put(c.get(), "stopped");
        }
    }

    private void destroy(ActivityController<? extends Activity> c) {
        try {
            stop(c);
            c.destroy();
        } catch (RuntimeException ignored) {
            // a screen that failed on its way: the host goes on
        }
        states.remove(c.get());
    }

    /** The process ends and the user opens the app again from the launcher (what was stored stays). */
    public Start restart() {
        exited = false;
        freshProcess();
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            c.get().finish();
            destroy(c);
        }
        return launch();
    }

    // ---------------------------------------------------------------- the page's script and the push server

    /** The WebView showing in the top activity (a dialog may be over it), or null. */
    public WebView webView() {
        List<View> views = new ArrayList<>();
        walk(top() == null ? null : top().getWindow().getDecorView(), views, false);
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i) instanceof WebView) {
                return (WebView) views.get(i);
            }
        }
        return null;
    }

    /**
     * The page on the screen acts as its script would: a JSON is handed to window.android.callAndroid (see bridge),
     * anything else is a link it follows (its WebViewClient decides, else the WebView loads it).
     */
    public Start page(String what) {
        if (what.startsWith("{")) {
            return bridge(what);
        }
        WebView page = webView();
        if (page == null) {
            throw new AssertionError("no page on " + describeTop());
        }
        guard(() -> {
            android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
            if (client == null || !client.shouldOverrideUrlLoading(page, what)) {
                page.loadUrl(what);
            }
        });
        settle();
        return this;
    }

    /**
     * The push server sends a message (kind message), a notification (kind notification) or the user opens one (kind
     * open), with these extras, to the install that bound alias (null: to every install), through the JPush stand-in.
     */
    public Start push(String kind, String alias, String extras) {
        String action = "message".equals(kind) ? "cn.jpush.android.intent.MESSAGE_RECEIVED"
                : "notification".equals(kind) ? "cn.jpush.android.intent.NOTIFICATION_RECEIVED"
                : "open".equals(kind) ? "cn.jpush.android.intent.NOTIFICATION_OPENED" : null;
        if (action == null) {
            throw new IllegalArgumentException("push message, notification or open, not " + kind);
        }
        org.json.JSONObject json;
        try {
            json = new org.json.JSONObject(extras);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException("not JSON: " + extras, e);
        }
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("cn.jpush.android.EXTRA", extras);
        bundle.putString("cn.jpush.android.MESSAGE", json.optString("content"));
        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", json.optString("title"));
        bundle.putString("cn.jpush.android.ALERT", json.optString("content"));
        bundle.putInt("cn.jpush.android.NOTIFICATION_ID", extras.hashCode());
        final boolean[] delivered = {false};
        guard(() -> delivered[0] = cn.jpush.android.service.JCommonService.deliver(app(), alias, action, bundle));
        out().println("  push " + (delivered[0] ? "delivered" : "not delivered"));
        settle();
        return this;
    }

    /** Closes every screen, as when the process ends; a test's last step. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            c.get().finish();
            destroy(c);
        }
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        // what is due runs (ButterKnife's click guard turns itself on again in a posted task)
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException ignored) {
            // a screen's task after its end
        }
        EventBus.getDefault().removeAllStickyEvents();
        System.setSecurityManager(null);
        clockReached = android.os.SystemClock.uptimeMillis();
    }

    /**
     * The shown page goes to url, as a link on it or its server's redirect takes it: the page's WebViewClient is
     * asked first and may keep the URL from the WebView; otherwise the page loads it.
     */
    public Start load(String url) {
        List<View> views = new ArrayList<>();
        walk(screen(), views, false);
        WebView page = null;
        for (View v : views) {
            if (v instanceof WebView) {
                page = (WebView) v;
            }
        }
        if (page == null) {
            throw new AssertionError("no page on " + describeTop());
        }
        final WebView web = page;
        final android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            @Override
            public android.net.Uri getUrl() {
                return android.net.Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return true;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public java.util.Map<String, String> getRequestHeaders() {
                return new java.util.HashMap<>();
            }
        };
        guard(() -> {
            android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
            if (client == null || !client.shouldOverrideUrlLoading(web, request)) {
                web.loadUrl(url);
                if (client != null) {
                    client.onPageStarted(web, url, null);
                    client.onPageFinished(web, url);
                }
            }
        });
        settle();
        out().println("  page: " + shadowOf(web).getLastLoadedUrl());
        return this;
    }

    /**
     * Another app (a shop's, WeChat...) is on the device from now on, signed with its certificate: WeChat's the one
     * its SDK knows, another app's one of its own.
     */
    public Start install(String packageName) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        android.content.pm.Signature certificate = new android.content.pm.Signature(packageName.getBytes());
        if ("com.tencent.mm".equals(packageName)) {
            certificate = new android.content.pm.Signature((String) org.robolectric.util.ReflectionHelpers
                    .getStaticField(org.robolectric.util.ReflectionHelpers.loadClass(getClass().getClassLoader(),
                            "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"));
        }
        info.signatures = new android.content.pm.Signature[]{certificate};
        shadowOf(app().getPackageManager()).installPackage(info);
        return this;
    }

    // ---------------------------------------------------------------- more of the user's gestures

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

    /** Scrolls the view (or the first scrolling view inside it) to its end, a screen at a time. */
    public Start scroll(String what) {
        View found = find(what);
        View view = scrolling(found);
        while (view == null && found != null) {
            // or the list around it
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
            view = found != null && (found.canScrollVertically(1) || found.canScrollVertically(-1)) ? found : null;
        }
        if (view == null) {
            throw new AssertionError("nothing scrolls in \"" + what + "\"");
        }
        final View scrolling = view;
        for (int i = 0; i < 100 && scrolling.canScrollVertically(1) && !exited; i++) {
            guard(() -> {
                scrolling.scrollBy(0, Math.max(1, scrolling.getHeight() / 4));
                // the frame after a scroll tells the window's scroll listeners, which this host draws no frame for
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(scrolling.getViewTreeObserver(),
                        "dispatchOnScrollChanged");
            });
            waitFor(0.05);
        }
        waitFor(0.1);
        return this;
    }

    private static View scrolling(View v) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof android.widget.AbsListView
                || v instanceof android.widget.ScrollView || v instanceof androidx.core.widget.NestedScrollView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View inner = scrolling(((ViewGroup) v).getChildAt(i));
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * The web page on the screen calls the bridge the app gave it (window.android.callAndroid(json)); as in a
     * WebView, the call runs on the page's own thread, not the app's main thread.
     */
    public Start bridge(String json) {
        WebView web = null;
        for (View v : visibleViewsAll()) {
            if (v instanceof WebView && shadowOf((WebView) v).getJavascriptInterface("android") != null) {
                web = (WebView) v;
            }
        }
        if (web == null) {
            throw new AssertionError("no web page with the app's bridge on " + describeTop());
        }
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Throwable[] failed = {null};
        Thread pageThread = new Thread(() -> {
            try {
                java.lang.reflect.Method call;
                try {
                    call = bridge.getClass().getMethod("callAndroid", String.class);
                } catch (NoSuchMethodException e) {
                    call = bridge.getClass().getMethod("jsCallAndroid_wufu", String.class); // the five-fortune page's
                }
                call.invoke(bridge, json);
            } catch (java.lang.reflect.InvocationTargetException e) {
                failed[0] = e.getCause();
            } catch (ReflectiveOperationException e) {
                failed[0] = e;
            }
        }, "JavaBridge");
        pageThread.start();
        try {
            pageThread.join(20_000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        settle();
        if (failed[0] != null) {
            throw new AssertionError("the bridge failed: " + failed[0], failed[0]);
        }
        return this;
    }

    private List<View> visibleViewsAll() {
        List<View> found = new ArrayList<>();
        walk(screen(), found, false);
        return found;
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
            return install(wechat);
        }
        Intent request = null;
        for (Intent sent : outside) {
            if (sent.getComponent() != null && wechat.equals(sent.getComponent().getPackageName())
                    || wechat.equals(sent.getPackage())) {
                request = sent;
            }
        }
        if (request == null || request.getExtras() == null) {
            throw new AssertionError("WeChat got no request from the app");
        }
        android.os.Bundle asked = request.getExtras();
        if (!asked.containsKey("_wxapi_command_type")) {
            // a share handed over by the share SDK, which sends it through WeChat's SDK as a message request
            asked = new android.os.Bundle();
            asked.putInt("_wxapi_command_type", com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
            asked.putString("_mmessage_appPackage", app().getPackageName());
            asked.putString("_mmessage_content", "weixin://sendreq?appid=" + Constants.Wechat_APP_ID);
        }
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

    // ---------------------------------------------------------------- the user outside the app

    /**
     * The user leaves the app, copies this text in another app, and comes back to the same screen, 10 s later on the
     * app's clock; the app, in the background, cannot read the clipboard before.
     */
    public Start copy(String text) {
        ActivityController<? extends Activity> c = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (c != null) {
            guard(() -> stop(c));
        }
        waitFor(10);
        guard(() -> {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
            if (c != null) {
                resume(c);
            }
        });
        settle();
        return this;
    }

    // ---------------------------------------------------------------- the phone's sensors, the page's file chooser

    /**
     * The user shakes the phone hard: the accelerometer's readings swing to and fro, at least 60 ms apart on the app's
     * clock and the wall clock (a detector may time them by either; the swing counts however slow the host is).
     */
    public Start shake() {
        android.hardware.SensorManager sensors =
                (android.hardware.SensorManager) app().getSystemService(android.content.Context.SENSOR_SERVICE);
        for (float x : new float[]{0, 400, 0}) {
            android.hardware.SensorEvent event = org.robolectric.util.ReflectionHelpers.callConstructor(
                    android.hardware.SensorEvent.class,
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 3));
            event.values[0] = x;
            event.values[1] = x;
            event.values[2] = 9.8f;
            guard(() -> shadowOf(sensors).sendSensorEventToListeners(event));
            waitFor(0.06);
            try {
                Thread.sleep(60); // a detector may time the readings by the wall clock
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** What the page got from its last file chooser (null: none asked or the user picked nothing). */
    public android.net.Uri[] chosen;

    /** The shown page asks for a file (its file input): its WebChromeClient is asked to show the chooser. */
    public Start choose() {
        WebView page = webView();
        if (page == null || shadowOf(page).getWebChromeClient() == null) {
            throw new AssertionError("no page with a chrome client on " + describeTop());
        }
        chosen = null;
        guard(() -> shadowOf(page).getWebChromeClient().onShowFileChooser(page, picked -> {
            chosen = picked;
            out().println("  page got " + (picked == null ? "no file" : java.util.Arrays.toString(picked)));
        }, null));
        settle();
        return this;
    }

    /**
     * The user picks this item (a content URI) in the system's picker the app opened, or with null backs out of it;
     * the asking screen gets the result.
     */
    public Start pick(String uri) {
        Intent asked = null;
        for (Intent sent : outside) {
            if (Intent.ACTION_PICK.equals(sent.getAction()) || Intent.ACTION_GET_CONTENT.equals(sent.getAction())) {
                asked = sent;
            }
        }
        if (asked == null || top() == null) {
            throw new AssertionError("no picker open");
        }
        Activity caller = top();
        Intent request = asked;
        guard(() -> shadowOf(caller).receiveResult(request, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(android.net.Uri.parse(uri))));
        settle();
        return this;
    }
}
