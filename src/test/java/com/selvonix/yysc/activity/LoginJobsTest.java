/*
 * Drives sign-in through the login screen: openLogin starts LoginActivity and accepts the
 * agreement dialog shown on first launch, and login fills mobile and password, ticks the agreement
 * checkbox and submits. Each test first registers a number through the inherited register helper.
 * A correct password must finish the login activity and lead to MainActivity with an SPLBFragment
 * attached. A wrong one must show the server's message as a toast, keep the login screen open and
 * start no other activity.
 */
package com.selvonix.yysc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.selvonix.yysc.BackendTest;
import com.selvonix.yysc.R;
import com.selvonix.yysc.fragment.SPLBFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Sign-in jobs through the login screen against the backend stand-in. */
public class LoginJobsTest extends BackendTest {

    private LoginActivity openLogin() {
        LoginActivity login = start(LoginActivity.class, null);
        // first launch: the agreement dialog, agreed to
        clickInDialog(latestDialog(), R.id.dialog_continue);
        return login;
    }

    /**
     * The agreement checkbox is set on the view directly, not through a click, before the single
     * submit click.
     */
    private void login(LoginActivity login, String mobile, String password) {
        type(login, R.id.login_login_mobile, mobile);
        type(login, R.id.login_login_password, password);
        ((android.widget.CheckBox) login.findViewById(R.id.login_yhxy_yszc_checkbox)).setChecked(true);
        click(login, R.id.login_login_submit);
    }

    @Test
    public void registerWithTheSmsCodeThenLogInToTheMainScreen() {
        LoginActivity login = openLogin();
        register(login, "13800000001", "张三", "张三水果档", "secret1");
        login(login, "13800000001", "secret1");
        // A successful sign-in is recognised by the login activity finishing, not by any toast.
        waitFor("main screen", login::isFinishing);

        Activity main = follow(login);
        assertTrue(main instanceof MainActivity);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_splb).getVisibility());
        // the stall owner sees the report tab, and the sales tab is the one shown
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_sjzl).getVisibility());
        // The fragment is found by its class name used as tag, so MainActivity must add it under
        // that tag.
        assertNotNull(((MainActivity) main).getSupportFragmentManager().findFragmentByTag(SPLBFragment.class.getName()));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = openLogin();
        register(login, "13800000002", "张三", "张三水果档", "right2");
        // Clears the toasts left by registration, so the wait below can only end on the refusal's
        // toast.
        ShadowToast.reset();
        login(login, "13800000002", "wrong2");
        waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // No activity was started, so a refused sign-in leaves the user on the login screen.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }
}
