/*
 * Base class for the Robolectric tests. Each test class gets one BackendServer, and its API,
 * push-socket and print addresses reach the app through system properties. Before each test, app
 * statics left pointing at an earlier class's server are reset. Activities are driven by starting
 * them, typing and clicking, with the main looper idled after each step. Conditions are awaited
 * under a timeout whose failure message reports the last toast.
 */
package com.selvonix.yysc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvonix.yysc.activity.LoginActivity;
import com.selvonix.yysc.backend.BackendServer;
import com.selvonix.yysc.utils.feieprint.FeiEPrinterUtil;
import com.selvonix.yysc.websocket.WebSocketManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric against the backend stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The addresses are read back from the running server rather than fixed, and they are set
        // before any activity starts so the app reads them.
        server = new BackendServer(0, 0).start();
        System.setProperty("yysc.server", server.apiHost());
        System.setProperty("yysc.ws.server", server.wsHost());
        System.setProperty("yysc.feie.url", server.feieUrl());
    }

    /**
     * Statics outlive a test in Robolectric's sandbox: the push socket and the cloud-print address made for an
     * earlier class's server are pointed at this one, and the event bus drops the earlier tests' screens.
     */
    @Before
    public void pointStaticsAtThisServer() throws Exception {
        WebSocketManager.getInstance().disconnect();
        FeiEPrinterUtil.URL = server.feieUrl();
        // Clearing EventBus's private defaultInstance by reflection makes the next getDefault()
        // build a new bus. Subscribers registered by earlier tests' activities then receive no
        // more events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the app's HTTP callbacks arrive on it. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The limit is 20 seconds of wall-clock time. Each round idles the main looper so queued
        // HTTP callbacks run, then sleeps 20 ms so the network threads can deliver more.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle after the condition holds runs whatever the satisfying callback posted.
        ShadowLooper.idleMainLooper();
    }

    protected static void waitForToast(String text) {
        // Only the latest toast is compared, so a toast that another one has already replaced is
        // never matched.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() creates, starts, resumes and shows the activity. The idle afterwards runs what
        // those lifecycle callbacks posted.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The activity that the given one started next, started in turn. */
    protected static Activity follow(Activity from) {
        // getNextStartedActivity consumes the intent, so a second call on the same activity sees
        // the next activity started, if there is one.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new stall on the login screen with the SMS code the stand-in sent, back on the login form. */
    protected static void register(LoginActivity login, String mobile, String username, String storeName, String password) {
        // The steps depend on their order. The code field is filled only after the server has
        // recorded an SMS code for this mobile, and the method returns only once the registration
        // layout is GONE.
        click(login, R.id.login_register);
        type(login, R.id.login_register_mobile, mobile);
        click(login, R.id.login_register_code_get);
        waitFor("sms code", () -> server.lastSmsCode(mobile) != null);
        type(login, R.id.login_register_code, server.lastSmsCode(mobile));
        type(login, R.id.login_register_username, username);
        type(login, R.id.login_register_storename, storeName);
        type(login, R.id.login_register_password, password);
        type(login, R.id.login_register_password_again, password);
        click(login, R.id.login_register_submit);
        waitFor("login form after register", () -> login.findViewById(R.id.login_register_layout).getVisibility() == View.GONE);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // performClick runs the listener synchronously, and the idle then runs what it posted.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void clickInDialog(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
