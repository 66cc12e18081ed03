package com.selvonix.yysc.rules;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvonix.yysc.backend.BackendServer;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Setting up data on the backend stand-in over its HTTP API, where the app has no cheap screen for it. */
final class StandIn {
    /**
     * One client is shared by every call.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private StandIn() {
    }

    /** Posts a JSON body (with the token when given) and returns the reply, failing on any code but 0. */
    static JsonObject call(BackendServer server, String path, String token, String json) {
        // The body is always posted as UTF-8 JSON. The arguments follow the OkHttp 3 order of
        // RequestBody.create.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        // Calls made before sign-in pass null and send no token header.
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Code 0 means success. The failure message carries the path and the whole reply.
            assertEquals(path + ": " + reply, 0, reply.get("code").getAsInt());
            return reply;
        } catch (IOException e) {
            // An I/O failure fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** Registers a stall owner with the SMS code the stand-in sent. */
    static void registerOwner(BackendServer server, String mobile, String password) {
        // The SMS must be sent first, so that lastSmsCode holds a code for this number.
        call(server, "common/sendSms", null, "{\"mobile\":\"" + mobile + "\",\"type\":1}");
        call(server, "user/register2", null, "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.lastSmsCode(mobile)
                + "\",\"username\":\"张三\",\"storeName\":\"张三水果档\",\"password\":\"" + password + "\"}");
    }

    /** Registers and signs in an owner; returns the token. */
    static String signedInOwner(BackendServer server, String mobile, String password) {
        registerOwner(server, mobile, password);
        JsonObject user = call(server, "user/login", null, "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}").getAsJsonObject("data");
        return user.get("token").getAsString();
    }
}
