// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): not served here.
// Offline: nothing is ever fetched, so every value is the SDK's static default (false, "") and
// fetchAndActivate completes with false (nothing new activated). Update listeners are kept but
// never called, as no update ever arrives.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    public boolean getBoolean(String key) {
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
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
