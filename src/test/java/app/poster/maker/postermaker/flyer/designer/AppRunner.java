/*
 * Drives the program under Robolectric as a user would. server() starts one AppServer shared by
 * every test in the run, launch() and start() build an activity through all its setup steps, and
 * settle() runs the main looper so queued work and network replies land. next() takes the intent
 * the program last started, so a test calls launch() first and then next() after each action that
 * opens a screen. tap() and touch() send real touch events through the window, so hit-testing
 * decides which view receives them, while click() calls the view directly.
 */
package app.poster.maker.postermaker.flyer.designer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

// Runs the program as a user would: its server replacement, the launcher activity, and each
// activity the program starts in turn.
public final class AppRunner {
    /**
     * Lazily created and kept for the whole run; the synchronized accessor keeps two tests from
     * starting it twice.
     */
    private static AppServer server;

    private AppRunner() {
    }

    public static synchronized AppServer server() throws Exception {
        if (server == null) {
            // Relative path, resolved against the working directory of the test run.
            File data = new File("stubs/appserver/data");
            try {
                // The fixed port is tried first so that requests naming AppServer.PORT reach this
                // server.
                server = AppServer.start(data, AppServer.PORT);
            } catch (BindException e) {
                // Another test run on this machine serves the port already; this one answers the
                // requests that name its own address
                server = AppServer.start(data, 0);
            }
        }
        return server;
    }

    // Starts the activity that the manifest names as launcher.
    public static Activity launch() throws Exception {
        // The server must be up before the launcher activity sends its first request.
        server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launch);
    }

    public static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component; an implicit one has no component and fails
        // here, as does a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    // Lets the main looper and the network run until nothing is left to do for a while.
    public static void settle() throws InterruptedException {
        // Always runs all 40 rounds: 10 s of looper time in total, with 25 ms of real sleep per
        // round (about 1 s) so other threads can deliver results.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
    }

    // The next activity the program started, started in turn; null when it started none.
    public static Activity next() throws Exception {
        // Each call removes the intent it returns, so repeated calls walk through the started
        // activities in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    // Storage paths are fixed once per test run: what earlier tests saved in a folder goes.
    public static void emptyFolder(String path) {
        // listFiles gives null when the path is missing or is not a folder. Only direct entries
        // are deleted, so a subfolder that still has files stays.
        File[] stored = new File(path).listFiles();
        if (stored != null) {
            for (File file : stored) {
                file.delete();
            }
        }
    }

    // A finger's tap: a touch down and up at the middle of the view as its window lays it out on the
    // phone's screen, so a view that is covered, has no size or is not shown does not get it.
    public static void tap(View view) throws InterruptedException {
        touch(view);
        settle();
    }

    // The same touch, leaving the main looper where it is (a test then runs it frame by frame).
    public static void touch(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not on screen to tap: " + view);
        }
        swipeIntoView(view);
        // A 300 by 120 px view is touched at (150, 60) of itself.
        touchAt(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    // In a scrolling bar or list, the finger first swipes a view that is not wholly shown into view.
    public static void swipeIntoView(View view) {
        Rect shown = new Rect();
        // The check is false when no part is visible; a clipped view shows a smaller width or
        // height than its own.
        if (!view.getGlobalVisibleRect(shown) || shown.width() < view.getWidth() || shown.height() < view.getHeight()) {
            // With immediate set to true the parents jump to the position instead of animating.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
    }

    // A touch down and up at that point of the view (from its top left), sent through its window.
    public static void touchAt(View view, float x, float y) {
        int[] at = new int[2];
        // Window coordinates are used because the events go to the root view, which reads them in
        // its own space.
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Down and up share one down time; the up is stamped 50 ms later, so it reads as a short
        // tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
    }

    /**
     * performClick skips hit-testing, so unlike tap() it works on a view that is covered or off
     * screen.
     */
    public static void click(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + activity);
        }
        view.performClick();
        settle();
    }

    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; texts come in depth-first order, parent before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
