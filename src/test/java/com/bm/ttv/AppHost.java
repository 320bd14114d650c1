package com.bm.ttv;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import ch.ielse.view.SwitchView;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action0;
import rx.plugins.RxJavaSchedulersHook;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host the app runs in: Robolectric plays the device and its activity manager. It starts the
 * server stand-in, launches the launcher activity, follows steps (wait, click, type, item, scroll,
 * pull, back, screen, shot, location, code, launch) and prints what a person would see.
 */
public class AppHost {
    /** One server for the whole run; App reads its address from the "ttv.server" property. */
    public static StubServer server;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final PrintStream out;
    private int toastsSeen;

    public AppHost(PrintStream out) {
        this.out = out;
        DeviceServices.settle();
    }

    /**
     * Starts the server stand-in and points the app's server setting at it (before the app is created).
     * Requests for Baidu's host (its reverse geocoder) go to the stand-in as to an HTTP proxy; every
     * other request is routed as before.
     */
    public static synchronized void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("ttv.server", "http://127.0.0.1:" + server.port());
            final ProxySelector system = ProxySelector.getDefault();
            final Proxy stand = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port()));
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return "api.map.baidu.com".equalsIgnoreCase(uri.getHost()) ? Collections.singletonList(stand) : system.select(uri);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                    system.connectFailed(uri, address, e);
                }
            });
        }
    }

    public Activity launch() throws Exception {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(main, -1);
        settle(100);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    // ---- steps ----

    public void run(String line) throws Exception {
        String[] w = line.trim().split("\\s+", 3);
        if (w[0].isEmpty() || w[0].startsWith("#")) return;
        out.println("> " + line.trim());
        switch (w[0]) {
            case "wait": settle(Long.parseLong(w[1])); break;
            case "click": if (w.length > 2) click(w[1], Integer.parseInt(w[2])); else click(w[1]); break;
            case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
            case "code": type(w[1], server.lastCode(w[2])); break;
            case "item": item(w[1], Integer.parseInt(w[2])); break;
            case "swipe": swipe(w[1], Integer.parseInt(w[2])); break;
            case "scroll": scroll(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
            case "pull": pull(w[1]); break;
            case "back": back(); break;
            case "screen": screen(); break;
            case "shot": shot(w[1]); break;
            case "location": location(w[1] + " " + (w.length > 2 ? w[2] : "")); break;
            case "launch": close(); launch(); break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    public void click(String id) {
        View v = find(id);
        v.performClick();
        settle(300);
    }

    /** Taps the n-th (from 0) shown view with that id name, as in a popup list whose rows share one id. */
    public void click(String id, int n) {
        int resId = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> views = new ArrayList<>();
        collect(window(), resId, views);
        if (n >= views.size()) throw new IllegalArgumentException("no view " + id + " " + n + " shown on " + top().getClass().getSimpleName());
        views.get(n).performClick();
        settle(300);
    }

    public void type(String id, String text) {
        // The field is tapped first, so it has the focus, as a person's typing does.
        View field = find(id);
        field.requestFocus();
        shadowOf(top()).setCurrentFocus(field);
        ((TextView) field).setText(text);
        settle(50);
    }

    /** The view with that id name, or the list a pull-to-refresh layout of that name holds. */
    private View list(String id) {
        View v = find(id);
        for (int i = 0; v instanceof PtrFrameLayout && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            if (child instanceof AdapterView || child instanceof RecyclerView) v = child;
        }
        return v;
    }

    public void item(String id, int n) {
        View v = list(id);
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            if (n < list.getFirstVisiblePosition() || n > list.getLastVisiblePosition()) {
                // Scrolls the row into view first.
                list.setSelection(n);
                settle(50);
            }
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            // A row with its own click listener takes the tap itself.
            if (row.hasOnClickListeners()) row.performClick();
            else list.performItemClick(row, n, list.getItemIdAtPosition(n));
        } else if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            if (list.findViewHolderForAdapterPosition(n) == null) {
                // Scrolls the row into view first.
                list.scrollToPosition(n);
                settle(50);
            }
            list.findViewHolderForAdapterPosition(n).itemView.performClick();
        } else if (v instanceof ViewPager) {
            ViewPager pager = (ViewPager) v;
            pager.setCurrentItem(n, false);
            settle(50);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if ((int) ReflectionHelpers.getField(page.getLayoutParams(), "position") == n) page.performClick();
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // A scroll view holds its items in its one child.
            while (g.getChildCount() == 1 && g instanceof FrameLayout && g.getChildAt(0) instanceof ViewGroup) g = (ViewGroup) g.getChildAt(0);
            if (n >= g.getChildCount()) throw new IllegalArgumentException(id + " has no item " + n);
            g.getChildAt(n).performClick();
        } else {
            throw new IllegalArgumentException(id + " is no list or group");
        }
        settle(300);
    }

    /** Drags row N of a list to the left, opening its swipe menu, and taps the menu's button. */
    public void swipe(String id, int n) {
        AdapterView<?> list = (AdapterView<?>) find(id);
        ViewGroup row = (ViewGroup) list.getChildAt(n - list.getFirstVisiblePosition());
        float x = list.getWidth() - 1, y = row.getTop() + row.getHeight() / 2f;
        drag(list, x, y, x / 11, y);
        settle(50);
        // the menu lies behind the row's content, its buttons in a row
        ((ViewGroup) row.getChildAt(0)).getChildAt(0).performClick();
        settle(300);
    }

    /**
     * Scrolls that list (or the one its pull-to-refresh layout holds) down by dy pixels, as a short drag
     * does, or with dy 0 to its last row, as a fling does.
     */
    public void scroll(String id, int dy) {
        View v = list(id);
        if (dy == 0) fling(v, 1);
        else if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(dy);
        else v.scrollBy(0, dy);
        settle(300);
    }

    /** Flings that pull-to-refresh layout's list to its top, then drags the layout down and lets go. */
    public void pull(String id) {
        View v = find(id);
        fling(list(id), -1);
        drag(v, v.getWidth() / 2f, 1, v.getWidth() / 2f, v.getHeight() - 1);
        settle(300);
    }

    /** Scrolls a list to its end (direction 1) or its top (-1) a screen at a time: its scroll callbacks run. */
    private static void fling(View v, int direction) {
        for (int i = 0; i < 100 && (v instanceof AbsListView ? ((AbsListView) v).canScrollList(direction) : v.canScrollVertically(direction)); i++) {
            if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(direction * v.getHeight());
            else v.scrollBy(0, direction * v.getHeight());
        }
    }

    /** A finger's drag across v in ten moves, from (x0, y0) to (x1, y1). */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 11f, y0 + (y1 - y0) * i / 11f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** The BACK key, down and up, through the top window's key dispatch. */
    public void back() {
        View root = window();
        long t = SystemClock.uptimeMillis();
        root.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        root.dispatchKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        settle(300);
    }

    /** The device's position, and the place (city, country, country code) it reports there. */
    public void location(String args) {
        String[] a = args.trim().split("\\s+");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(a[0]));
        fix.setLongitude(Double.parseDouble(a[1]));
        fix.setTime(System.currentTimeMillis());
        if (a.length >= 5) {
            Bundle place = new Bundle();
            place.putString("city", a[2]);
            place.putString("country", a[3]);
            place.putString("countryCode", a[4]);
            fix.setExtras(place);
        }
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    public void screen() {
        out.println("screen: " + top().getClass().getSimpleName());
        print(window(), 1);
    }

    public void shot(String file) throws Exception {
        View root = window();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.println("shot: " + file);
    }

    // ---- the window and its views ----

    /** The top window: the last dialog or popup of the top activity, else its own window. */
    public View window() {
        Activity top = top();
        View found = top.getWindow().getDecorView();
        List<?> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                classFor("android.view.WindowManagerGlobal"), "getInstance"), "mRoots");
        for (Object root : roots) {
            View view = ReflectionHelpers.callInstanceMethod(root, "getView");
            if (view != null && view.isShown() && activityOf(view.getContext()) == top) found = view;
        }
        return found;
    }

    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        // A view without an id (a popup's list) is named by its class.
        View v = id == 0 ? byClass(window(), idName) : find(window(), id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " shown on " + top().getClass().getSimpleName());
        return v;
    }

    /** The texts of every shown text view with that id name in the top window, in order. */
    public List<String> texts(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> views = new ArrayList<>();
        collect(window(), id, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    private static void collect(View v, int id, List<View> views) {
        if (!v.isShown()) return;
        if (v.getId() == id) views.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, views);
        }
    }

    private static View find(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View byClass(View v, String name) {
        if (!v.isShown()) return null;
        if (v.getClass().getSimpleName().equals(name)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byClass(((ViewGroup) v).getChildAt(i), name);
            if (f != null) return f;
        }
        return null;
    }

    private void print(View v, int depth) {
        if (!v.isShown()) return;
        String id = "";
        if (v.getId() > 0) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
            }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty() || !(v instanceof ViewGroup)) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(id.isEmpty() ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (!text.isEmpty()) line.append(" \"").append(text.replace('\n', ' ')).append('"');
            if (v.isSelected()) line.append(" [selected]");
            if (v instanceof SwitchView) line.append(((SwitchView) v).isOpened() ? " [on]" : " [off]");
            if (v instanceof WebView) line.append(" <").append(((WebView) v).getUrl()).append('>');
            out.println(line);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static Class<?> classFor(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the clock and the activity manager ----

    /** Advances the clock by ms, letting background work and the main looper finish. */
    public void settle(long ms) {
        long step = 50;
        for (long t = 0; t <= ms; t += step) {
            DeviceServices.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, ms)));
            // The app's answers come in, are posted and run; the screens they open start, until all is quiet.
            boolean quiet;
            do {
                quiet = InFlight.await();
                shadowOf(Looper.getMainLooper()).idle();
            } while (manage() || quiet && !InFlight.idle());
        }
        reportToasts();
    }

    private void reportToasts() {
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++)
            out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
    }

    /**
     * The app's background work in flight: every action run on an RxJava scheduler (its requests on
     * Schedulers.io(), from the call to the result posted to the main thread). RxJava takes this hook
     * from the system property rxjava.plugin.RxJavaSchedulersHook.implementation (pom.xml).
     */
    public static class InFlight extends RxJavaSchedulersHook {
        /** Actions scheduled and not started yet, with the time they were scheduled; and the running ones. */
        static final Map<Action0, Long> waiting = new ConcurrentHashMap<>();
        static final AtomicInteger running = new AtomicInteger();

        @Override
        public Action0 onSchedule(final Action0 action) {
            Action0 run = new Action0() {
                @Override
                public void call() {
                    running.incrementAndGet();
                    waiting.remove(this);
                    try {
                        action.call();
                    } finally {
                        running.decrementAndGet();
                    }
                }
            };
            waiting.put(run, System.currentTimeMillis());
            return run;
        }

        /** True when nothing is in flight; an action not started within 5 s was unsubscribed before it ran. */
        static boolean idle() {
            long now = System.currentTimeMillis();
            waiting.values().removeIf(at -> now - at > 5000);
            return running.get() == 0 && waiting.isEmpty();
        }

        /** Waits (at most 30 s) until nothing is in flight; false when it is still busy. */
        static boolean await() {
            for (long end = System.currentTimeMillis() + 30000; !idle() && System.currentTimeMillis() < end; ) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            return idle();
        }
    }

    /** Starts the activities the app asked for and ends the finished ones. True when anything changed. */
    private boolean manage() {
        boolean changed = false;
        Activity top = top();
        if (top != null) {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top).getNextStartedActivityForResult()) != null) {
                open(next.intent, next.requestCode);
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                int requestCode = requestCodes.get(i);
                ActivityController<? extends Activity> c = stack.remove(i);
                requestCodes.remove(i);
                c.pause().stop().destroy();
                if (requestCode >= 0 && i > 0) {
                    ShadowActivity sa = shadowOf(a);
                    ReflectionHelpers.callInstanceMethod(stack.get(i - 1).get(), "onActivityResult",
                            ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                            ReflectionHelpers.ClassParameter.from(int.class, sa.getResultCode()),
                            ReflectionHelpers.ClassParameter.from(Intent.class, sa.getResultIntent()));
                }
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                    out.println("-> " + top().getClass().getSimpleName());
                }
                changed = true;
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        try {
            ComponentName component = intent.getComponent();
            if (component == null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
                    && String.valueOf(intent.getScheme()).startsWith("http")) {
                // The device's browser opens web links.
                out.println("browser: " + intent.getData());
                return;
            }
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
            boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                    || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
            for (int i = 0; clearTop && i < stack.size(); i++) {
                if (stack.get(i).get().getClass() == cls) {
                    boolean covered = stack.size() > i + 1;
                    while (stack.size() > i + 1) {
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                        requestCodes.remove(requestCodes.size() - 1);
                    }
                    if (covered) stack.get(i).newIntent(intent).restart().resume();
                    else stack.get(i).pause().newIntent(intent).resume();
                    out.println("-> " + cls.getSimpleName());
                    return;
                }
            }
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            if (!stack.isEmpty()) stack.get(stack.size() - 1).stop();
            stack.add(c);
            requestCodes.add(requestCode);
            out.println("-> " + cls.getSimpleName());
        } catch (Exception e) {
            throw new IllegalStateException("cannot start " + intent, e);
        }
    }

    /** Ends the run: every activity is destroyed, as when the app is closed. */
    public void close() {
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
        requestCodes.clear();
    }
}
