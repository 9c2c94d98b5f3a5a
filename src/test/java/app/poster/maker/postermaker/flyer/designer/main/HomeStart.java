package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.activity.MainActivity;
import o5.AppUtils;
import utils.PrefsHelper;

// The program from its launcher to home: the language chosen, the welcome pages seen and the
// premium offer shown often enough, so the splash goes straight to home.
final class HomeStart {
    private HomeStart() {
    }

    static Activity home() throws Exception {
        PrefsHelper.putBoolean2("Language", true);
        PrefsHelper.putBoolean2(AppUtils.KEY_WELCOME_SHOWN, true);
        PrefsHelper.putInt(AppUtils.KEY_PREMIUM_SHOW_COUNT, 1000);
        Activity screen = AppRunner.launch();
        while (screen != null && !(screen instanceof MainActivity)) {
            screen = AppRunner.next();
        }
        if (screen == null) {
            throw new AssertionError("the program did not reach home");
        }
        return screen;
    }
}
