package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Stand-in for OkGo 3's request base: url, tag, headers and params, run on the shared
 * OkHttpClient either blocking (execute()) or queued with callbacks delivered on the main looper
 * in the order onStart, onSuccess or onError, onFinish.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.set(key, value);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.urlParamsMap.putAll(httpParams.urlParamsMap);
            params.fileParamsMap.putAll(httpParams.fileParamsMap);
        }
        return (R) this;
    }

    /** Builds the okhttp request; subclasses set url and method on a builder from newBuilder(). */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder newBuilder() {
        return new okhttp3.Request.Builder().headers(headers.build()).tag(tag);
    }

    private Call newCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    public okhttp3.Response execute() throws IOException {
        return newCall().execute();
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        if (Looper.myLooper() == Looper.getMainLooper()) callback.onStart(this);
        else delivery.post(() -> callback.onStart(this));
        final Call call;
        try {
            call = newCall();
        } catch (RuntimeException e) {
            finish(delivery, null, callback, Response.error(e, null));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            // OkGo in this stub starts this count at 0 until setRetryCount is called, where OkGo 3
            // starts at 3.
            private int retries = OkGo.getInstance().getRetryCount();

            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled() && retries-- > 0) {
                    c.clone().enqueue(this);
                    return;
                }
                finish(delivery, c, callback, Response.error(e, null));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                Response<T> result;
                try {
                    // Any non-2xx code becomes an error here, while OkGo 3 reports only 404 and
                    // 5xx this way and converts the other bodies.
                    if (!response.isSuccessful()) {
                        result = Response.error(new IOException("HTTP " + response.code() + " " + response.message()), response);
                    } else {
                        result = Response.success(callback.convertResponse(response), response);
                    }
                } catch (Throwable t) {
                    result = Response.error(t, response);
                } finally {
                    response.close();
                }
                finish(delivery, c, callback, result);
            }
        });
    }

    /** Delivers the result then onFinish; a cancelled call gets only onFinish. */
    private static <T> void finish(Handler delivery, Call call, AbsCallback<T> callback, Response<T> result) {
        delivery.post(() -> {
            try {
                if (call == null || !call.isCanceled()) {
                    if (result.getException() == null) callback.onSuccess(result);
                    else callback.onError(result);
                }
            } finally {
                callback.onFinish();
            }
        });
    }
}
