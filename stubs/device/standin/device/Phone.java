// Stand-in for the phone (a device): drives the app under Robolectric as a person would. It follows
// every activity the app starts (results go back to the caller), grants the permissions the app
// asks for, runs the app's clock on after each command while server answers come in, and answers
// the commands of the README: show, tap, longtap, drag, type, set, scroll, pull, back, wait, open, shot.
// Like a device it lists and touches only what shows, ignores a touch on a disabled view, and shows
// the notifications the app posts (`tap notification N` sends one's intent).
package standin.device;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.Task;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.UploadImgUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Commands in run act on the top of the class's own back stack of Entry records. settle then steps
 * the main looper in 50 ms slices, following started and finished activities, granting permissions
 * and logging toasts into the reply. Unlike a device, a tap calls performClick or performLongClick
 * on the first view that answers instead of sending touch events through the window. Typing also
 * sets the whole text at once, and scrolls jump to the end or the next page without a gesture.
 */
public class Phone {
    private static final long STEP_MS = 50;

    /** One activity on the back stack: its controller, the request code it was started with, its caller. */
    private static class Entry {
        ActivityController<? extends Activity> controller;
        Activity activity;
        int requestCode;
        Activity caller;
        boolean stopped;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final StringBuilder out = new StringBuilder();
    private int toastsSeen;
    private Object permissionsSeen;

    /** A phone with this id (its ANDROID_ID), an SD card and the app's launcher activity started. */
    public Phone(String id) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle(STEP_MS);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    /** Runs one command line and answers it: what changed, or what show printed. */
    public String run(String line) {
        out.setLength(0);
        String[] words = line.trim().split("\\s+", 3);
        String command = words[0];
        try {
            switch (command) {
                case "show":
                    show();
                    break;
                case "tap":
                case "longtap":
                    if (words[1].equals("notification")) {
                        tapNotification(index(words));
                    } else if (find(words[1], 1) instanceof TabLayout) {
                        touch(((ViewGroup) ((TabLayout) find(words[1], 1)).getChildAt(0)).getChildAt(index(words) - 1), false);
                    } else {
                        touch(find(words[1], index(words)), command.equals("longtap"));
                    }
                    break;
                case "drag":
                    String[] rows = words[2].split("\\s+");
                    drag((AdapterView<?>) find(words[1], 1), Integer.parseInt(rows[0]), Integer.parseInt(rows[1]));
                    break;
                case "type":
                    EditText edit = (EditText) find(words[1], 1);
                    // setText replaces the text in one change, so text watchers see a single edit,
                    // where an on-screen keyboard gives one per key.
                    edit.setText(words.length > 2 ? words[2] : "");
                    edit.setSelection(edit.length()); // typing leaves the cursor after the text
                    break;
                case "set":
                    set(find(words[1], 1), words[2]);
                    break;
                case "scroll":
                    scroll(find(words[1], 1));
                    break;
                case "pull":
                    pull(find(words[1], 1));
                    break;
                case "back":
                    back();
                    break;
                case "wait":
                    settle((long) (Double.parseDouble(words[1]) * 1000));
                    break;
                case "open":
                    open(line.trim().substring(4).trim());
                    break;
                case "shot":
                    shot(words[1]);
                    break;
                default:
                    return "unknown command: " + command;
            }
        } catch (RuntimeException e) {
            out.append("error: ").append(e.getMessage() == null ? e.toString() : e.getMessage()).append('\n');
        }
        try {
            if (!command.equals("wait") && !command.equals("show") && !command.equals("shot")) {
                settle(1000);
            }
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            out.append("crash: ").append(cause).append(" at ").append(cause.getStackTrace().length > 0 ? cause.getStackTrace()[0] : "").append('\n');
        }
        return out.toString();
    }

    private static int index(String[] words) {
        return words.length > 2 ? Integer.parseInt(words[2].trim()) : 1;
    }

    // ---- the clock ----------------------------------------------------------------------------

    /** Runs the app's clock on by ms, and on while the app's calls to the server are still open. */
    public void settle(long ms) {
        long realEnd = System.currentTimeMillis() + 15000;
        for (long t = 0; t < ms || (busy() && System.currentTimeMillis() < realEnd); t += STEP_MS) {
            step();
        }
        step();
    }

    /** Runs the clock until the condition holds, for at most seconds of real time. */
    public boolean waitUntil(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step();
        }
        return true;
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        for (View window : windows()) {
            animate(window);
        }
        follow();
        reportToasts();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Requests in flight: the app's calls to the server (counted by its HTTP clients until their
     * answer is handed on), its IM calls until answered, and its own worker threads (Thread-N).
     */
    private static boolean busy() {
        if (Task.pending() > 0 || open(OkHttpUtils.getInstance()) || open(UploadImgUtil.getInstance())) {
            return true;
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().matches("Thread-\\d+") && t.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    private static boolean open(Object owner) {
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getField(owner, "client").dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() > 0;
    }

    /** Smooth scrolls (a pager moving to a tapped tab) go on as the screen's frames would draw them. */
    private static void animate(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                animate(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void reportToasts() {
        if (ShadowToast.shownToastCount() != toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
    }

    // ---- activities -----------------------------------------------------------------------------

    private void follow() {
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        List<ShadowActivity.IntentForResult> started = new ArrayList<>(
                ReflectionHelpers.<List<ShadowActivity.IntentForResult>>getField(instrumentation, "startedActivitiesForResults"));
        ReflectionHelpers.callInstanceMethod(instrumentation, "clearNextStartedActivities");
        for (ShadowActivity.IntentForResult start : started) {
            launch(start.intent, start.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.activity.isFinishing() || e.activity.isDestroyed()) {
                stack.remove(i);
                finish(e, i == stack.size());
            }
        }
        Activity top = current();
        if (top != null) {
            grantPermissions(top);
        }
    }

    private void launch(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null && intent.getAction() != null && !intent.getAction().startsWith("android.content.pm")) {
            android.content.pm.ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
            if (resolved != null && resolved.activityInfo != null && resolved.activityInfo.packageName.equals(app.getPackageName())) {
                component = new ComponentName(app, resolved.activityInfo.name);
                intent.setComponent(component);
            }
        }
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            return;
        }
        if (component == null) {
            out.append("system: ").append(intent.getAction()).append(' ').append(intent.getData()).append('\n');
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            out.append("system: no activity ").append(component.getClassName()).append('\n');
            return;
        }
        Entry previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null && !previous.stopped) {
            previous.controller.pause();
        }
        Entry e = new Entry();
        e.requestCode = requestCode;
        e.caller = previous == null ? null : previous.activity;
        e.controller = Robolectric.buildActivity(cls, intent);
        e.activity = e.controller.get();
        stack.add(e);
        e.controller.setup();
        // The first frame comes before any server answer, as on a phone's network.
        Object root = e.activity.getWindow().getDecorView().getViewRootImpl();
        if (root != null) {
            ReflectionHelpers.callInstanceMethod(root, "performTraversals");
        }
        if (previous != null && !previous.stopped) {
            previous.controller.stop();
            previous.stopped = true;
        }
        out.append("→ ").append(cls.getSimpleName()).append('\n');
    }

    private void finish(Entry e, boolean wasTop) {
        if (!e.activity.isDestroyed()) {
            if (!e.stopped) {
                e.controller.pause();
            }
        }
        ShadowActivity shadow = shadowOf(e.activity);
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (e.requestCode >= 0 && e.caller != null && !e.caller.isFinishing()) {
            shadowOf(e.caller).callOnActivityResult(e.requestCode, shadow.getResultCode(), shadow.getResultIntent());
        }
        if (wasTop && top != null && top.stopped) {
            top.controller.restart().resume();
            top.stopped = false;
            out.append("← ").append(top.activity.getClass().getSimpleName()).append('\n');
        }
        if (!e.activity.isDestroyed()) {
            if (!e.stopped) {
                e.controller.stop();
            }
            e.controller.destroy();
        }
        if (stack.isEmpty()) {
            out.append("(the app has closed)\n");
        }
    }

    private void grantPermissions(Activity top) {
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request != null && request != permissionsSeen) {
            permissionsSeen = request;
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            // Every requested permission is granted and the result array keeps its default values,
            // which equal PackageManager.PERMISSION_GRANTED. A device instead shows a dialog, and
            // the user may deny.
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            out.append("granted: ").append(Arrays.toString(request.requestedPermissions)).append('\n');
        }
    }

    private void open(String spec) {
        String[] parts = spec.split("\\s+");
        String name = parts[0].startsWith(app.getPackageName()) ? parts[0] : app.getPackageName() + "." + parts[0];
        Intent intent = new Intent().setClassName(app, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int i = 1; i < parts.length; i++) {
            String key = parts[i].substring(0, parts[i].indexOf('='));
            String value = parts[i].substring(parts[i].indexOf('=') + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else if (key.contains(":")) {
                String type = key.substring(key.indexOf(':') + 1);
                try {
                    Class<?> parcelable = Class.forName(type.startsWith(app.getPackageName()) ? type : app.getPackageName() + "." + type);
                    intent.putExtra(key.substring(0, key.indexOf(':')), (Parcelable) JSON.parseObject(value, parcelable));
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException("no class " + type);
                }
            } else {
                intent.putExtra(key, value);
            }
        }
        app.startActivity(intent);
    }

    // ---- windows and views -----------------------------------------------------------------------

    /** The current activity's windows, the top one last: its own, then dialogs and popups over it. */
    private List<View> windows() {
        List<View> result = new ArrayList<>();
        Activity top = current();
        if (top == null) {
            return result;
        }
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : views) {
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE
                    && (root == top.getWindow().getDecorView() || activityOf(root.getContext()) == top)) {
                result.add(root);
            }
        }
        return result;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private View topWindow() {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            throw new IllegalStateException("no screen is showing");
        }
        return windows.get(windows.size() - 1);
    }

    /** The Nth visible view with that id name in the top window. */
    public View find(String idName, int n) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        List<View> found = new ArrayList<>();
        collect(topWindow(), id, found);
        if (found.size() < n) {
            throw new IllegalArgumentException("no visible " + idName + (n > 1 ? " " + n : ""));
        }
        bringIntoView(found.get(n - 1));
        return found.get(n - 1);
    }

    private void collect(View view, int id, List<View> found) {
        if (!visible(view)) {
            return;
        }
        if (view.getId() == id && id != 0) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    /**
     * Shown, sized and not wholly outside its window: each parent clips it (a pager's other pages, a
     * list's hidden part, a parent of zero size), but a scroll view counts its whole content.
     */
    private static boolean visible(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        View child = view;
        for (Object p = view.getParent(); p instanceof ViewGroup; p = ((ViewGroup) p).getParent()) {
            ViewGroup parent = (ViewGroup) p;
            if (parent.getVisibility() != View.VISIBLE) {
                return false;
            }
            r.offset(child.getLeft() - parent.getScrollX() + (int) child.getTranslationX(),
                    child.getTop() - parent.getScrollY() + (int) child.getTranslationY());
            if (scrolls(parent)) {
                r.set(r.left, 0, r.right, parent.getHeight());
            }
            if (!r.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return false;
            }
            child = parent;
        }
        return true;
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollView;
    }

    /** A finger scrolls a view below the fold of a scroll view into view before it touches it. */
    private static void bringIntoView(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (scrolls((View) p)) {
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
                return;
            }
        }
    }

    private void touch(View view, boolean longPress) {
        if (!view.isEnabled()) {
            out.append("(the view is disabled: nothing happens)\n");
            return;
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !(v.getParent() instanceof android.widget.Spinner)) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                if (longPress ? v.isLongClickable() && v.performLongClick() : v.hasOnClickListeners() && v.performClick()) {
                    return;
                }
                int position = list.getPositionForView(v);
                if (longPress) {
                    AdapterView.OnItemLongClickListener l = list.getOnItemLongClickListener();
                    if (l != null) {
                        l.onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                    }
                } else {
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                }
                return;
            }
            if (longPress ? v.isLongClickable() : v.isClickable() || v.hasOnClickListeners()) {
                if (longPress) {
                    v.performLongClick();
                } else {
                    v.performClick();
                }
                return;
            }
        }
        out.append("(nothing answers the touch)\n");
    }

    /** A finger pressed on row `from` of a list or grid, moved onto row `to` and lifted. */
    private void drag(AdapterView<?> list, int from, int to) {
        View start = list.getChildAt(from - 1 - list.getFirstVisiblePosition());
        View end = list.getChildAt(to - 1 - list.getFirstVisiblePosition());
        long now = SystemClock.uptimeMillis();
        float x = start.getLeft() + start.getWidth() / 2f;
        float y = start.getTop() + start.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        x = end.getLeft() + end.getWidth() / 2f;
        y = end.getTop() + end.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_MOVE, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void set(View view, String value) {
        if (view instanceof DatePicker) {
            String[] d = value.split("-");
            ((DatePicker) view).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
        } else if (view instanceof TimePicker) {
            String[] t = value.split(":");
            ((TimePicker) view).setHour(Integer.parseInt(t[0]));
            ((TimePicker) view).setMinute(Integer.parseInt(t[1]));
        } else if (view instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) view;
            int old = picker.getValue();
            picker.setValue(Integer.parseInt(value));
            NumberPicker.OnValueChangeListener l = ReflectionHelpers.getField(picker, "mOnValueChangeListener");
            if (l != null) {
                // On Android, NumberPicker.setValue does not notify its OnValueChangeListener, so
                // the listener is called here as a user's spin would call it.
                l.onValueChange(picker, old, picker.getValue());
            }
        } else if (view instanceof SeekBar) {
            SeekBar bar = (SeekBar) view;
            bar.setProgress(Integer.parseInt(value));
            SeekBar.OnSeekBarChangeListener l = ReflectionHelpers.getField(bar, "mOnSeekBarChangeListener");
            if (l != null) {
                // Only onStopTrackingTouch is sent, and setProgress reports onProgressChanged with
                // fromUser false. A real drag also sends onStartTrackingTouch and fromUser true.
                l.onStopTrackingTouch(bar);
            }
        } else {
            boolean on = value.equals("on") || value.equals("true");
            ReflectionHelpers.callInstanceMethod(view, "setChecked", ClassParameter.from(boolean.class, on));
        }
    }

    private void scroll(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // The list jumps straight to its last item and then has a drag-then-idle scroll state
            // set, where a finger would fling through the rows.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            list.scrollBy(0, 1);
            ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
            ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        } else if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            list.setSelection(list.getCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            AbsListView.OnScrollListener l = ReflectionHelpers.getField(list, "mOnScrollListener");
            if (l != null) {
                l.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
                l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }
        } else if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // The pager moves one page with no animation, whereas a swipe drags it and settles
            // with a smooth scroll.
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fullScroll(View.FOCUS_DOWN);
        } else {
            throw new IllegalArgumentException("not a list");
        }
    }

    private void pull(View view) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
        layout.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener l = ReflectionHelpers.getField(layout, "mListener");
        if (l != null) {
            // Refreshing is set and the listener is called at once. SwipeRefreshLayout does this
            // itself only after a drag past its trigger distance.
            l.onRefresh();
        }
    }

    private void back() {
        View top = topWindow();
        Activity activity = current();
        if (top == activity.getWindow().getDecorView()) {
            activity.onBackPressed();
        } else {
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
    }

    // ---- show and shot -----------------------------------------------------------------------------

    private void show() {
        Activity activity = current();
        if (activity == null) {
            out.append("(no screen)\n");
            return;
        }
        out.append("== ").append(activity.getClass().getSimpleName()).append('\n');
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            View root = windows.get(w);
            if (root != activity.getWindow().getDecorView()) {
                out.append("[").append(root.getClass().getSimpleName().contains("Popup") ? "popup" : "dialog").append("]\n");
            } else if (windows.size() > 1) {
                out.append("[screen]\n");
            }
            View content = root.findViewById(android.R.id.content);
            describe(content == null ? root : content, "", 0);
        }
        StatusBarNotification[] notices = notifications();
        for (int i = 0; i < notices.length; i++) {
            out.append("notification ").append(i + 1).append(": ").append(notices[i].getNotification().extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(" - ").append(notices[i].getNotification().extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("last toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
    }

    private void describe(View view, String indent, int row) {
        if (!visible(view)) {
            return;
        }
        String line = view.getId() == android.R.id.content ? null : line(view);
        if (row > 0) {
            out.append(indent).append("row ").append(row).append(":\n");
            indent += "  ";
        }
        if (line != null) {
            out.append(indent).append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean list = view instanceof AdapterView || view instanceof RecyclerView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                int childRow = 0;
                if (view instanceof AdapterView) {
                    childRow = ((AdapterView<?>) view).getPositionForView(child) + 1;
                } else if (view instanceof RecyclerView) {
                    childRow = ((RecyclerView) view).getChildAdapterPosition(child) + 1;
                }
                describe(child, list ? indent + "  " : indent, list ? childRow : 0);
            }
        }
    }

    private String line(View view) {
        StringBuilder b = new StringBuilder();
        if (view.getId() > 0) {
            b.append(idName(view)).append(' ');
        }
        boolean named = b.length() > 1;
        b.append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                b.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null) {
                b.append(" hint \"").append(text.getHint()).append('"');
            } else if (!named) {
                return null;
            }
        } else if (view.getContentDescription() != null) {
            b.append(" \"").append(view.getContentDescription()).append('"');
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            b.append(" page ").append(((ViewPager) view).getCurrentItem() + 1).append('/').append(((ViewPager) view).getAdapter().getCount());
        } else if (view instanceof AdapterView || view instanceof RecyclerView) {
            b.append(" rows ").append(view instanceof AdapterView ? ((AdapterView<?>) view).getCount()
                    : ((RecyclerView) view).getAdapter() == null ? 0 : ((RecyclerView) view).getAdapter().getItemCount());
        } else if (!named) {
            return null;
        }
        if (view instanceof Checkable) {
            b.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
        }
        if (!view.isEnabled()) {
            b.append(" disabled");
        }
        return b.toString();
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The notifications the app has posted and not cancelled, as the status bar lists them. */
    private StatusBarNotification[] notifications() {
        return ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
    }

    /** A finger on the Nth notification: its intent is sent, and an auto-cancel one goes away. */
    private void tapNotification(int n) {
        StatusBarNotification[] notices = notifications();
        if (notices.length < n) {
            throw new IllegalArgumentException("no notification " + n);
        }
        Notification notice = notices[n - 1].getNotification();
        try {
            notice.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e.toString());
        }
        if ((notice.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notices[n - 1].getTag(), notices[n - 1].getId());
        }
    }

    private void shot(String file) {
        View screen = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (View window : windows()) {
            if (window != screen) {
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                canvas.save();
                // Each dialog or popup is drawn centred over a half-dark dim, whatever gravity or
                // position its window really has.
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
        out.append("saved ").append(file).append('\n');
    }
}
