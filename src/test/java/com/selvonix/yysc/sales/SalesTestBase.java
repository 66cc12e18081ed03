package com.selvonix.yysc.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvonix.yysc.BackendTest;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.api.MySingleCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Shared steps of the sales-screen tests: a stall owner of a fresh store, data set up over HTTP, list rows. */
@Config(qualifiers = "w1280dp-h800dp-land")
public abstract class SalesTestBase extends BackendTest {
    /**
     * Shared by every subclass in the JVM, so each registered owner gets a new mobile; the first
     * one is 13900000101.
     */
    private static final AtomicInteger MOBILES = new AtomicInteger(100);
    protected String token;

    /** Registers a fresh store owner over HTTP and returns his mobile (password "pw" + mobile). */
    protected static String registerOwner() {
        // %08d pads the counter to eight digits, giving an 11-digit mobile: 101 becomes
        // "13900000101".
        String mobile = "139" + String.format("%08d", MOBILES.incrementAndGet());
        // register2 checks an SMS code, so one is sent for this mobile first and read back from
        // the test server on the next line.
        call(null, "common/sendSms", "mobile=" + mobile + "&type=1");
        JsonObject reg = new JsonObject();
        reg.addProperty("mobile", mobile);
        reg.addProperty("code", server.lastSmsCode(mobile));
        reg.addProperty("username", "王老板");
        reg.addProperty("storeName", "王记蔬菜");
        reg.addProperty("password", "pw" + mobile);
        reg.addProperty("inviteCode", "");
        call(null, "user/register2", reg.toString());
        return mobile;
    }

    /** A fresh store owner, logged in the way LoginActivity stores the login, on the main screen's sales tab. */
    protected MainActivity loginToMain() {
        // The login must be stored before MainActivity starts, since the screen reads it when it
        // opens.
        logIn();
        return start(MainActivity.class, null);
    }

    /** A fresh store owner, logged in over HTTP, his login stored the way LoginActivity stores it. */
    protected void logIn() {
        String mobile = registerOwner();
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        login.addProperty("password", "pw" + mobile);
        JsonObject data = call(null, "user/login", login.toString()).getAsJsonObject();
        token = data.get("token").getAsString();
        // Keeps the token for the instance call(path, body) and stores the whole login answer as
        // the app's login data.
        MySingleCase.setLoginData(RuntimeEnvironment.getApplication(), data.toString());
    }

    /** POSTs to the backend (JSON when the body starts with { or [, else a form) and returns data; fails on a non-zero code. */
    protected static JsonElement call(String token, String path, String body) {
        JsonObject r = post(token, path, body);
        // The message carries the path and the whole reply, so a failing code shows what the
        // backend said.
        assertEquals(path + ": " + r, 0, r.get("code").getAsInt());
        return r.get("data");
    }

    /**
     * Uses the token from logIn; before logIn it is null and the request goes without a token
     * header.
     */
    protected JsonElement call(String path, String body) {
        return call(token, path, body);
    }

    protected static JsonObject post(String token, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // The type is chosen from the first character alone, so a form body must already be
            // URL-encoded (see enc) and a JSON body must not start with whitespace.
            boolean json = body.startsWith("{") || body.startsWith("[");
            c.setRequestProperty("Content-Type", json ? "application/json;charset=utf-8" : "application/x-www-form-urlencoded");
            // A null token sends no header, as sendSms, register2 and login need.
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws here on an error status such as 404 or 500, and that ends
            // in the AssertionError below.
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
            }
        } catch (Exception e) {
            // Connection, status and parse failures all fail the test as an AssertionError, so
            // callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * For form values such as Chinese names; URLEncoder turns a space into "+".
     */
    protected static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A product of the given seller (made with the product when new), sold by weight at the given price per 斤. */
    protected JsonObject addProduct(String seller, String name, double pricePerWeight) {
        JsonObject p = new JsonObject();
        p.addProperty("sellerName", seller);
        p.addProperty("name", name);
        p.addProperty("specs", "大");
        p.addProperty("weightUnit", "斤");
        p.addProperty("warehousingUnit", "件");
        p.addProperty("isWhole", 1);
        p.addProperty("priceSaleWeight", pricePerWeight);
        p.addProperty("warehousingNum", 10);
        p.addProperty("weight", 500);
        // The returned product carries the id, sellerName, batchNo and specs that cartLine copies.
        return call("product/saveUpdate", p.toString()).getAsJsonObject();
    }

    /** A buyer of this store (the backend makes buyers on first lookup by name). */
    protected JsonObject buyer(String name) {
        // The name is encoded because this is a form body.
        return call("user/getByUsername", "userType=6&username=" + enc(name)).getAsJsonObject();
    }

    /** A line sold by weight put into the buyer's cart, with the fields the sale panel's sums always fill. */
    protected JsonObject cartLine(JsonObject product, JsonObject buyer, double weight, double price) {
        JsonObject l = new JsonObject();
        l.addProperty("productId", product.get("id").getAsLong());
        for (String k : new String[]{"sellerName", "batchNo", "specs"}) l.add(k, product.get(k));
        l.addProperty("buyerUserId", buyer.get("id").getAsLong());
        l.addProperty("buyIsWhole", 1);
        l.addProperty("buyWeightInput", weight);
        l.addProperty("buyWeight", weight);
        l.addProperty("buyPrice", price);
        l.addProperty("buyWeightUnit", "斤");
        l.addProperty("buyWarehousingUnit", "件");
        // No tare, fees or deposit, so all three totals are weight × price: 20 斤 at 5 gives 100.
        l.addProperty("priceGoods", weight * price);
        l.addProperty("priceGoodsSeller", weight * price);
        l.addProperty("priceTotal", weight * price);
        l.addProperty("priceAdditive", 0);
        l.addProperty("priceDeposit", 0);
        l.addProperty("isContainFee", false);
        for (String k : new String[]{"tarePrice", "tareAmount", "tareWeight", "priceGoodsLc"}) l.addProperty(k, 0);
        l.addProperty("buyPriceSeller", price);
        return call("orderCar/saveUpdate", l.toString()).getAsJsonObject();
    }

    /** Opens the pending-carts page's cart at the given place in the buyer row and waits for its lines. */
    protected static void openCart(MainActivity main, int position, int lineCount) {
        RecyclerView buyers = main.findViewById(R.id.splb_order_user_recyclerview);
        RecyclerView lines = main.findViewById(R.id.splb_order_recyclerview);
        // Waits until the buyer row exists before clicking it, since carts load asynchronously.
        waitFor("carts", () -> rows(buyers) > position);
        clickRow(buyers, position);
        // Waits for the exact line count, so the test goes on only once the chosen cart's lines
        // are shown.
        waitFor("cart lines", () -> rows(lines) == lineCount);
    }

    protected static String screenText(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    /** Like waitFor, letting the main looper's clock run on too (for refresh animations and delayed posts). */
    protected static void waitWhileTimePasses(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each check moves the main looper's clock on by 100 ms, so delayed posts get to run
            // between checks.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Confirms the TipsDialog that is showing. */
    protected static void confirmTip() {
        Dialog d = latestDialog();
        waitFor("tip", d::isShowing);
        clickInDialog(d, R.id.dialog_continue);
    }

    /** The view of a list row, after laying the list out at a size that shows all its rows. */
    protected static View row(RecyclerView rv, int position) {
        // Runs pending main-thread work first so the adapter's latest data is laid out.
        ShadowLooper.idleMainLooper();
        // A fixed 1200 × 4000 layout lays out every row; findViewHolderForAdapterPosition returns
        // null for a row that isn't laid out, which the assert reports as "no row".
        rv.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1200, 4000);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, vh);
        return vh.itemView;
    }

    protected static void clickRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
        // Lets the work the click posts run before the next step.
        ShadowLooper.idleMainLooper();
    }

    protected static void clickInRow(RecyclerView rv, int position, int id) {
        row(rv, position).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The rows of data a list shows (a list adapter's empty view is not one). */
    protected static int rows(RecyclerView rv) {
        RecyclerView.Adapter<?> a = rv.getAdapter();
        // BaseQuickAdapter's item count also counts its header, footer and empty view, so its data
        // size is used; a list with no adapter has 0 rows.
        return a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a == null ? 0 : a.getItemCount();
    }

    protected static String text(View root, int id) {
        // Fails if the id is missing or isn't a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String rowText(RecyclerView rv, int position, int id) {
        return text(row(rv, position), id);
    }

    /** Picks the named entry in a ListDialog by typing it and submitting. */
    protected static void pickInListDialog(String name) {
        Dialog d = latestDialog();
        waitFor("list dialog", d::isShowing);
        ((TextView) d.findViewById(R.id.dialog_list_et)).setText(name);
        clickInDialog(d, R.id.dialog_list_submit);
    }

    /** The text a MainEditText shows as its result. */
    protected static String fieldText(MainActivity main, int field) {
        // field is the MainEditText's id; its shown value is in the inner result view.
        return text(main.findViewById(field), R.id.layout_custom_edit_text_result);
    }

    protected static void tapField(MainActivity main, int field) {
        main.findViewById(field).findViewById(R.id.layout_custom_edit_text_layout).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types on the sale panel's own keypad. */
    protected static void keys(MainActivity main, String digits) {
        View pad = main.findViewById(R.id.layout_splb_place_order_keyboard);
        for (char c : digits.toCharArray()) {
            // '.' maps to the point key and a digit indexes the array, so '7' gives text_7; any
            // other character throws ArrayIndexOutOfBoundsException.
            int id = c == '.' ? R.id.text_point : new int[]{R.id.text_0, R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4,
                    R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8, R.id.text_9}[c - '0'];
            pad.findViewById(id).performClick();
        }
        // Idles once after all keys, not after each one.
        ShadowLooper.idleMainLooper();
    }
}
