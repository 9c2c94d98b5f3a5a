package app.poster.maker.postermaker.flyer.designer;

import android.app.Application;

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
    }
}
