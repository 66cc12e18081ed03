package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Stand-in for OkGo 3's HttpLoggingInterceptor: logs each call (line, headers, text bodies by
 * print level) to a java.util.logging logger named by the tag, at the colour level.
 */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BASIC, HEADERS, BODY}

    private static final long MAX_BODY_LOG = 1024 * 1024;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) return chain.proceed(request);
        boolean logHeaders = level != Level.BASIC;
        boolean logBody = level == Level.BODY;

        log("--> " + request.method() + ' ' + request.url());
        if (logHeaders && request.headers().size() > 0) log(request.headers().toString());
        RequestBody requestBody = request.body();
        if (logBody && requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            log(buffer.readString(requestBody.contentType().charset(UTF8)));
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + ms + "ms)");
        if (logHeaders) log(response.headers().toString());
        if (logBody && response.body() != null && isText(response.body().contentType())) {
            log(response.peekBody(MAX_BODY_LOG).string());
        }
        return response;
    }

    private void log(String msg) {
        logger.log(colorLevel, msg);
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }
}
