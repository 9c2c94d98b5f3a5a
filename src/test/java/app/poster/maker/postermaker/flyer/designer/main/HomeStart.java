/*
 * Test helper that drives the program from its launcher to home and names the program's screens by
 * class name. home seeds the preferences that let the splash skip the first-run screens, then
 * follows each started activity until home appears. screen builds an intent for a screen in the
 * main package, and both is overloads compare a class name against that package.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import o5.AppUtils;
import utils.PrefsHelper;

// The program from its launcher to home: the language chosen, the welcome pages seen and the
// premium offer shown often enough, so the splash goes straight to home.
final class HomeStart {
    /**
     * HOME is compared as a string, so no class reference to the home activity is needed.
     */
    static final String HOME = "app.poster.maker.postermaker.flyer.designer.activity.MainActivity";
    /**
     * Package prefix, ending in a dot, joined to the short screen names.
     */
    static final String MAIN = "app.poster.maker.postermaker.flyer.designer.main.";

    private HomeStart() {
    }

    static Activity home() throws Exception {
        PrefsHelper.putBoolean2("Language", true);
        PrefsHelper.putBoolean2(AppUtils.KEY_WELCOME_SHOWN, true);
        // 1000 is a count high enough that the premium offer is treated as already shown and
        // skipped.
        PrefsHelper.putInt(AppUtils.KEY_PREMIUM_SHOW_COUNT, 1000);
        Activity screen = AppRunner.launch();
        // Follows each started activity in turn. A null from AppRunner.next means nothing more was
        // started before home appeared.
        while (screen != null && !screen.getClass().getName().equals(HOME)) {
            screen = AppRunner.next();
        }
        if (screen == null) {
            throw new AssertionError("the program did not reach home");
        }
        return screen;
    }

    static Intent screen(String name) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), MAIN + name);
    }

    static boolean is(Activity activity, String name) {
        // A null activity is treated as no match rather than an error.
        return activity != null && activity.getClass().getName().equals(MAIN + name);
    }

    static boolean is(Intent intent, String name) {
        // Intents without an explicit component are treated as no match.
        return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(MAIN + name);
    }
}
