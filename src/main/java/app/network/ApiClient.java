/*
 * Sends Volley string requests to a base address plus an endpoint and unwraps a JSON envelope
 * whose code field decides success or failure. One shared instance owns a lazily built request
 * queue and a flag that holds back repeat error dialogs. Control runs from sendRequest through
 * Volley to handleResponse and then to the caller's callback. A code other than 1 also raises a
 * blocking dialog whose only button returns the app to the splash screen and re-arms the flag.
 * Each request carries an Api-key header from stored preferences, and a flag in the params can
 * turn caching off per call.
 */
package app.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.PMSplashActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import o5.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.binding.ButtonLayoutBinding;

import utils.PrefsHelper;
import utils.ViewUtils;

import logging.Logger;

public class ApiClient {
    /**
     * Created on the first getInstance call and reused afterwards, so the queue and dialog flag
     * are shared by every caller.
     */
    private static ApiClient instance;
    /**
     * Built on the first sendRequest from the activity passed in, then reused for all later
     * requests.
     */
    private RequestQueue requestQueue;

    /**
     * Cleared when a failure dialog is requested and set again only by the dialog's button. If the
     * activity was finishing at that moment, it stays cleared even though no dialog appeared.
     */
    boolean canShowDialog = true;

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    public abstract static class ResponseCallback {
        public abstract void onSuccess(String response, String endPoint);

        public abstract void onError(String error, String endPoint);
    }

    /**
     * Re-arms the dialog flag before leaving, so a later failure can show the dialog again.
     * CLEAR_TOP finishes any activities above an existing splash screen in the task.
     */
    private void openSplashScreen(Dialog dialog, Context context, View v) {
        canShowDialog = true;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        Intent intent = new Intent(context, PMSplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void showDialogOnActivity(Activity activity) {
        showDialog(activity);
    }

    /**
     * Expects an object with an int code and a data field. For example, {"code":1,"data":{"a":2}}
     * calls onSuccess with the text {"a":2}, because getString turns a nested value into its JSON
     * text. Any other code calls onError with an empty message.
     */
    private void handleResponse(ResponseCallback responseCallback, String endPoint, Activity activity, String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);

            int code = jsonResponse.getInt("code");
            String data = jsonResponse.getString("data");

            if (code == 1) {
                if (responseCallback != null) {
                    responseCallback.onSuccess(data, endPoint);
                }
            } else {
                if (responseCallback != null) {
                    responseCallback.onError("", endPoint);
                }
                if (canShowDialog) {
                    canShowDialog = false;
                    if (activity != null && !activity.isFinishing()) {
                        // Posts the dialog to the UI thread and skips a finishing activity, since
                        // a dialog attached to one can fail to show.
                        activity.runOnUiThread(() -> showDialogOnActivity(activity));
                    }
                }
            }
        } catch (JSONException e) {
            // Text that is not JSON, or lacks code or data, ends here: the caller gets onError,
            // but no dialog is shown.
            if (responseCallback != null) {
                Logger.log("TAG", "ON ERROR onErrorResponse: catch");
                responseCallback.onError("", endPoint);
            }
        }
    }

    /**
     * Uses a full-screen light theme and is not cancelable, so back presses and outside taps
     * cannot close it; only the button does.
     */
    void showDialog(Context context) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        ButtonLayoutBinding buttonLayoutBinding = ButtonLayoutBinding.inflate(LayoutInflater.from(context));
        ViewUtils.setupDialogWindow(dialog);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buttonLayoutBinding.getRoot());
        dialog.setCancelable(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ViewUtils.styleActionButton(context, buttonLayoutBinding.actionButton);

        buttonLayoutBinding.actionButton.setOnClickListener(v -> openSplashScreen(dialog, context, v));

        dialog.show();
    }

    /**
     * The URL is a plain concatenation, so domain "base/" with endPoint "list" gives "base/list";
     * the caller supplies any separator.
     */
    public void sendRequest(Activity activity, int method, String domain, String endPoint, Map<String, String> params, ResponseCallback callback) {
        StringRequest stringRequest = new StringRequest(method, domain + endPoint,
                response -> handleResponse(callback, endPoint, activity, response),
                error -> {
                    if (callback != null) {
                        callback.onError("", endPoint);
                        Logger.log("TAG_CHECK", "ON ERROR onErrorResponse: " + error.getMessage());
                        Logger.log("TAG_CHECK", "ON ERROR onErrorResponse: " + error.networkResponse);
                    }

                    if (error instanceof com.android.volley.NetworkError) {
                        Logger.log("TAG_CHECK", "ON ERROR Network error: " + error.getMessage());
                    } else if (error instanceof com.android.volley.TimeoutError) {
                        Logger.log("TAG_CHECK", "ON ERROR time out : " + error.getMessage());
                    } else if (error instanceof com.android.volley.ServerError) {
                        Logger.log("TAG_CHECK", "ON ERROR Server error : " + error.getMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley's POST method is 1, so only POST requests send params as a form body;
                // other methods send none.
                if (method == 1 && params != null) {
                    return params;
                }
                return null;
            }

            @Override
            public String getCacheKey() {
                // Builds the cache key from domain, endPoint and method, then each param as
                // key=value&. For example, "d/", "e", method 1 and {a=1} give "d/e1a=1&". A GET
                // gets no params from getParams, so its key is just "d/e0".
                StringBuilder keyBuilder = new StringBuilder(domain);
                keyBuilder.append(endPoint).append(method);
                Map<String, String> params = getParams();
                if (params != null && !params.isEmpty()) {
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        keyBuilder.append(param.getKey()).append("=").append(param.getValue()).append("&");
                    }
                }
                return keyBuilder.toString();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                String apiKey = PrefsHelper.getString("api_key", "");
                headers.put("Api-key", apiKey);

                // An empty stored key falls back to Volley's default headers, an empty map, so no
                // Api-key header is sent at all.
                if (apiKey != null && !apiKey.equals("")) {
                    return headers;
                }

                return super.getHeaders();
            }
        };

        // Caching is turned off only when the params carry the cache flag set to "0"
        String cacheKey = params != null ? params.get(AppUtils.CACHE_ENABLE_KEY) : null;
        // With params {flag: "0"} or {flag: "0 "} caching differs: only an exact "0", in any case,
        // disables it. Missing params, a missing flag or a null value all keep caching on.
        stringRequest.setShouldCache(params == null || !params.containsKey(AppUtils.CACHE_ENABLE_KEY) || cacheKey == null || !cacheKey.equalsIgnoreCase("0"));
        // Starts with a 5000 ms timeout and allows 2 retries; with multiplier 1, Volley doubles
        // the timeout each retry, giving 5000, 10000 and 20000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1));
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
        }

        requestQueue.add(stringRequest);
    }
}
