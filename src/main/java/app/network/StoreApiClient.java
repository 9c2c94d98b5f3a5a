/*
 * Sends Volley string requests for a second service and unwraps the same code/data JSON envelope
 * as ApiClient. It has its own shared instance, request queue and dialog flag, so failures here
 * and in ApiClient each raise their own dialog. The Api-key header comes from the store_api_key
 * preference instead. Unlike ApiClient, it keeps Volley's default cache key and cache setting, so
 * a cache flag in the params has no effect here.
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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.binding.ButtonLayoutBinding;

import utils.PrefsHelper;
import utils.ViewUtils;

import logging.Logger;

public class StoreApiClient {
    private static StoreApiClient instance;
    private RequestQueue requestQueue;

    /**
     * Cleared when a failure dialog is requested and reset only by the dialog button, so repeated
     * bad responses do not stack dialogs.
     */
    boolean canShowDialog = true;

    public static StoreApiClient getInstance() {
        if (instance == null) {
            instance = new StoreApiClient();
        }
        return instance;
    }
    /**
     * Re-arms the flag and dismisses the dialog before starting the splash screen with CLEAR_TOP
     * and NEW_TASK.
     */
    private void openSplashScreen(Dialog dialog, Context requireContext, View v) {
        canShowDialog = true;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        Intent intent = new Intent(requireContext, PMSplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        requireContext.startActivity(intent);
    }

    private void showDialogOnActivity(Activity activity) {
        showDialog(activity);
    }

    public abstract static class StoreResponseCallback {
        public abstract void onSuccess(String response, String endPoint);

        public abstract void onError(String error, String endPoint);
    }

    /**
     * A response such as {"code":0,"data":""} calls onError with an empty message and may show the
     * dialog once. Code 1 passes the data field's text to onSuccess.
     */
    private void handleResponse(StoreResponseCallback responseCallback, String endPoint, Activity activity, String response) {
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
                if (canShowDialog){
                    canShowDialog = false;
                    // Skips the dialog for a null or finishing activity; the flag has already been
                    // cleared and stays so.
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(() -> showDialogOnActivity(activity));
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or missing fields report onError without any dialog.
            if (responseCallback != null) {
                Logger.log("TAG", "ON ERROR onErrorResponse: catch");
                responseCallback.onError("", endPoint);
            }
        }
    }
    /**
     * The dialog is not cancelable, so the action button, which leads to the splash screen, is its
     * only exit.
     */
    void showDialog(Context context) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        ButtonLayoutBinding buttonlayoutBinding = ButtonLayoutBinding.inflate(LayoutInflater.from(context));
        ViewUtils.setupDialogWindow(dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buttonlayoutBinding.getRoot());
        dialog.setCancelable(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ViewUtils.styleActionButton(context, buttonlayoutBinding.actionButton);

        buttonlayoutBinding.actionButton.setOnClickListener(v -> openSplashScreen(dialog, context, v));

        dialog.show();
    }
    public void sendRequest(Activity activity, int method, String domain, String endPoint, Map<String, String> params, StoreResponseCallback callback) {
        Request<String> stringRequest = new StringRequest(method, domain + endPoint,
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
                // Form params are sent only for POST; GET and other methods send no body even when
                // params are given.
                if (method == Request.Method.POST && params != null) {
                    return params;
                }

                return null;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                // Reads a separate preference from ApiClient, so the two services can hold
                // different keys.
                String api_key = PrefsHelper.getString("store_api_key", "");
                header.put("Api-key", api_key);

                // With no stored key, the request falls back to Volley's default empty headers and
                // sends no Api-key at all.
                if (api_key != null && !api_key.equals("")) {
                    return header;
                }

                return super.getHeaders();
            }
        };

        // Allows up to three attempts with timeouts of 5000, 10000 and 20000 ms, because the
        // multiplier of 1 doubles each retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1));

        if (requestQueue == null) {
            // The queue is built from whichever activity makes the first request and is shared by
            // all later ones.
            requestQueue = Volley.newRequestQueue(activity);
        }

        requestQueue.add(stringRequest);
    }
}
