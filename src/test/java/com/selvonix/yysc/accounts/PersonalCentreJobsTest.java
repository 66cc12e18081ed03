/*
 * Drives the owner's personal-centre tab end to end under Robolectric at a landscape tablet size.
 * Each test opens the main screen as the stall owner, taps into a settings dialog and edits its
 * fields. It then checks the result on screen and, where the screen can't show it, by posting to
 * the backend with the owner's token. Dialogs are located by a view id they contain, and their
 * decor view is the root for finding fields. Bluetooth devices are paired through Robolectric
 * shadows before the app's picker lists them. Bytes the receipt printer writes are read back from
 * a shared static list, so the printing test clears it first.
 */
package com.selvonix.yysc.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.printer.sdk.PrinterInstance;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.LoginActivity;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.api.MySingleCase;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/** The personal centre (tab 6): profile and store, staff, print and prompt settings, pairing the scale. */
@Config(qualifiers = "w1024dp-h640dp-land-mdpi")
public class PersonalCentreJobsTest extends StallTest {

    /**
     * Asserts the tab button has a height before clicking it, so a tab cut off at the configured
     * screen size fails here with a clear message rather than later. Returns the root of the
     * hierarchy holding the profile name; tests keep it and tap further entries on it after
     * dialogs have opened and closed.
     */
    private View openPersonalCentre(MainActivity main) {
        assertTrue("个人中心 has no height", main.findViewById(R.id.main_grzx).getHeight() > 0);
        click(main, R.id.main_grzx);
        return main.findViewById(R.id.grzx_username).getRootView();
    }

    /**
     * The root for looking up a dialog's fields; the dialog must already have a window.
     */
    private static View content(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /**
     * Joins every chunk written to the receipt printer, decoding each one as GBK so the Chinese
     * heading can be matched. The loop holds the list's monitor, so it doesn't run alongside code
     * that synchronizes on the same list.
     */
    private static String printed() {
        StringBuilder b = new StringBuilder();
        synchronized (PrinterInstance.written) {
            for (byte[] x : PrinterInstance.written) b.append(new String(x, Charset.forName("GBK")));
        }
        return b.toString();
    }

    /**
     * Checks the profile header, then that an empty store name is refused. A saved store name must
     * reach the main header and the saved address must come back from the backend, and a new user
     * name must show both here and on the main header.
     */
    @Test
    public void theProfileShowsTheOwnerAndEditsOfStoreAndNameReachTheHeader() {
        MainActivity main = ownerMain();
        View me = openPersonalCentre(main);
        assertEquals("王老板", text(me, R.id.grzx_username));
        assertEquals("档口负责人", text(me, R.id.grzx_juese));
        // The version line is compared literally, so it must change whenever the app's version
        // name changes.
        assertEquals("当前版本：1.0.86", text(me, R.id.grzx_versionname));

        tap(me, R.id.grzx_store_layout);
        View store = content(waitForDialogWith(R.id.dialog_store_info_storename));
        assertEquals("王记果行", text(store, R.id.dialog_store_info_storename));
        ((TextView) store.findViewById(R.id.dialog_store_info_storename)).setText("");
        // Submitting with the name emptied only toasts; the same dialog view is then refilled and
        // submitted again.
        tap(store, R.id.dialog_store_info_submit);
        assertTrue(ShadowToast.showedToast("店铺名称不能为空"));
        ((TextView) store.findViewById(R.id.dialog_store_info_storename)).setText("王记鲜果");
        ((TextView) store.findViewById(R.id.dialog_store_info_storeaddress)).setText("三号库12档");
        tap(store, R.id.dialog_store_info_submit);
        // The header only changes once the save's response is handled, so this waits rather than
        // asserting at once.
        waitFor("the new store name in the header", () -> "王记鲜果".equals(((TextView) main.findViewById(R.id.main_yysc)).getText().toString()));
        // The address isn't shown on the main screen, so it is read from the storeEntity of the
        // backend's store info.
        JsonObject head = post(ownerToken(), "user/getStoreAndHeadInfo", "{}").getAsJsonObject().getAsJsonObject("storeEntity");
        assertEquals("三号库12档", head.get("address").getAsString());

        tap(me, R.id.grzx_setting);
        // The settings dialog is only a menu; its setting_xxbj entry opens the name editor.
        tap(content(waitForDialogWith(R.id.setting_xxbj)), R.id.setting_xxbj);
        View name = content(waitForDialogWith(R.id.dialog_edit_username_username));
        ((TextView) name.findViewById(R.id.dialog_edit_username_username)).setText("王大");
        tap(name, R.id.dialog_edit_username_submit);
        waitFor("the new name", () -> "王大".equals(text(me, R.id.grzx_username)));
        assertEquals("王大", ((TextView) main.findViewById(R.id.main_yysc_username)).getText().toString());
    }

    /**
     * Follows a cashier from creation to removal. It covers the add dialog's required-field
     * toasts, the new staff row, binding both sellers, signing in as the cashier, and that sign-in
     * failing once the owner deletes the account.
     */
    @Test
    public void theOwnerAddsACashierWhoSignsInWithoutTheReportAndCannotAfterRemoval() {
        MainActivity main = ownerMain();
        View me = openPersonalCentre(main);
        tap(me, R.id.grzx_stafflist_layout);
        Dialog staffDialog = waitForDialogWith(R.id.dialog_stafflist_recyclerview);
        View list = staffDialog.findViewById(R.id.dialog_stafflist_recyclerview);
        // Before the add, the list holds only the owner, which is why the count expected
        // afterwards is 2.
        waitFor("the owner in the staff list", () -> rows(list) == 1);
        // At mdpi, pixels equal dp, so this requires the dialog to be laid out wider than 600 dp.
        assertTrue("the staff list's rows are cut", staffDialog.getWindow().getDecorView().getWidth() > 600);

        tap(content(staffDialog), R.id.dialog_staff_add);
        View add = content(waitForDialogWith(R.id.dialog_add_staff_mobile));
        assertEquals("添加员工", text(add, R.id.dialog_add_staff_title));
        // The cashier role is preselected, so the test makes no spinner choice.
        assertEquals("收银员", ((MaterialSpinner) add.findViewById(R.id.dialog_add_staff_juese)).getText().toString());
        ((TextView) add.findViewById(R.id.dialog_add_staff_username)).setText("小陈");
        // Each submit is made with one more field filled, so each toast names the next empty
        // field: mobile, then password.
        tap(add, R.id.dialog_submit);
        assertTrue(ShadowToast.showedToast("手机号不能为空"));
        ((TextView) add.findViewById(R.id.dialog_add_staff_mobile)).setText("13700000001");
        tap(add, R.id.dialog_submit);
        assertTrue(ShadowToast.showedToast("密码不能为空"));
        ((TextView) add.findViewById(R.id.dialog_add_staff_password)).setText("cash1");
        tap(add, R.id.dialog_submit);
        waitForToast("添加成功");
        waitFor("the cashier listed", () -> rows(list) == 2);
        // Row order isn't relied on; whichever of the first two rows shows the cashier's name is
        // used.
        View cashier = "用户名：小陈".equals(text(row(list, 0), R.id.item_stafflist_username)) ? row(list, 0) : row(list, 1);
        assertEquals("角色：收银员", text(cashier, R.id.item_stafflist_juese));
        assertEquals("手机号：13700000001", text(cashier, R.id.item_stafflist_mobile));
        // The last cell is the delete action that the end of the test taps on the owner's second
        // visit.
        assertEquals("删除", text(cashier, R.id.item_stafflist_enable));

        // the cashier is bound to both of the stall's sellers at once
        post(ownerToken(), "user/saveUpdateUser", Map.of("username", "甲货主", "mobile", "", "type", 5));
        post(ownerToken(), "user/saveUpdateUser", Map.of("username", "乙货主", "mobile", "", "type", 5));
        // The two users posted above with type 5 are what the bind dialog lists; the waits on both
        // counts show that dialog_unbind_qbbd moves every row from the unbound list to the bound
        // one.
        tap(cashier, R.id.item_stafflist_hzbd);
        Dialog bind = waitForDialogWith(R.id.dialog_unbind_recyclerview);
        View unbound = bind.findViewById(R.id.dialog_unbind_recyclerview), bound = bind.findViewById(R.id.dialog_bind_recyclerview);
        waitFor("both sellers unbound", () -> rows(unbound) == 2 && rows(bound) == 0);
        tap(content(bind), R.id.dialog_unbind_qbbd);
        waitFor("both sellers bound", () -> rows(unbound) == 0 && rows(bound) == 2);
        tap(content(bind), R.id.dialog_close);

        LoginActivity login = openLogin();
        logIn(login, "13700000001", "cash1");
        // The login screen finishing is the sign that the sign-in succeeded.
        waitFor("the cashier's main screen", login::isFinishing);
        Activity cashierMain = next(login);
        assertEquals("小陈", ((TextView) cashierMain.findViewById(R.id.main_yysc_username)).getText().toString());
        // For the cashier, the main_sjzl entry is gone from the main screen.
        assertEquals(View.GONE, cashierMain.findViewById(R.id.main_sjzl).getVisibility());

        // the owner back on this device removes the cashier
        MySingleCase.setLoginData(RuntimeEnvironment.getApplication(), ownerLogin);
        // Storing the owner's login JSON again is what makes this freshly opened main screen the
        // owner's.
        MainActivity ownerAgain = open(MainActivity.class, null);
        tap(openPersonalCentre(ownerAgain), R.id.grzx_stafflist_layout);
        View staff = waitForDialogWith(R.id.dialog_stafflist_recyclerview).findViewById(R.id.dialog_stafflist_recyclerview);
        // Waits until the second row is bound, not only counted, before its name is read.
        waitFor("both listed", () -> rows(staff) == 2 && row(staff, 1).findViewById(R.id.item_stafflist_username) != null);
        View listed = "用户名：小陈".equals(text(row(staff, 0), R.id.item_stafflist_username)) ? row(staff, 0) : row(staff, 1);
        tap(listed, R.id.item_stafflist_enable);
        // Deleting goes through a confirmation dialog, and dialog_continue confirms it.
        clickInDialog(waitForDialogWith(R.id.dialog_tips_content), R.id.dialog_continue);
        waitFor("the cashier removed", () -> rows(staff) == 1);
        LoginActivity again = open(LoginActivity.class, null);
        // Toasts from earlier steps are cleared so that only this sign-in's error can match.
        ShadowToast.reset();
        logIn(again, "13700000001", "cash1");
        waitForToast("账号或密码错误");
        // A refused sign-in leaves the login screen open.
        assertFalse(again.isFinishing());
    }

    /**
     * Closing the account from settings returns the app to the login screen, and the account's
     * mobile can no longer sign in.
     */
    @Test
    public void closingTheAccountRemovesItsSignIn() {
        MainActivity main = ownerMain();
        // The mobile is taken from the stored owner login JSON because it is needed again after
        // the account is gone.
        String mobile = JsonParser.parseString(ownerLogin).getAsJsonObject().get("mobile").getAsString();
        tap(openPersonalCentre(main), R.id.grzx_setting);
        tap(content(waitForDialogWith(R.id.setting_zhuxiao)), R.id.setting_zhuxiao);
        clickInDialog(waitForDialogWith(R.id.dialog_tips_content), R.id.dialog_continue);
        waitFor("back to the login screen", main::isFinishing);
        // The main screen finishing and handing over to a LoginActivity show that the app went
        // back to sign-in.
        LoginActivity login = (LoginActivity) next(main);
        ShadowToast.reset();
        logIn(login, mobile, "owner1");
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
    }

    /**
     * Saves the print settings and checks them in the backend and on reopening the dialog. It then
     * pairs a receipt printer, checks that a shift handover prints, and saves and rereads three
     * prompt thresholds.
     */
    @Test
    public void printAndPromptSettingsAreSavedAndReadBackAndAPairedReceiptPrinterPrintsTheHandedInShift() {
        MainActivity main = ownerMain();
        View me = openPersonalCentre(main);
        tap(me, R.id.grzx_dyj_layout);
        View printer = content(waitForDialogWith(R.id.dialog_printer_setting_sprt_state));
        assertEquals("未连接", text(printer, R.id.dialog_printer_setting_sprt_state));
        CheckBox sprt = printer.findViewById(R.id.dialog_printer_setting_sprt_enable);
        Spinner copies = printer.findViewById(R.id.dialog_printer_setting_num_dzd);
        // The dialog loads its stored values after it opens; waiting for copies position 1 keeps
        // the edits below from being overwritten by that load.
        waitFor("the print settings", () -> copies.getSelectedItemPosition() == 1);
        assertFalse(sprt.isChecked());
        sprt.setChecked(true);
        // Position 2 is stored as printNumDzd 2, as asserted below.
        copies.setSelection(2);
        ((TextView) printer.findViewById(R.id.dialog_printer_setting_hint)).setText("谢谢惠顾");
        tap(printer, R.id.dialog_printer_setting_save);
        waitForToast("修改成功");
        JsonObject config = post(ownerToken(), "userAppConfig/getByUserInfo", "{}").getAsJsonObject();
        assertTrue(config.get("printSprtEnable").getAsBoolean());
        assertEquals(2, config.get("printNumDzd").getAsInt());
        assertEquals("谢谢惠顾", config.get("printHint").getAsString());

        // The boxes are changed without saving and the dialog is reopened. Seeing the saved values
        // again shows that opening reloads from storage; the same widgets are reused, so it is the
        // same dialog shown again.
        sprt.setChecked(false);
        copies.setSelection(0);
        tap(me, R.id.grzx_dyj_layout);
        waitFor("the saved print settings", () -> sprt.isChecked() && copies.getSelectedItemPosition() == 2);
        assertEquals("谢谢惠顾", text(printer, R.id.dialog_printer_setting_hint));

        // Paired before the picker opens, so the picker's first row is this printer.
        pair("66:55:44:33:22:11", "SPRT-P1");
        tap(printer, R.id.dialog_printer_setting_lanya);
        Dialog picker = waitForDialogWith(R.id.dialog_bluetooth_list_recyclerview);
        tap(row(picker.findViewById(R.id.dialog_bluetooth_list_recyclerview), 0), R.id.dialog_bluetooth_list_item_click);
        waitForToast("思普瑞特打印机连接成功");
        waitFor("the printer's state", () -> "已连接".equals(text(printer, R.id.dialog_printer_setting_sprt_state)));
        assertEquals("蓝牙：SPRT-P1", text(printer, R.id.dialog_printer_setting_sprt_device));
        tap(printer, R.id.dialog_printer_setting_close);

        // handing in the shift prints its account book on the receipt printer now enabled
        PrinterInstance.written.clear();
        // The captured bytes were cleared just before, so only the handover's output can match.
        // This switches to the sjzx tab, whose totals must load, shown by the count ending in 单,
        // before the handover is used.
        click(main, R.id.main_sjzx);
        View now = main.findViewById(R.id.sjzx_now_layout);
        waitFor("shift totals", () -> text(now, R.id.sjzx_dbkd_num).endsWith("单"));
        tap(now, R.id.sjzx_jiaozhang);
        clickInDialog(waitForDialogWith(R.id.dialog_tips_content), R.id.dialog_continue);
        // The receipt is recognised by its heading of store name and title in the GBK-decoded
        // output; printing is waited for, not asserted at once.
        waitFor("the account book printed", () -> printed().contains("王记果行-班次交账单"));
        // Returns to the personal centre so the entries on the kept root view can be tapped again.
        click(main, R.id.main_grzx);

        tap(me, R.id.grzx_zncdyjts_layout);
        Dialog prompts = waitForDialogWith(R.id.dialog_zncdyjts_price_les_his);
        View p = content(prompts);
        ((TextView) p.findViewById(R.id.dialog_zncdyjts_price_les_his)).setText("10");
        ((TextView) p.findViewById(R.id.dialog_zncdyjts_average_weight_les_his)).setText("20");
        ((TextView) p.findViewById(R.id.dialog_zncdyjts_average_weight_gre_his)).setText("30");
        ShadowToast.reset();
        tap(p, R.id.dialog_submit);
        waitForToast("修改成功");
        // A successful save also closes the dialog.
        assertFalse(prompts.isShowing());
        ((TextView) p.findViewById(R.id.dialog_zncdyjts_price_les_his)).setText("");
        // The threshold field on the closed dialog was emptied just above, so reading 10 again
        // proves that reopening reloads the stored value.
        tap(me, R.id.grzx_zncdyjts_layout);
        waitFor("the saved thresholds", () -> "10".equals(text(p, R.id.dialog_zncdyjts_price_les_his)));
        assertEquals("20", text(p, R.id.dialog_zncdyjts_average_weight_les_his));
        assertEquals("30", text(p, R.id.dialog_zncdyjts_average_weight_gre_his));
    }

    /**
     * A default buyer credit limit saved as 500 must appear when a new main screen opens the
     * defaults dialog. It must still be 500 in the backend after being saved again unchanged.
     */
    @Test
    public void theDefaultCreditLimitIsShownAndKeptWhenTheDefaultsAreSavedAgain() {
        tap(openPersonalCentre(ownerMain()), R.id.grzx_mrzpz_layout);
        View defaults = content(waitForDialogWith(R.id.dialog_mrzpz_mjmrzdsq));
        ((TextView) defaults.findViewById(R.id.dialog_mrzpz_mjmrzdsq)).setText("500");
        tap(defaults, R.id.dialog_submit);
        waitForToast("修改成功");

        // the app opened again: the stored limit is in the box and saving again keeps it
        tap(openPersonalCentre(open(MainActivity.class, null)), R.id.grzx_mrzpz_layout);
        View again = content(waitForDialogWith(R.id.dialog_mrzpz_mjmrzdsq));
        // The box holds the stored limit as plain text with no decimals.
        assertEquals("500", text(again, R.id.dialog_mrzpz_mjmrzdsq));
        ShadowToast.reset();
        tap(again, R.id.dialog_submit);
        waitForToast("修改成功");
        // Read from the backend's buyerMaxCreditDef, so a second save that wrote an empty or zero
        // limit fails here.
        assertEquals(500, post(ownerToken(), "userAppDefaultConfig/findByUserId", "{}").getAsJsonObject().get("buyerMaxCreditDef").getAsInt());
    }

    /**
     * A paired scale whose first link is refused yields error toasts. After the shadows are reset,
     * a fresh link connects, a reading sent down it shows on the main screen, and tare writes a
     * command back. Closing the screens drops the link.
     */
    @Test
    public void aPairedScaleConnectsAndItsReadingsShowOnTheMainScreen() throws IOException {
        // Paired before the main screen opens.
        BluetoothDevice scale = pair("00:11:22:33:44:55", "电子秤A");
        MainActivity main = ownerMain();
        View me = openPersonalCentre(main);
        // The serial-port service UUID used to create the scale's socket, so the test holds the
        // same link the app opens.
        UUID spp = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

        // the scale is switched off: its link can't be opened
        scale.createRfcommSocketToServiceRecord(spp).close();
        // The picker lists exactly the one paired device, with its name prefixed by 蓝牙名称.
        tap(me, R.id.grzx_dzc_layout);
        Dialog picker = waitForDialogWith(R.id.dialog_bluetooth_list_recyclerview);
        View devices = picker.findViewById(R.id.dialog_bluetooth_list_recyclerview);
        assertEquals(1, rows(devices));
        assertEquals("蓝牙名称：电子秤A", text(row(devices, 0), R.id.dialog_bluetooth_list_item_name));
        tap(row(devices, 0), R.id.dialog_bluetooth_list_item_click);
        // The picker closes as soon as a device is chosen, before the connection attempt reports.
        assertFalse(picker.isShowing());
        waitForToast("无法连接设备");
        // A failed link gives two toasts, the connect error and then the not-connected notice.
        waitForToast("没有连接");

        // switched on: a fresh link
        ShadowBluetoothDevice.reset();
        // Created after the reset, so this socket's streams are the ones the app's next connection
        // uses: the test feeds readings into it and reads what the app writes.
        BluetoothSocket socket = scale.createRfcommSocketToServiceRecord(spp);
        ShadowToast.reset();
        tap(me, R.id.grzx_dzc_layout);
        tap(row(devices, 0), R.id.dialog_bluetooth_list_item_click);
        waitForToast("已连接蓝牙");
        waitForToast("连接到：电子秤A");
        weigh(socket, "+   1.250kg", 1);
        TextView weight = main.findViewById(R.id.main_dzc_tv);
        // A reading of 1.250 kg shows as 1.25 in kilograms, with the trailing zero dropped.
        waitFor("the reading", () -> "电子称重量：1.25公斤".equals(weight.getText().toString()));
        assertTrue(main.findViewById(R.id.main_dzc_layout).isShown());

        // Tare writes the single ASCII byte T to the scale over the same socket.
        click(main, R.id.main_dzc_qupi);
        byte[] tare = new byte[1];
        assertEquals(1, Shadows.shadowOf(socket).getOutputStreamSink().read(tare));
        assertEquals("T", new String(tare, StandardCharsets.US_ASCII));
        closeActivities();
        // Closing the activities must disconnect the socket; the test's feeder stream is closed
        // afterwards.
        assertFalse("the scale's link is closed with the screen", socket.isConnected());
        Shadows.shadowOf(socket).getInputStreamFeeder().close();
    }
}
