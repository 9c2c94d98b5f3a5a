/*
 * Walks the program from launch through the language, welcome, premium, home, gallery, templates
 * and search screens, and finally the dialog on leaving home, moving on by touches. At each screen
 * or dialog, controlsOf draws the window and gathers every shown view that has a click listener.
 * It requires each one to have a size and to lie on the screen and inside its window. It also
 * requires that a touch at its middle, routed by touched() the way a view group passes a touch
 * down, lands on that same view. A control out of view inside a scrolling parent is passed over,
 * since a swipe would bring it in.
 */
package app.poster.maker.postermaker.flyer.designer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.poster.maker.postermaker.flyer.designer.main.BrowseTest;

// The ways in from the first screen on a phone of 360 by 740 dp, by touch: on each screen and dialog
// met, every control the code listens to has a size, lies on the screen (one in a list or bar that a
// finger swipes in once it is swiped in) and is what a touch at its middle reaches.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest {

    @Test
    public void eachControlOnTheWayInIsShownAndTakesATouch() throws Exception {
        AppRunner.launch();
        // The launcher activity starts another activity at once, and that one is picked up here.
        Activity language = AppRunner.next();
        controlsOf(language.getWindow().getDecorView());
        AppRunner.tap(language.findViewById(R.id.content_layout));
        AppRunner.tap(language.findViewById(R.id.u4));

        Activity welcome = AppRunner.next();
        // The welcome activity has three pages; each page is checked before R.id.l is tapped.
        for (int page = 0; page < 3; page++) {
            controlsOf(welcome.getWindow().getDecorView());
            AppRunner.tap(welcome.findViewById(R.id.l));
        }
        Activity premium = AppRunner.next();
        controlsOf(premium.getWindow().getDecorView());
        AppRunner.tap(premium.findViewById(R.id.btnBack));

        Activity home = AppRunner.next();
        controlsOf(home.getWindow().getDecorView());
        AppRunner.tap(home.findViewById(R.id.btn_gallery));
        // The first gallery tap, made while READ_MEDIA_IMAGES is not yet granted, shows a dialog
        // whose controls are checked too.
        controlsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Once the permission is granted, the same tap changes the home window, which is then
        // checked again.
        AppRunner.tap(home.findViewById(R.id.btn_gallery));
        controlsOf(home.getWindow().getDecorView());

        AppRunner.tap(home.findViewById(R.id.btn_templates));
        Activity size = AppRunner.next();
        // The size activity is left unchecked; only its "Square" entry is tapped, which opens the
        // backgrounds activity.
        AppRunner.tap(BrowseTest.findText(size.getWindow().getDecorView(), "Square"));
        Activity backgrounds = AppRunner.next();
        controlsOf(backgrounds.getWindow().getDecorView());
        AppRunner.tap(BrowseTest.findText(backgrounds.getWindow().getDecorView(), backgrounds.getString(R.string.tab_gradient)));
        controlsOf(backgrounds.getWindow().getDecorView());
        // R.id.o4 is tapped on backgrounds and then on size, going back through both to home.
        AppRunner.tap(backgrounds.findViewById(R.id.o4));
        AppRunner.tap(size.findViewById(R.id.o4));

        AppRunner.tap(home.findViewById(R.id.btn_home));
        AppRunner.tap(home.findViewById(R.id.search_bar));
        Activity search = AppRunner.next();
        controlsOf(search.getWindow().getDecorView());
        AppRunner.tap(search.findViewById(R.id.o4));
        // Back on home must show a dialog, and the latest one is checked.
        home.onBackPressed();
        AppRunner.settle();
        controlsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    // The window drawn as a frame of the phone's screen, then each shown control it holds, checked
    private static void controlsOf(View window) {
        // Drawing a full frame first runs each view's drawing code, so an error there fails the
        // test; a window of zero size fails in createBitmap.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        List<View> controls = new ArrayList<>();
        collect(window, controls);
        for (View control : controls) {
            // For text views the text is added to the name so a failure message shows which
            // control it was.
            String name = control + (control instanceof TextView ? " \"" + ((TextView) control).getText() + "\"" : "");
            assertTrue("0 px: " + name, control.getWidth() > 0 && control.getHeight() > 0);
            // Visibility is read before any swipe. Out of view with no scrolling parent, the
            // control still fails the check below.
            boolean inView = control.getGlobalVisibleRect(new Rect());
            if (!inView && scrolls(control)) {
                continue; // on another page of a list or pager, a swipe away
            }
            AppRunner.swipeIntoView(control);
            int[] at = new int[2];
            control.getLocationOnScreen(at);
            // Middle of the control in screen pixels, e.g. at (40, 1000) with size 200 by 100 the
            // point is (140, 1050).
            int x = at[0] + control.getWidth() / 2;
            int y = at[1] + control.getHeight() / 2;
            int[] windowAt = new int[2];
            window.getLocationOnScreen(windowAt);
            // The point must lie on the display and also inside this window, which for a dialog
            // can be smaller than the screen.
            assertTrue("off the screen: " + name, inView && x >= 0 && y >= 0
                    && x < window.getResources().getDisplayMetrics().widthPixels && y < window.getResources().getDisplayMetrics().heightPixels
                    && x < windowAt[0] + window.getWidth() && y < windowAt[1] + window.getHeight());
            // Converted to the window's own coordinates, which is what touched() expects at the
            // top.
            View reached = touched(window, x - windowAt[0], y - windowAt[1]);
            // Compared by identity, so a clickable child or overlay on top of the control fails
            // the check.
            assertTrue("a touch at the middle of " + name + " reaches " + reached, reached == control);
        }
    }

    private static void collect(View view, List<View> controls) {
        if (!view.isShown()) {
            return;
        }
        // Only views with a click listener are gathered; one that only handles long clicks or raw
        // touches is not.
        if (view.hasOnClickListeners()) {
            controls.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), controls);
            }
        }
    }

    private static boolean scrolls(View view) {
        // Climbs until a parent is not a View, which is the top of the view hierarchy.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            View scroller = (View) parent;
            // Any direction counts, so a control inside a vertical list is passed over even when
            // it lies off the side.
            if (scroller.canScrollVertically(1) || scroller.canScrollVertically(-1)
                    || scroller.canScrollHorizontally(1) || scroller.canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }

    // The view a touch at (x, y) of this view goes to: the topmost shown child under it that takes
    // touches, as a view group hands a touch on, else this view if it takes touches
    private static View touched(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            // The sort keeps child order for equal Z, so walking from the end matches the
            // top-first order in which touches are offered.
            children.sort(Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                // A child's point is the parent's point plus the parent's scroll, minus the
                // child's left and translation: x 100, scroll 0, left 40, translation 10 gives 50.
                int childX = x + group.getScrollX() - child.getLeft() - (int) child.getTranslationX();
                int childY = y + group.getScrollY() - child.getTop() - (int) child.getTranslationY();
                // Only VISIBLE children are tried; a point outside the child's bounds goes to the
                // next child down.
                if (child.getVisibility() == View.VISIBLE && childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()) {
                    View reached = touched(child, childX, childY);
                    // null means nothing clickable under the point in that child, so the touch
                    // passes on to the children below.
                    if (reached != null) {
                        return reached;
                    }
                }
            }
        }
        // A long-clickable view also takes the touch; returning null lets the caller try siblings
        // below.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }
}
