// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): not served here.
// Offline: nothing is fetched from Firebase; the values are those of the data file
// stubs/remote-config.json (or the file the system property remoteconfig.file names), read at each
// get as if fetched and activated. A key the file does not hold, or a file that is missing or not
// JSON, answers the SDK's static default (false, ""). fetchAndActivate completes with false
// (nothing new activated). Update listeners are kept but never called, as no update ever arrives.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final List<ConfigUpdateListener> configUpdateListeners = new ArrayList<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    private static JSONObject values() {
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("remoteconfig.file", "stubs/remote-config.json"))), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }

    public boolean getBoolean(String key) {
        return values().optBoolean(key, DEFAULT_VALUE_FOR_BOOLEAN);
    }

    public String getString(String key) {
        return values().optString(key, DEFAULT_VALUE_FOR_STRING);
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener configUpdateListener) {
        synchronized (configUpdateListeners) {
            configUpdateListeners.add(configUpdateListener);
        }
        return () -> {
            synchronized (configUpdateListeners) {
                configUpdateListeners.remove(configUpdateListener);
            }
        };
    }
}
