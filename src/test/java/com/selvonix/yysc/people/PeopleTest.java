package com.selvonix.yysc.people;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selvonix.yysc.BackendTest;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.LoginActivity;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.utils.AppSharePreferenceMgr;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A stall owner signed in on a landscape tablet on the main screen, with helpers for the people tabs (sellers, buyers, suppliers). */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public abstract class PeopleTest extends BackendTest {
    /**
     * Registered on the first sign-in of each test class, then used for every login.
     */
    static final String MOBILE = "13900000001", PASSWORD = "owner1";
    /** The login answer the app stored after the first sign-in through the login screen of this class's server. */
    private static String loginJson;
    static String token;

    /**
     * Static state outlives a test class; clearing it makes the first test of each class sign in
     * through the login screen against that class's server.
     */
    @BeforeClass
    public static void forgetLogin() {
        loginJson = null;
    }

    /** Signs in (through the login screen the first time, then as the app does after a login) and opens the main screen. */
    static MainActivity signedInMain() {
        // Only the first test of a class goes through registration and the login screen.
        if (loginJson == null) {
            LoginActivity login = start(LoginActivity.class, null);
            // The first dialog the login screen shows is dismissed through its continue button.
            clickInDialog(latestDialog(), R.id.dialog_continue);
            register(login, MOBILE, "王老板", "王记果行", PASSWORD);
            type(login, R.id.login_login_mobile, MOBILE);
            type(login, R.id.login_login_password, PASSWORD);
            ((CheckBox) login.findViewById(R.id.login_yhxy_yszc_checkbox)).setChecked(true);
            click(login, R.id.login_login_submit);
            // The login screen finishes once it has started the main screen.
            waitFor("main screen", login::isFinishing);
            loginJson = (String) AppSharePreferenceMgr.get(login, MySingleCase.LOGININFOKEY, "");
            // Kept for api(), which needs a test to have called signedInMain first.
            token = JsonParser.parseString(loginJson).getAsJsonObject().get("token").getAsString();
            assertNotNull(Shadows.shadowOf(login).getNextStartedActivity());
        } else {
            // Later tests put back the saved login answer, the way the app does after a login, and
            // skip the login screen.
            MySingleCase.setLoginData(RuntimeEnvironment.getApplication(), loginJson);
        }
        // Kept in a field so closeMain can end the screen after the test.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return mainController.get();
    }

    private static ActivityController<MainActivity> mainController;

    /** Ends the main screen, so its and its fragments' event subscriptions don't outlive the test. */
    @After
    public void closeMain() {
        // Steps down through pause and stop before destroy, in lifecycle order.
        if (mainController != null) mainController.pause().stop().destroy();
        mainController = null;
    }

    /** Opens a tab of the main screen by its menu row. */
    static void openTab(Activity main, int menuId) {
        click(main, menuId);
        settle();
    }

    /** Lets posted work, animations and frames run (the refresh layouts start their loads from an animation). */
    static void settle() {
        // 5 × 200 ms moves the main looper clock on by one second.
        for (int i = 0; i < 5; i++) Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // With no main screen open there are no lists to wait for.
        if (mainController == null) return;
        // a list that is still loading would ignore the next reload asked of it
        View root = mainController.get().getWindow().getDecorView();
        waitFor("lists to finish loading", () -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !loading(root);
        });
    }

    private static boolean loading(View v) {
        // Any state other than None counts as loading, including the finishing animation.
        if (v instanceof SmartRefreshLayout && ((SmartRefreshLayout) v).getState() != RefreshState.None) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (loading(g.getChildAt(i))) return true;
        }
        return false;
    }

    /** Like waitFor, but lets the app's clock run so refresh animations and frames go on. */
    static void until(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
        // Settles after the condition holds, so work it set off also finishes.
        settle();
    }

    static void toastIs(String text) {
        // Only the latest toast is compared, so a toast with the same text left from an earlier
        // step passes at once.
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ views

    /** Every text shown under a view (laid-out rows of lists included). */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view and everything under it are skipped.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static boolean shows(View root, String text) {
        // Whole texts only; a text that merely contains the string does not match.
        return texts(root).contains(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row of a list that has a text equal to the given one, scrolling it into view when it is not shown; null if none has. */
    static View row(RecyclerView list, String text) {
        View shown = shownRow(list, text);
        // A list without an adapter has no rows to scroll to.
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        // Scrolls one position at a time until the row is laid out; the list is left scrolled
        // there.
        for (int i = 0; i < n && shown == null; i++) {
            list.scrollToPosition(i);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            shown = shownRow(list, text);
        }
        return shown;
    }

    private static View shownRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) return row;
        }
        return null;
    }

    /** Waits for a row showing the text. */
    static View rowOf(RecyclerView list, String text) {
        until("a row showing " + text, () -> row(list, text) != null);
        // Looked up again after the wait, since the row view may have been rebound meanwhile.
        return row(list, text);
    }

    /** Waits for the row showing the key text to show the other text too (a reloaded row). */
    static View rowOf(RecyclerView list, String key, String text) {
        until("a row showing " + key + " and " + text, () -> row(list, key) != null && shows(row(list, key), text));
        return row(list, key);
    }

    static boolean noRow(RecyclerView list, String text) {
        return row(list, text) == null;
    }

    static void tap(View v) {
        v.performClick();
        settle();
    }

    static void tapIn(View root, int id) {
        tap(root.findViewById(id));
    }

    /** The dialog of that type shown last (loading spinners come and go in between). */
    static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dismissed dialogs stay in this list, so the newest of the type is returned whether or
        // not it is still showing.
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        throw new AssertionError("no " + type.getSimpleName() + " was shown");
    }

    /** Confirms the yes/no tip the app shows before a change. */
    static void confirmTip() {
        TipsDialog tip = dialog(TipsDialog.class);
        // Makes sure the newest tip found is not one that was already closed.
        assertTrue(tip.isShowing());
        clickInDialog(tip, R.id.dialog_continue);
        settle();
    }

    // ------------------------------------------------------------------ data set-up through the stand-in's HTTP API

    /** POSTs a JSON body to an endpoint as the signed-in owner and returns the answer's data. */
    static JsonElement api(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // The owner's token from signedInMain; it is null before the first sign-in of the run.
            c.setRequestProperty("token", token);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // Any code other than 0 fails the test and shows the whole answer.
                if (answer.get("code").getAsInt() != 0) throw new AssertionError(path + ": " + answer);
                return answer.get("data");
            }
        } catch (java.io.IOException e) {
            // A network failure fails the test instead of being thrown on as a checked exception.
            throw new AssertionError(e);
        }
    }

    /** A product of a seller on sale (the stand-in files it into the seller's open batch), by weight. */
    static long product(String seller, String name, double weight) {
        return api("product/saveUpdate", "{\"name\":\"" + name + "\",\"sellerName\":\"" + seller + "\",\"isWhole\":1,\"weightUnit\":\"斤\",\"warehousingUnit\":\"件\","
                + "\"warehousingWeight\":" + weight + ",\"priceSaleWeight\":5}").getAsJsonObject().get("id").getAsLong();
    }

    /** The id of a buyer of the store, made when new. */
    static long buyer(String name) {
        // Calling it again with the same name gives the same buyer id.
        return api("user/getByUsername", "{\"userType\":6,\"username\":\"" + name + "\"}").getAsJsonObject().get("id").getAsLong();
    }

    /** Sells weight of a product to a buyer at a price per weight unit, as one order; unpaid orders stay on credit. Returns the order id. */
    static long sell(long productId, String buyerName, double weight, double price, boolean paid, String lineExtra) {
        long buyerId = buyer(buyerName);
        // For example, 10 × 5 = 50, used as the line total, the amount receivable and the amount
        // actually charged.
        double money = weight * price;
        // lineExtra is spliced into the line's JSON as it stands, so a non-empty one must start
        // with a comma.
        long line = api("orderCar/saveUpdate", "{\"productId\":" + productId + ",\"buyerUserId\":" + buyerId + ",\"buyIsWhole\":1,\"buyWeight\":" + weight
                + ",\"buyPrice\":" + price + ",\"buyPriceSeller\":" + price + ",\"priceGoods\":" + money + ",\"priceGoodsSeller\":" + money + ",\"priceTotal\":" + money
                + lineExtra + "}").getAsJsonObject().get("id").getAsLong();
        // A paid sale carries one payment of the full money; an unpaid one carries no payment
        // list, so all of it stays on credit.
        return api("order/createOrder", "{\"orderCarIds\":[\"" + line + "\"],\"buyerUserId\":" + buyerId + ",\"moneyReceivable\":" + money + ",\"moneyActual\":" + money
                + (paid ? ",\"paymentModeList\":[{\"paymentMode\":1,\"payMoney\":\"" + money + "\"}]" : "") + "}").getAsJsonObject().get("id").getAsLong();
    }
}
