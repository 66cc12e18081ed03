/*
 * Base for the voice-package screen tests, split into two halves. One half posts set-up requests
 * to the backend at server.baseUrl() and fails the test on any answer whose code is not 0. The
 * other half drives the Robolectric screens: it signs in through LoginActivity, reads list data
 * and row views, and runs the main looper. The set-up calls are chained: owner sends an SMS code,
 * registers and logs in for a token. product, staff and saleOrder then act with that token or with
 * a staff member's. freshSession runs before each test so no push session or missing permission
 * carries over.
 */
package com.selvonix.yysc.voice;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvonix.yysc.BackendTest;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.LoginActivity;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.utils.xunfei.SpeedXunFei;
import com.selvonix.yysc.websocket.WebSocketManager;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Sign-in through the login screen, and set-up of users and products over the stand-in's HTTP API. */
abstract class StallTest extends BackendTest {
    /**
     * One client and one Gson, shared by every test in the process.
     */
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static final Gson GSON = new Gson();

    @Before
    public void freshSession() {
        // the push socket is one per process; a session from an earlier test would still point at its user
        WebSocketManager.getInstance().disconnect();
        // Robolectric then reports RECORD_AUDIO as granted, so the voice tests need no permission
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Every set-up request goes through here as a POST. It sends the token header only when one is
     * given, since sendSms, register and login go without it. An exception, an empty answer (Gson
     * gives null, so the get fails) or a body that is not JSON, such as the server's plain-text
     * 500, becomes an AssertionError.
     */
    static JsonObject call(String path, String token, String contentType, String body) {
        try {
            HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                    .header("Content-Type", contentType).POST(HttpRequest.BodyPublishers.ofString(body));
            if (token != null) b.header("token", token);
            String answer = HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString()).body();
            JsonObject o = GSON.fromJson(answer, JsonObject.class);
            // assertEquals throws an AssertionError, which is not an Exception, so the catch below
            // lets it through with the path and raw answer in its message.
            assertEquals(path + ": " + answer, 0, o.get("code").getAsInt());
            return o;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject json(String path, String token, Object body) {
        return call(path, token, "application/json;charset=utf-8", GSON.toJson(body));
    }

    /**
     * Arguments alternate key and value, e.g. obj("type", 7) gives {"type":7}. A long[] value
     * becomes a JSON array, an odd count of arguments fails on the last key, and a key that is not
     * a String fails its cast.
     */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject form(String path, String token, String... kv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (s.length() > 0) s.append('&');
            // Only values are URL-encoded in UTF-8, so a name like 张老板 travels percent-encoded
            // while keys go as written.
            s.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        return call(path, token, "application/x-www-form-urlencoded", s.toString());
    }

    /** A stall owner with a store, registered with the SMS code; returns the owner's token. */
    static String owner(String mobile, String password) {
        // The SMS request must come first, because register sends the code that lastSmsCode
        // returns for this mobile.
        form("common/sendSms", null, "mobile", mobile, "type", "1");
        form("user/register", null, "mobile", mobile, "code", server.lastSmsCode(mobile), "username", "张老板",
                "storeName", "张记蔬菜", "password", password);
        // The register answer is not used; the token comes from a separate login.
        return token(mobile, password);
    }

    static String token(String mobile, String password) {
        return json("user/login", null, Map.of("mobile", mobile, "password", password)).getAsJsonObject("data").get("token").getAsString();
    }

    /** A product sold by weight (斤) on a seller's batch. */
    static void product(String token, String name, String seller, String batchNo, double price) {
        // Only name, seller, batch and price per 斤 vary; weight, stock count, zero tare and the
        // other fields are fixed for every test product.
        json("product/saveUpdate", token, obj("name", name, "sellerName", seller, "batchNo", batchNo, "isWhole", 1, "weightUnit", "斤",
                "warehousingUnit", "件", "weight", 500, "warehousingNum", 50, "priceSaleWeight", price, "tarePrice", 0, "specs", ""));
    }

    static void staff(String ownerToken, String mobile, String name, int type, String password) {
        json("user/saveUpdateUser", ownerToken, obj("username", name, "mobile", mobile, "type", type, "password", password));
    }

    /** What the salesperson's device sends: one cart line for the walk-in buyer, placed as a sale order. */
    static long saleOrder(String salesToken, String productName, double weight, double price) {
        // Uses the first product listed under the name. With none listed, get(0) throws outside
        // call's try, so the test errors.
        JsonArray products = json("product/list", salesToken, obj("productName", productName, "sellerId", "", "productBatchId", "")).getAsJsonArray("data");
        long productId = products.get(0).getAsJsonObject().get("id").getAsLong();
        // The buyer is the user found for userType 6 with an empty username, the walk-in buyer
        // every test order goes to.
        long buyerId = form("user/getByUsername", salesToken, "userType", "6", "username", "").getAsJsonObject("data").get("id").getAsLong();
        // E.g. 12 × 4.0 = 48.0. With zero tare this one figure is sent as goods price, line total
        // and order total.
        double total = weight * price;
        JsonObject p = products.get(0).getAsJsonObject();
        JsonObject line = json("orderCar/saveUpdate", salesToken, obj("productId", productId, "productName", productName, "buyerUserId", buyerId,
                "sellerName", p.get("sellerName").getAsString(), "batchNo", p.get("batchNo").getAsString(), "specs", "", "buyIsWhole", 1,
                "buyWeightUnit", "斤", "buyWarehousingUnit", "件", "tarePrice", 0, "tareAmount", 0, "buyWeightInput", weight, "buyWeight", weight,
                "buyPrice", price, "priceGoods", total, "priceTotal", total)).getAsJsonObject("data");
        // Places an order for just the one cart line it created and returns the new order's id.
        return json("orderSale/placeOrder", salesToken, obj("orderCarIdList", new long[]{line.get("id").getAsLong()}, "buyerUserId", buyerId, "moneyTotal", total)).getAsJsonObject("data").get("id").getAsLong();
    }

    /** Signs in through the login screen and opens the main screen it starts. */
    static MainActivity logIn(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        // The login screen opens with a dialog that must be continued before the form is filled
        // in.
        clickInDialog(latestDialog(), R.id.dialog_continue);
        type(login, R.id.login_login_mobile, mobile);
        type(login, R.id.login_login_password, password);
        ((CheckBox) login.findViewById(R.id.login_yhxy_yszc_checkbox)).setChecked(true);
        click(login, R.id.login_login_submit);
        // The login activity finishes once it has started the main screen, and follow then returns
        // that next activity.
        waitFor("main screen", login::isFinishing);
        return (MainActivity) follow(login);
    }

    static List<?> rows(Activity a, int recyclerId) {
        // Reads the adapter's data list rather than views, so a size can be checked before any
        // layout happens. The cast assumes a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(recyclerId)).getAdapter()).getData();
    }

    /** The row views of a list, laid out as the screen shows them. */
    static View row(Activity a, int recyclerId, int position) {
        RecyclerView rv = a.findViewById(recyclerId);
        // Lays the list out at a fixed 1000 × 2000 px so its view holders exist. A position that
        // does not fit in that area has no holder, and this then throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String spoken() {
        return SpeedXunFei.mTts.getLastText();
    }

    static void idle() {
        // Runs whatever is queued on the main looper, so the results of posted clicks and
        // callbacks can be read.
        ShadowLooper.idleMainLooper();
    }
}
