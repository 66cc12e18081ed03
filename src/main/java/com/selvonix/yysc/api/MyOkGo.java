/*
 * Builds OkGo POST and GET requests, optionally adds a token header read from the stored login,
 * logs the URL and payload, and executes them with the caller's callback. The two-argument form of
 * each method defaults to sending the token. Form parameters go through HttpParams, and the JSON
 * overload sends a UTF-8 application/json body.
 */
package com.selvonix.yysc.api;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.OkLogger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyOkGo {
    /**
     * Log tag passed to OkLogger for every request URL and payload.
     */
    public static String TAG = "Okgo";

    public static void post(HttpParams httpParams, String url, Context context, StringCallback callback) {
        // Defaults useToken to true.
        post(httpParams, url, true, context, callback);
    }

    public static void post(HttpParams httpParams, String url, boolean useToken, Context context, StringCallback callback) {
        // Tagging with the context groups the request under it in OkGo, so requests can be
        // cancelled by that tag.
        PostRequest request = (PostRequest) OkGo.post(url).tag(context);
        if (useToken) {
            // getLoginInfo opens the login screen when nothing is stored and returns null, in
            // which case no token header is added.
            if (MySingleCase.getLoginInfo(context) != null) {
                // getLoginInfo is called a second time here, so the stored login is read and
                // parsed twice per request.
                request.headers("token", MySingleCase.getLoginInfo(context).token);
            }
        }
        OkLogger.i(TAG, url);
        // With null params the request is sent with no form parameters.
        if (httpParams != null) {
            OkLogger.i(TAG, httpParams.toString());
            request.params(httpParams).execute(callback);
        } else {
            request.execute(callback);
        }
    }

    /**
     * JSON variant: useToken has no default here, and a null or empty json sends the POST with no
     * body.
     */
    public static void post(String json, String url, boolean useToken, Context context, StringCallback callback) {
        PostRequest request = (PostRequest) OkGo.post(url).tag(context);
        if (useToken) {
            if (MySingleCase.getLoginInfo(context) != null) {
                request.headers("token", MySingleCase.getLoginInfo(context).token);
            }
        }
        OkLogger.i(TAG, url);
        if (!TextUtils.isEmpty(json)) {
            OkLogger.i(TAG, json);
            // The body is wrapped as application/json with UTF-8 charset instead of form fields.
            request.upRequestBody
                    (RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                    .execute(callback);

        } else {
            request.execute(callback);
        }
    }

    /**
     * Defaults useToken to true, as the POST overload does.
     */
    public static void get(HttpParams httpParams, String url, Context context, StringCallback callback) {
        get(httpParams, url, true, context, callback);
    }

    public static void get(HttpParams httpParams, String url, boolean useToken, Context context, StringCallback callback) {
        // Same token and logging steps as post, but parameters are added to the GET request
        // instead of a body.
        GetRequest request = (GetRequest) OkGo.get(url).tag(context);
        if (useToken) {
            if (MySingleCase.getLoginInfo(context) != null) {
                request.headers("token", MySingleCase.getLoginInfo(context).token);
            }
        }
        OkLogger.i(TAG, url);
        if (httpParams != null) {
            OkLogger.i(TAG, httpParams.toString());
            request.params(httpParams).execute(callback);
        } else {
            request.execute(callback);
        }
    }


}
