package com.selvonix.yysc.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.printer.sdk.PrinterInstance;
import com.selvonix.yysc.BackendTest;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.LoginActivity;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.utils.AppSharePreferenceMgr;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Tests of one stall: its owner (the class's first signs up and in on the login screen, later ones through the
 * same calls with the login answer stored as the login screen stores it), activities closed after each test,
 * paired Bluetooth devices, and the stand-in's API for the data the tested screens only read.
 */
public abstract class StallTest extends BackendTest {
    /**
     * Every owner made here shares this password.
     */
    private static final String OWNER_PASSWORD = "owner1";
    /** The server's login answer for this test's owner, as the login screen stores it. */
    protected static String ownerLogin;
    /**
     * Only the class's first ownerMain goes through the login screen. The flag is reset for each
     * class in noOwnerYet.
     */
    private static boolean signedInOnScreen;
    /**
     * This is never reset here, so each new owner in the run gets a number of its own.
     */
    private static int stalls;
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final List<BluetoothDevice> paired = new ArrayList<>();

    @BeforeClass
    public static void noOwnerYet() {
        signedInOnScreen = false;
    }

    @After
    public void closeActivities() {
        // Activities are closed newest first. Each is paused, stopped and destroyed.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                // An activity the app has already finished throws on these calls.
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // Without this, sticky events left by one test would reach the screens of the next.
        EventBus.getDefault().removeAllStickyEvents();
        // The printer is a static field, so a printer connected in one test would otherwise still
        // be there in the next.
        PrinterInstance.mPrinter = null;
    }

    /**
     * As BackendTest.waitFor, but the main looper's clock moves on while waiting, so what the screens post
     * with a delay (refresh-layout animations, delayed loads) runs too.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is 20 seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The latest toast often carries the server's refusal, so it goes into the
                // failure.
                fail("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Each round moves the looper clock on by 20 ms so delayed posts run. The sleep gives
            // the HTTP threads time to answer.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // This runs whatever was posted by the change that met the condition.
        ShadowLooper.idleMainLooper();
    }

    /** The user looks at the screen for a moment: what it animates or delays settles (pull-to-refresh resets). */
    protected static void pause() {
        // This moves the main looper on by 2 seconds of its clock, without real waiting.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Waits until the toast has been shown (later toasts may have followed it). */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        controllers.add(c);
        // setup takes the activity through create, start and resume. The idle then runs what it
        // posted meanwhile.
        T activity = c.setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The activity the given one started, started in turn. */
    protected Activity next(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return open(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The login screen, on first launch after its agreement dialog was agreed to. */
    protected LoginActivity openLogin() {
        // The flag is read before the screen opens, so the dialog is clicked only on a first
        // launch.
        boolean first = (boolean) AppSharePreferenceMgr.get(RuntimeEnvironment.getApplication(), "is_first_open", true);
        LoginActivity login = open(LoginActivity.class, null);
        if (first) clickInDialog(latestDialog(), R.id.dialog_continue);
        return login;
    }

    protected static void logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.login_login_mobile, mobile);
        type(login, R.id.login_login_password, password);
        ((CheckBox) login.findViewById(R.id.login_yhxy_yszc_checkbox)).setChecked(true);
        click(login, R.id.login_login_submit);
    }

    /**
     * The main screen of the owner of a new stall: the class's first one registers and signs in on the login
     * screen, the others through the same calls, their login answer then stored as the login screen does.
     */
    protected MainActivity ownerMain() {
        // For example, the third owner of the run gets 13900000003.
        String mobile = "139" + String.format("%08d", ++stalls);
        if (!signedInOnScreen) {
            signedInOnScreen = true;
            LoginActivity login = openLogin();
            register(login, mobile, "王老板", "王记果行", OWNER_PASSWORD);
            logIn(login, mobile, OWNER_PASSWORD);
            // The login screen finishes once it has started the main screen.
            waitFor("main screen", login::isFinishing);
            // The stored login answer is kept as JSON for ownerToken and for the class's later
            // owners.
            ownerLogin = new Gson().toJson(MySingleCase.getLoginInfoBefor(login));
            return (MainActivity) next(login);
        }
        // Later owners skip the screen. Their answer is stored as the login data, then the main
        // screen opens on it.
        newOwner(mobile);
        MySingleCase.setLoginData(RuntimeEnvironment.getApplication(), ownerLogin);
        return open(MainActivity.class, null);
    }

    /** The owner of a new stall registered and signed in through the stand-in's API (nothing opened). */
    protected static void newOwner() {
        newOwner("139" + String.format("%08d", ++stalls));
    }

    private static void newOwner(String mobile) {
        form(null, "common/sendSms", Map.of("mobile", mobile, "type", 1));
        post(null, "user/register2", Map.of("mobile", mobile, "code", server.lastSmsCode(mobile), "username", "王老板",
                "storeName", "王记果行", "password", OWNER_PASSWORD, "inviteCode", ""));
        JsonObject answer = post(null, "user/login", Map.of("mobile", mobile, "password", OWNER_PASSWORD)).getAsJsonObject();
        // The password is added to the server's answer before it is kept as ownerLogin.
        answer.addProperty("password", OWNER_PASSWORD);
        ownerLogin = answer.toString();
    }

    /** The signed-in token of another of the stall's staff, made through the stand-in's API. */
    protected static String staffToken(String mobile, String name, int type) {
        // Staff passwords are "pw" plus the mobile, so the login below can use them.
        post(ownerToken(), "user/saveUpdateUser", Map.of("mobile", mobile, "username", name, "password", "pw" + mobile, "type", type));
        return post(null, "user/login", Map.of("mobile", mobile, "password", "pw" + mobile)).getAsJsonObject().get("token").getAsString();
    }

    protected static String ownerToken() {
        // ownerLogin must be set first, by ownerMain or newOwner.
        return JsonParser.parseString(ownerLogin).getAsJsonObject().get("token").getAsString();
    }

    /** A device paired in the system's Bluetooth settings (with those paired before), Bluetooth on, and the app allowed to use it. */
    protected BluetoothDevice pair(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        BluetoothDevice d = adapter.getRemoteDevice(address);
        Shadows.shadowOf(d).setName(name);
        Shadows.shadowOf(d).setBondState(BluetoothDevice.BOND_BONDED);
        paired.add(d);
        // The bonded set holds every device paired so far, in pairing order.
        Shadows.shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(paired));
        // These are the permissions Android 12 and later ask for to list and connect to devices.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        return d;
    }

    /** The scale sends a reading frame ("+   1.250kg": sign, 8 characters of weight, unit) the given number of times. */
    protected static void weigh(BluetoothSocket link, String frame, int times) {
        try {
            // Bytes written here are what the app reads from the socket's input stream.
            OutputStream scale = Shadows.shadowOf(link).getInputStreamFeeder();
            for (int i = 0; i < times; i++) {
                // The sample frame is 11 ASCII bytes: 1 sign, 8 of weight and 2 of unit.
                scale.write(frame.getBytes(StandardCharsets.US_ASCII));
                scale.flush();
                // Each frame must be read before the next is written, or the app could read two
                // frames as one.
                waitFor("the frame read", () -> {
                    try {
                        return link.getInputStream().available() == 0;
                    } catch (IOException e) {
                        throw new AssertionError(e);
                    }
                });
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // ------------------------------------------------------------------ the stand-in's API

    /** Posts JSON with the token and returns the answer's data; the answer must be a success. */
    protected static JsonElement post(String token, String path, Object body) {
        // A String body is sent as it is. Anything else, a JsonObject included, goes through Gson.
        String json = body instanceof String ? (String) body : new Gson().toJson(body);
        return call(token, path, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    /** Posts a form with the token and returns the answer's data; the answer must be a success. */
    protected static JsonElement form(String token, String path, Map<String, ?> fields) {
        FormBody.Builder b = new FormBody.Builder();
        // Every value is sent as text, so 1 becomes "1".
        fields.forEach((k, v) -> b.add(k, String.valueOf(v)));
        return call(token, path, b.build());
    }

    private static JsonElement call(String token, String path, RequestBody body) {
        Request.Builder rb = new Request.Builder().url(server.baseUrl() + path).post(body);
        // Calls made before sign-in (sendSms, register2, login) pass no token and send no header.
        if (token != null) rb.header("token", token);
        try (okhttp3.Response r = HTTP.newCall(rb.build()).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // Code 0 is success. Any other code fails the test with the path and the whole answer.
            assertEquals(path + ": " + o, 0, o.get("code").getAsInt());
            return o.get("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A product of a seller (made with it when new) on the seller's open batch; returns its id. */
    protected static long product(String seller, String name) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("sellerName", seller);
        p.addProperty("isWhole", 1);
        p.addProperty("weightUnit", "斤");
        p.addProperty("warehousingUnit", "件");
        return post(ownerToken(), "product/saveUpdate", p).getAsJsonObject().get("id").getAsLong();
    }

    /** The buyer of that name (made when new); returns its id. */
    protected static long buyer(String name) {
        return form(ownerToken(), "user/getByUsername", Map.of("userType", 6, "username", name)).getAsJsonObject().get("id").getAsLong();
    }

    /** A cart line sold by weight, with the fields the sales screen's order panel sends; returns its id. */
    protected static long line(long productId, long buyerId, double weight, double price) {
        // The money is weight × price, for example 20 × 5 = 100.
        return line(ownerToken(), productId, buyerId, 1, weight, 1, weight * price, price);
    }

    /** A line sold by weight by another of the staff. */
    protected static long line(String token, long productId, long buyerId, double weight, double price) {
        return line(token, productId, buyerId, 1, weight, 1, weight * price, price);
    }

    /** A cart line sold by the piece; returns its id. */
    protected static long pieceLine(long productId, long buyerId, double pieces, double price) {
        // The weight is 0, and the money is pieces × price.
        return line(ownerToken(), productId, buyerId, 2, 0, pieces, pieces * price, price);
    }

    private static long line(String token, long productId, long buyerId, int isWhole, double weight, double pieces, double money, double price) {
        JsonObject l = new JsonObject();
        l.addProperty("productId", productId);
        l.addProperty("buyerUserId", buyerId);
        l.addProperty("buyIsWhole", isWhole);
        l.addProperty("buyWeight", weight);
        l.addProperty("buyWeightInput", weight);
        l.addProperty("buyWeightUnit", "斤");
        l.addProperty("buyWarehousingNum", pieces);
        l.addProperty("buyWarehousingUnit", "件");
        l.addProperty("buyPrice", price);
        l.addProperty("buyPriceSeller", price);
        l.addProperty("priceGoods", money);
        l.addProperty("priceGoodsSeller", money);
        // With no extra charges, deposit or tare, the total equals the goods money.
        l.addProperty("priceGoodsLc", 0);
        l.addProperty("priceAdditive", 0);
        l.addProperty("priceDeposit", 0);
        l.addProperty("tarePrice", 0);
        l.addProperty("tareAmount", 0);
        l.addProperty("tareWeight", 0);
        l.addProperty("isContainFee", false);
        l.addProperty("priceTotal", money);
        return post(token, "orderCar/saveUpdate", l).getAsJsonObject().get("id").getAsLong();
    }

    /** Settles the lines as one order; paymentMode 1-5 pays it in full that way, 0 leaves it on credit. */
    protected static JsonObject order(long buyerId, double money, int paymentMode, long... lineIds) {
        return order(ownerToken(), buyerId, money, paymentMode, lineIds);
    }

    /** An order settled by another of the staff. */
    protected static JsonObject order(String token, long buyerId, double money, int paymentMode, long... lineIds) {
        JsonObject o = new JsonObject();
        JsonArray ids = new JsonArray();
        // Line ids are sent as strings.
        for (long id : lineIds) ids.add(String.valueOf(id));
        o.add("orderCarIds", ids);
        o.addProperty("buyerUserId", buyerId);
        o.addProperty("moneyReceivable", money);
        // The amount paid equals the amount due, so there is no discount or remainder.
        o.addProperty("moneyActual", money);
        // A mode above 0 is one payment of the full money. Anything else leaves the order unpaid
        // with paymentState 1 and no payment list.
        if (paymentMode > 0) {
            JsonArray modes = new JsonArray();
            JsonObject m = new JsonObject();
            m.addProperty("paymentMode", paymentMode);
            m.addProperty("payMoney", money);
            modes.add(m);
            o.add("paymentModeList", modes);
        } else {
            o.addProperty("paymentState", 1);
        }
        return post(token, "order/createOrder", o).getAsJsonObject();
    }

    // ------------------------------------------------------------------ screens

    protected static String text(View root, int id) {
        View v = root.findViewById(id);
        // A missing view fails with its resource name instead of a NullPointerException.
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        return ((TextView) v).getText().toString();
    }

    protected static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        v.performClick();
        // This runs what the click posted.
        ShadowLooper.idleMainLooper();
    }

    /** The view of a list's row, the list laid out first as on a screen. */
    protected static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // A row only has a view holder once laid out. At 4000 px high, rows below that stay
        // unfound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1280, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /** The number of a list's rows of data (an empty list's placeholder not counted). */
    protected static int rows(View list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        // A BaseQuickAdapter's item count includes its empty view, so only its data is counted.
        return a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a.getItemCount();
    }

    /** The newest showing dialog whose content has the given view. */
    protected static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are searched newest first, and dismissed ones are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    protected static Dialog waitForDialogWith(int id) {
        waitFor("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> dialogWith(id) != null);
        // The dialog is searched for again, since the wait only reports that it exists.
        return dialogWith(id);
    }
}
