/*
 * Keeps the Application object in a static field for getInstance, then sets up PrefsHelper and
 * constructs an AppOpenManager in onCreate; getInstance returns null until onCreate has run.
 */
package app.poster.maker.postermaker.flyer.designer;

import android.app.Application;

import app.poster.maker.postermaker.flyer.designer.adutils.AppOpenManager;
import utils.PrefsHelper;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PrefsHelper.init(this);
        new AppOpenManager(this);
    }
}
