/*
 * Drives the login screen against the test backend held in the inherited server field and checks
 * how the app handles what the server sends back. A session token the server has dropped sends the
 * user back to a login form filled from the stored login. A host that refuses the connection, a
 * gateway error, an unparsable body and a server notice each show a different message, and the
 * form stays open. openLogin and signIn are the shared steps: the first starts the login screen
 * and accepts the agreement dialog, the second types the credentials, ticks the box and submits.
 * The second test points Api at other hosts and restores the backend's host in a finally block.
 */
package com.selvonix.yysc.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvonix.yysc.BackendTest;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.LoginActivity;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.dialog.Tips2Dialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/** How the app's calls route the server's answers: the stored session, an unknown token, and calls that fail. */
public class CallRulesTest extends BackendTest {

    /**
     * Starts the login screen with no intent and presses continue in the first dialog it shows,
     * the agreement dialog that the first test later expects not to come back.
     */
    private static LoginActivity openLogin() {
        LoginActivity login = start(LoginActivity.class, null);
        clickInDialog(latestDialog(), R.id.dialog_continue);
        return login;
    }

    /**
     * The agreement box is set directly rather than clicked, so it ends ticked whatever its state
     * was before; submit is pressed only after both fields and the box are set.
     */
    private static void signIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.login_login_mobile, mobile);
        type(login, R.id.login_login_password, password);
        ((CheckBox) login.findViewById(R.id.login_yhxy_yszc_checkbox)).setChecked(true);
        click(login, R.id.login_login_submit);
    }

    private static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    @Test
    public void aSessionTheServerNoLongerKnowsEndsOnTheLoginScreenFilledFromTheStoredLogin() {
        // Creates the account directly on the backend through StandIn, so the test starts from an
        // owner the server knows without going through the registration screens.
        StandIn.registerOwner(server, "13900000011", "pw0011");
        LoginActivity login = openLogin();
        signIn(login, "13900000011", "pw0011");
        // The login screen finishes once sign-in succeeds, so waiting on isFinishing marks the
        // point where the stored login can be read.
        waitFor("main screen", login::isFinishing);
        // the stored login keeps the password typed, for the next sign-in
        assertEquals("pw0011", MySingleCase.getLoginInfoBefor(login).password);

        // the session ends on the server (signed out on another device) before the main screen loads
        StandIn.call(server, "user/logout", MySingleCase.getLoginInfoBefor(login).token, "{}");
        // Clears the dialogs recorded so far, so the agreement-dialog check further down only sees
        // dialogs shown after this point.
        ShadowDialog.reset();
        // follow is expected to yield the main screen that the login started; loading it with the
        // dropped token makes it finish.
        MainActivity main = (MainActivity) follow(login);
        waitFor("main screen closed", main::isFinishing);
        // The main screen must start the login screen next; that same intent starts the new login
        // screen below, so it sees whatever the main screen put in it.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Toasts are reset so the expired-token message checked next can only come from the new
        // login screen.
        ShadowToast.reset();
        LoginActivity again = start(LoginActivity.class, next);
        assertTrue(ShadowToast.showedToast("token已过期，请重新登录"));
        assertEquals("13900000011", text(again, R.id.login_login_mobile));
        assertEquals("pw0011", text(again, R.id.login_login_password));
        // the agreement was answered once: no agreement dialog again, and the box stays ticked
        assertTrue(((CheckBox) again.findViewById(R.id.login_yhxy_yszc_checkbox)).isChecked());
        // Looks at every dialog shown since the reset: none of those holding a continue button may
        // still be showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.dialog_continue) != null && d.isShowing()));

        // signing in again works from the filled form; signing out (个人中心 > 设置 > 退出登录) forgets the login
        click(again, R.id.login_login_submit);
        // Submitting the filled form works without retyping anything; the screen finishing is the
        // sign that sign-in succeeded.
        waitFor("main screen again", again::isFinishing);
        MainActivity main2 = (MainActivity) follow(again);
        click(main2, R.id.main_grzx);
        click(main2, R.id.grzx_setting);
        // Two dialog clicks in order: the sign-out entry in the settings dialog, then continue in
        // the confirmation dialog that follows it.
        clickInDialog(latestDialog(), R.id.setting_tcdl);
        clickInDialog(latestDialog(), R.id.dialog_continue);
        assertTrue(main2.isFinishing());
        // After sign-out the stored login is gone, so the login screen opened next has empty
        // fields.
        assertNull(MySingleCase.getLoginInfoBefor(main2));
        LoginActivity empty = (LoginActivity) follow(main2);
        assertEquals("", text(empty, R.id.login_login_mobile));
        assertEquals("", text(empty, R.id.login_login_password));
    }

    @Test
    public void aSignInThatCannotBeAnsweredSaysWhyAndStaysOnTheForm() throws Exception {
        LoginActivity login = openLogin();
        // Slot 0 holds the status code as text and slot 1 the body; the handler reads both on
        // every request, so the test changes the answer between submissions without restarting the
        // server.
        String[] reply = new String[2];
        // Port 0 on loopback lets the OS pick a free port, which is read back later through
        // getAddress.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", ex -> {
            // The body is encoded as UTF-8 and its byte length is sent as the content length, so
            // the Chinese text in the JSON notice arrives whole.
            byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(Integer.parseInt(reply[0]), body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        other.start();
        int closed;
        // Opening and at once closing a socket on a free port yields a port number that nothing
        // listens on, so the first sign-in meets a refused connection.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        try {
            // nothing listening
            Api.setRequestUrl("127.0.0.1:" + closed);
            ShadowToast.reset();
            signIn(login, "13900000012", "pw0012");
            // A refused connection shows the network-failure toast (网络请求失败).
            waitForToast("网络请求失败");

            // a gateway in between answers with an error status, then with its own page
            Api.setRequestUrl("127.0.0.1:" + other.getAddress().getPort());
            // A 502 status with an HTML body counts as a network failure, not as bad data.
            reply[0] = "502";
            reply[1] = "<html><body>502 Bad Gateway</body></html>";
            ShadowToast.reset();
            click(login, R.id.login_login_submit);
            waitForToast("网络请求失败");
            // The same HTML sent with status 200 reaches the parser instead and shows the
            // parse-failure toast (数据解析失败).
            reply[0] = "200";
            ShadowToast.reset();
            click(login, R.id.login_login_submit);
            waitForToast("数据解析失败");

            // the server's own notice (code 501) comes up as a tip with its text
            reply[1] = "{\"code\":501,\"msg\":\"系统升级中，请稍后再试\",\"data\":null}";
            ShadowToast.reset();
            click(login, R.id.login_login_submit);
            // The notice comes up as a Tips2Dialog rather than a toast, so the wait checks the
            // type and visibility of the latest dialog.
            waitFor("tip", () -> latestDialog() instanceof Tips2Dialog && latestDialog().isShowing());
            Dialog tip = latestDialog();
            assertEquals("系统升级中，请稍后再试", ((TextView) tip.findViewById(R.id.dialog_tips_content)).getText().toString());
            // Toasts were reset just before this submit, so a null latest toast means the notice
            // showed no toast at all.
            assertNull(ShadowToast.getTextOfLatestToast());
            clickInDialog(tip, R.id.dialog_continue);
            assertFalse(tip.isShowing());

            // After all four failed answers the login screen is still open, has started nothing
            // and has stored no login.
            assertFalse(login.isFinishing());
            assertNull(Shadows.shadowOf(login).getNextStartedActivity());
            assertNull(MySingleCase.getLoginInfoBefor(login));
        } finally {
            // Points Api back at the backend's host so that later requests go there again, and
            // stops the local server.
            Api.setRequestUrl(server.apiHost());
            other.stop(0);
        }
    }
}
