// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf.network.FirebasePerfOkHttpClient): not served here.
// Nothing is measured: the call is handed on to OkHttp as it is.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
