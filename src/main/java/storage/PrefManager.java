package storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The app's preferences (the same store utils.PrefsHelper uses), read through an instance. */
public class PrefManager {
    private final SharedPreferences prefs;

    public PrefManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
