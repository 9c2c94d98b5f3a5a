/*
 * Runs the app's start under Robolectric through AppRunner. AppRunner.launch starts the launcher
 * activity, next returns the activity it went on to (or null when none was started), settle runs
 * pending work, and server gives the local server's baseUrl and app data. The tests check the
 * first-run data saved to PrefsHelper, routing by saved preferences, the update dialog and how
 * ApiClient reports a failed request.
 */
package app.poster.maker.postermaker.flyer.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.network.ApiClient;
import app.poster.maker.postermaker.flyer.designer.activity.MainActivity;
import app.poster.maker.postermaker.flyer.designer.main.LanguageActivity;
import app.poster.maker.postermaker.flyer.designer.main.PMWelcomeActivity;
import app.poster.maker.postermaker.flyer.designer.premium.NewPremiumActivity;
import o5.AppUtils;
import utils.PrefsHelper;

// The program's start, from the launcher through the splash chain to the screen it routes to.
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunLoadsTheAppDataAndOpensTheLanguageScreen() throws Exception {
        Activity splash = AppRunner.launch();
        Activity next = AppRunner.next();

        // The splash finishes itself after routing, and the first run saves the server's base URL
        // as the domain, the base plan and a non-empty thumbTag.
        assertTrue(splash.isFinishing());
        assertEquals(LanguageActivity.class, next.getClass());
        assertEquals(AppRunner.server().baseUrl(), PrefsHelper.getString("domain", ""));
        assertEquals("premium_yearly", PrefsHelper.getString("base_plan", ""));
        assertFalse(PrefsHelper.getString("thumbTag", "").isEmpty());
    }

    @Test
    public void splashRoutesOnWhatTheUserHasDone() throws Exception {
        // Preferences persist between launches within the test, so each added flag moves the route
        // one step: welcome, then premium, then main.
        PrefsHelper.putBoolean2("Language", true);
        assertEquals(PMWelcomeActivity.class, startAndFollow());

        PrefsHelper.putBoolean2(AppUtils.KEY_WELCOME_SHOWN, true);
        assertEquals(NewPremiumActivity.class, startAndFollow());
        // Showing the premium screen once records a count of 1.
        assertEquals(1, PrefsHelper.getInt(AppUtils.KEY_PREMIUM_SHOW_COUNT, 0));

        // With the count set to 5, the splash skips the premium screen and goes to MainActivity.
        PrefsHelper.putInt(AppUtils.KEY_PREMIUM_SHOW_COUNT, 5);
        assertEquals(MainActivity.class, startAndFollow());
    }

    // A newer version in the server's app data: the splash's update dialog offers both, and later goes on
    @Test
    public void aNewerVersionShowsTheUpdateDialogAndLaterGoesOn() throws Exception {
        // appDataChanges overrides a field of the app data the server returns; the finally block
        // clears it so the other tests see unchanged data.
        AppRunner.server().appDataChanges.put("latest_version_code", 172);
        try {
            Activity splash = AppRunner.launch();
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            assertEquals(splash.getString(R.string.update_now), ((TextView) update.findViewById(R.id.update_button)).getText().toString());
            TextView later = update.findViewById(R.id.later_button);
            assertEquals(splash.getString(R.string.update_later), later.getText().toString());
            // While the dialog is showing, the splash has started no activity.
            assertNull(AppRunner.next());

            AppRunner.tap(later);
            assertEquals(LanguageActivity.class, AppRunner.next().getClass());
        } finally {
            AppRunner.server().appDataChanges.clear();
        }
    }

    @Test
    public void aServerAnswerOtherThanSuccessIsAnError() throws Exception {
        Activity splash = AppRunner.launch();
        AtomicReference<String> failed = new AtomicReference<>();
        // The endpoint is one the server does not serve; a success callback fails the test by
        // throwing.
        ApiClient.getInstance().sendRequest(splash, 1, AppRunner.server().baseUrl(), "api/no-such-thing", new HashMap<>(),
                new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess(String response, String endPoint) {
                        throw new AssertionError("success for " + endPoint);
                    }

                    @Override
                    public void onError(String error, String endPoint) {
                        failed.set(endPoint);
                    }
                });
        // Runs the pending request and its callback before the check, which expects onError to
        // receive the endpoint that was asked for.
        AppRunner.settle();

        assertEquals("api/no-such-thing", failed.get());
    }

    /**
     * Launches the app again with the current preferences and returns the class of the screen the
     * splash routes to.
     */
    private static Class<?> startAndFollow() throws Exception {
        AppRunner.launch();
        return AppRunner.next().getClass();
    }
}
