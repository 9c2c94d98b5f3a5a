/*
 * Static wrapper over the default SharedPreferences that shares one field set by init. The
 * spotlight and recent-search methods dereference prefs directly, so init must run before them.
 * The generic put methods skip the write and the get methods return the default when prefs is
 * still null. All writes use apply, so they show in memory at once and reach disk asynchronously.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PrefsHelper {
    /**
     * Assigned only by init and read by every method below.
     */
    private static SharedPreferences prefs;
    public static String recentSearchKey = "recentSearch";

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setSpotlightShown(boolean shown) {
        prefs.edit().putBoolean("is_spot_light_showed", shown).apply();
    }

    public static boolean isSpotlightShown() {
        return prefs.getBoolean("is_spot_light_showed", false);
    }

    public static void saveRecentSearches(ArrayList<String> arrayList) {
        prefs.edit().putString(recentSearchKey, TextUtils.join("\u201a", (String[]) arrayList.toArray(new String[arrayList.size()]))).apply();
    }

    public static ArrayList<String> getRecentSearches() {
        return new ArrayList<>(Arrays.asList(TextUtils.split(prefs.getString(recentSearchKey, ""), "\u201a")));
    }

    public static void putBoolean2(String key, boolean value) {
        // Before init the write is skipped without any error.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public static void putFloat(String key, float value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(key, value);
            editor.apply();
        }
    }

    public static void putInt(String key, int value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static void putString2(String key, String value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // Before init every getter returns defValue.
        return prefs != null ? prefs.getBoolean(key, defValue) : defValue;
    }

    public static int getInt(String key, int defValue) {
        return prefs != null ? prefs.getInt(key, defValue) : defValue;
    }

    public static String getString(String key, String defValue) {
        return prefs != null ? prefs.getString(key, defValue) : defValue;
    }
}
