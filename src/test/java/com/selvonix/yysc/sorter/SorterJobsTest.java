/*
 * Drives the sorter's screen end to end. sorterScreen creates a sorter for the current owner
 * through the backend, stores its login JSON with the password added and opens FJYActivity
 * directly; one test instead adds the sorter through the owner's dialogs and signs in. The sorting
 * tests create products, buyers and orders through the backend and pair a scale and a label
 * printer through Bluetooth shadows. They feed weight readings into the scale's socket and read
 * label bytes from a shared static list.
 */
package com.selvonix.yysc.sorter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gprinter.io.PortManager;
import com.selvonix.yysc.R;
import com.selvonix.yysc.accounts.StallTest;
import com.selvonix.yysc.activity.FJYActivity;
import com.selvonix.yysc.activity.LoginActivity;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.api.MySingleCase;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/** The sorter's screen: signing in as a sorter, sorting by product with the scale and labels, by buyer, the sorter's profile. */
public class SorterJobsTest extends StallTest {
    /**
     * Static, so it isn't reset when JUnit creates a new instance for each test method; each
     * sorter made in the run gets a distinct mobile.
     */
    private static int sorters;

    /** A sorter of the current owner's stall, signed in as the login screen leaves it, on the sorting screen. */
    private FJYActivity sorterScreen() {
        // For example, the first call gives 136 then 00000001; padding to eight digits keeps every
        // mobile at eleven digits.
        String mobile = "136" + String.format("%08d", ++sorters);
        post(ownerToken(), "user/saveUpdateUser", Map.of("mobile", mobile, "username", "小李", "password", "sort1", "type", 3));
        // Signs in without a token to get the login answer the app would store.
        JsonObject answer = post(null, "user/login", Map.of("mobile", mobile, "password", "sort1")).getAsJsonObject();
        // Adds the password so the stored data matches what the login screen leaves.
        answer.addProperty("password", "sort1");
        MySingleCase.setLoginData(RuntimeEnvironment.getApplication(), answer.toString());
        return open(FJYActivity.class, null);
    }

    private static View fjy(FJYActivity screen) {
        return screen.getWindow().getDecorView();
    }

    /** The row of a list whose view with the given id shows the text. */
    private static View rowWith(View list, int id, String text) {
        for (int i = 0; i < rows(list); i++) {
            View r = row(list, i);
            // Rows lacking the view are skipped rather than making the text lookup fail.
            if (r.findViewById(id) != null && text.equals(text(r, id))) return r;
        }
        // No match returns null, so a following tap or text lookup on the result fails.
        return null;
    }

    /**
     * A staff member added with the role spinner at index 2, the sorter role, signs in and lands
     * on FJYActivity. The header there shows their name, role and the owner's store name, and the
     * product-sorting pane is open.
     */
    @Test
    public void aSorterTheOwnerAddsLogsInToTheSortingScreen() {
        MainActivity main = ownerMain();
        click(main, R.id.main_grzx);
        tap(main.getWindow().getDecorView(), R.id.grzx_stafflist_layout);
        Dialog staff = waitForDialogWith(R.id.dialog_stafflist_recyclerview);
        tap(staff.getWindow().getDecorView(), R.id.dialog_staff_add);
        View add = waitForDialogWith(R.id.dialog_add_staff_mobile).getWindow().getDecorView();
        ((TextView) add.findViewById(R.id.dialog_add_staff_mobile)).setText("13600000099");
        ((TextView) add.findViewById(R.id.dialog_add_staff_username)).setText("小李");
        ((TextView) add.findViewById(R.id.dialog_add_staff_password)).setText("sort1");
        MaterialSpinner role = add.findViewById(R.id.dialog_add_staff_juese);
        role.setSelectedIndex(2);
        assertEquals("分拣员", role.getText().toString());
        tap(add, R.id.dialog_submit);
        waitForToast("添加成功");

        LoginActivity login = openLogin();
        logIn(login, "13600000099", "sort1");
        waitFor("the sorting screen", login::isFinishing);
        Activity next = next(login);
        assertTrue(next instanceof FJYActivity);
        assertEquals("小李", ((TextView) next.findViewById(R.id.fjy_yysc_username)).getText().toString());
        assertEquals("分拣员", ((TextView) next.findViewById(R.id.fjy_yysc_juese)).getText().toString());
        assertEquals("王记果行", ((TextView) next.findViewById(R.id.fjy_yysc)).getText().toString());
        assertTrue(next.findViewById(R.id.fjy_spfj_layout).isShown());
    }

    /**
     * Pairs a label printer and a scale on the sorter's screen, sorts one line by the scale's
     * weight and checks the label and the tare byte. A second line, net of a typed tare and
     * outside its allowed range, asks for confirmation before it is sorted.
     */
    @Test
    public void sortingAProductByTheScalesWeightLessTarePrintsALabelAndAWeightOutOfRangeAsksFirst() throws IOException {
        newOwner();
        long pears = product("李四", "鸭梨");
        long zhao = buyer("赵一"), qian = buyer("钱二");
        order(zhao, 100, 1, line(pears, zhao, 20, 5));
        order(qian, 50, 1, line(pears, qian, 10, 5));
        BluetoothDevice scale = pair("00:11:22:33:44:55", "电子秤A");
        pair("00:11:22:33:44:66", "GP-3120");
        FJYActivity screen = sorterScreen();
        View fjy = fjy(screen);
        // The seller summary counting two products to sort shows the orders have loaded.
        waitFor("the seller waiting", () -> "分拣商品数：2".equals(text(fjy, R.id.fjy_spfj_seller_fjsps)));

        // the label printer: label size, then the paired printer
        click(screen, R.id.fjy_grzx);
        tap(fjy, R.id.grzx_znfj_layout);
        View labels = waitForDialogWith(R.id.dialog_znfj_label_dygs_1).getWindow().getDecorView();
        waitFor("the label settings", () -> rows(labels.findViewById(R.id.dialog_znfj_label_recyclerview)) > 0);
        // Picking the first label format saves at once; the label printed later is 40 by 30 mm.
        tap(labels, R.id.dialog_znfj_label_dygs_1);
        waitForToast("修改成功");
        tap(labels, R.id.dialog_znfj_label_lanya_layout);
        View picker = waitForDialogWith(R.id.dialog_bluetooth_list_recyclerview).findViewById(R.id.dialog_bluetooth_list_recyclerview);
        tap(rowWith(picker, R.id.dialog_bluetooth_list_item_name, "蓝牙名称：GP-3120"), R.id.dialog_bluetooth_list_item_click);
        waitForToast("佳博标签打印机蓝牙连接成功！");
        waitFor("the printer named", () -> "GP-3120".equals(text(labels, R.id.dialog_znfj_label_lanya_state)));
        tap(labels, R.id.dialog_close);
        // the scale
        tap(fjy, R.id.grzx_dzc_layout);
        // Reuses the picker list found in the printer step, so the scale's picker is the same
        // dialog shown again.
        tap(rowWith(picker, R.id.dialog_bluetooth_list_item_name, "蓝牙名称：电子秤A"), R.id.dialog_bluetooth_list_item_click);
        waitForToast("已连接蓝牙");
        // Created with the serial-port UUID to reach the link's streams, for feeding readings and
        // reading the tare byte.
        BluetoothSocket link = scale.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));

        click(screen, R.id.fjy_spfj);
        View products = fjy.findViewById(R.id.fjy_spfj_product_recyclerview);
        // Waits for the row to be bound, not only counted, before reading it.
        waitFor("the product to sort", () -> rows(products) == 1 && row(products, 0).findViewById(R.id.item_splb_product_name) != null);
        assertEquals("剩余：2笔", text(row(products, 0), R.id.item_fjy_spfj_product_shengyu));
        row(products, 0).performClick();
        View lines = fjy.findViewById(R.id.fjy_fj_recyclerview);
        waitFor("its lines", () -> rows(lines) == 2);
        assertEquals("李四/鸭梨", text(fjy, R.id.fjy_fj_title));
        View first = rowWith(lines, R.id.fjy_fj_buyername, "赵一订购：");
        assertEquals("分拣中", text(first, R.id.fjy_fj_fjstate));

        // Cleared so the first chunk written afterwards is this sort's label.
        PortManager.written.clear();
        weigh(link, "+  10.000kg", 5);
        // A 10.000 kg reading fills the chosen line with 20.0, its weight in jin at two per
        // kilogram, while the header shows kilograms.
        waitFor("the weight on the line", () -> "20.0".equals(text(rowWith(lines, R.id.fjy_fj_buyername, "赵一订购："), R.id.fjy_fj_zl_et)));
        assertEquals("电子称重量：10.0公斤", text(fjy, R.id.fjy_dzc_tv));
        click(screen, R.id.fjy_dzc_qupi);
        byte[] tare = new byte[1];
        assertEquals(1, Shadows.shadowOf(link).getOutputStreamSink().read(tare));
        assertEquals("T", new String(tare, StandardCharsets.US_ASCII));
        tap(rowWith(lines, R.id.fjy_fj_buyername, "赵一订购："), R.id.fjy_fj_fenjian_weight);
        waitForToast("分拣成功");
        waitFor("the label printed", () -> !PortManager.written.isEmpty());
        // ISO-8859-1 maps each byte to one character, so the ASCII commands can be matched
        // whatever other bytes the label holds.
        String label = new String(PortManager.written.get(0), StandardCharsets.ISO_8859_1);
        assertTrue(label, label.contains("SIZE 40 mm,30 mm") && label.contains("PRINT 1"));
        // After a sort, the next unsorted line is chosen without a tap.
        waitFor("the next line chosen", () -> "分拣中".equals(text(rowWith(lines, R.id.fjy_fj_buyername, "钱二订购："), R.id.fjy_fj_fjstate)));

        // 6.5 kg less a 1 kg crate is 11 jin for an order of 10: the sorter is asked first
        type(screen, R.id.fjy_dzc_pizhong_et, "1");
        // The gross reading is 6.5 kg; both the line and the header show it net of the 1 kg typed
        // into the tare box.
        weigh(link, "+   6.500kg", 5);
        waitFor("the weight on the line", () -> "11.0".equals(text(rowWith(lines, R.id.fjy_fj_buyername, "钱二订购："), R.id.fjy_fj_zl_et)));
        assertEquals("电子称重量：5.5公斤", text(fjy, R.id.fjy_dzc_tv));
        ShadowToast.reset();
        tap(rowWith(lines, R.id.fjy_fj_buyername, "钱二订购："), R.id.fjy_fj_fenjian_weight);
        Dialog ask = waitForDialogWith(R.id.dialog_tips_content);
        // The range printed as 10.0~10.0 jin around the ordered 10 means 11.0 falls outside it;
        // nothing is sorted, and no success toast appears, until the sorter continues.
        assertTrue(text(ask.getWindow().getDecorView(), R.id.dialog_tips_content).startsWith("当前分拣重量为：11.0斤，分拣重量浮动范围：10.0~10.0斤"));
        assertFalse(ShadowToast.showedToast("分拣成功"));
        clickInDialog(ask, R.id.dialog_continue);
        waitForToast("分拣成功");

        tap(fjy, R.id.fjy_spfj_qb);
        // The qb filter lists products including sorted ones, and the count shows both lines
        // sorted.
        waitFor("both sorted", () -> rows(products) == 1 && "分拣：2笔".equals(text(row(products, 0), R.id.item_fjy_spfj_product_fenjian)));
        closeActivities();
        // Closing the activities must disconnect the scale's socket.
        assertFalse("the scale's link is closed with the screen", link.isConnected());
        Shadows.shadowOf(link).getInputStreamFeeder().close();
    }

    /**
     * Sorts one buyer's two lines, pears by weight and melons by pieces, each taking the ordered
     * amount. The buyer then leaves the waiting list, the backend's sums are checked, and one sort
     * is undone from the all-buyers view.
     */
    @Test
    public void sortingByBuyerTakesTheOrderedAmountsClearsTheBuyerAndCanBeUndone() {
        newOwner();
        long pears = product("李四", "鸭梨"), melons = product("周五", "西瓜");
        long zhao = buyer("赵一"), qian = buyer("钱二");
        // This buyer has a weighed line and a piece line, so both sorting buttons are exercised.
        order(zhao, 130, 1, line(pears, zhao, 20, 5), pieceLine(melons, zhao, 3, 10));
        order(qian, 50, 1, line(pears, qian, 10, 5));
        FJYActivity screen = sorterScreen();
        View fjy = fjy(screen);

        click(screen, R.id.fjy_mjfj);
        View buyers = fjy.findViewById(R.id.fjy_mjfj_buyer_recyclerview);
        waitFor("two buyers waiting", () -> rows(buyers) == 2);
        rowWith(buyers, R.id.item_fjy_mjfj_buyer_buyername, "客户：赵一").performClick();
        View lines = fjy.findViewById(R.id.fjy_mjfj_recyclerview);
        waitFor("赵一's lines", () -> "赵一订购".equals(text(fjy, R.id.fjy_mjfj_title)) && rows(lines) == 2);
        assertEquals("待分拣：2笔", text(fjy, R.id.fjy_mjfj_wfj_num));

        View pearLine = rowWith(lines, R.id.fjy_fj_buyername, "鸭梨");
        assertEquals("分拣中", text(pearLine, R.id.fjy_fj_fjstate));
        tap(pearLine, R.id.fjy_fj_fenjian_weight);
        waitForToast("分拣成功");
        waitFor("the melons chosen", () -> "已分拣：1笔".equals(text(fjy, R.id.fjy_mjfj_yfj_num))
                && "分拣中".equals(text(rowWith(lines, R.id.fjy_fj_buyername, "西瓜"), R.id.fjy_fj_fjstate)));
        ShadowToast.reset();
        // The piece line is sorted with the count button, not the weight one.
        tap(rowWith(lines, R.id.fjy_fj_buyername, "西瓜"), R.id.fjy_fj_fenjian_num);
        waitForToast("分拣成功");
        // A buyer whose lines are all sorted drops out of the waiting list, leaving the other
        // buyer.
        waitFor("赵一 done", () -> rows(buyers) == 1);
        assertEquals("客户：钱二", text(row(buyers, 0), R.id.item_fjy_mjfj_buyer_buyername));
        JsonObject sums = post(ownerToken(), "orderCar/getListByDFJ", Map.of("buyerUserId", zhao)).getAsJsonObject();
        // The backend's sums for this buyer, after both lines are sorted.
        assertEquals(2, sums.get("fjNumYFJ").getAsInt());
        assertEquals(20.0, sums.get("fjWeightYFJSum").getAsDouble(), 0.001);
        assertEquals(4.0, sums.get("fjWarehousingNumYFJSum").getAsDouble(), 0.001);

        // all buyers: a sorted line can't be taken again, but its sorting can be undone
        tap(fjy, R.id.fjy_mjfj_qb);
        // The qb filter lists buyers with sorted lines too.
        waitFor("both buyers", () -> rows(buyers) == 2);
        rowWith(buyers, R.id.item_fjy_mjfj_buyer_buyername, "客户：赵一").performClick();
        waitFor("赵一's sorted lines", () -> "已分拣：2笔".equals(text(fjy, R.id.fjy_mjfj_yfj_num)) && rows(lines) == 2);
        View sorted = rowWith(lines, R.id.fjy_fj_buyername, "鸭梨");
        assertEquals("已分拣", text(sorted, R.id.fjy_fj_fjstate));
        sorted.performClick();
        // Tapping a sorted row only toasts and doesn't choose it again.
        assertTrue(ShadowToast.showedToast("该订单已分拣"));
        // The undo action on a sorted row asks for confirmation naming the buyer.
        tap(sorted, R.id.fjy_fj_chexiao);
        Dialog undo = waitForDialogWith(R.id.dialog_tips_content);
        assertEquals("是否撤销赵一订单的分拣？", text(undo.getWindow().getDecorView(), R.id.dialog_tips_content));
        clickInDialog(undo, R.id.dialog_continue);
        waitForToast("已取消分拣");
        // Undoing returns the pear line to the waiting count.
        waitFor("the pears waiting again", () -> "待分拣：1笔".equals(text(fjy, R.id.fjy_mjfj_wfj_num)));
    }

    /**
     * A sorter renames themself from their own personal centre, which updates the stored login.
     * Logging out finishes the screen, starts the login screen and clears the stored login.
     */
    @Test
    public void theSorterRenamesThemselfAndLogsOut() {
        newOwner();
        FJYActivity screen = sorterScreen();
        View fjy = fjy(screen);
        click(screen, R.id.fjy_grzx);
        assertEquals("小李", text(fjy, R.id.grzx_username));
        assertEquals("分拣员", text(fjy, R.id.grzx_juese));

        tap(fjy, R.id.grzx_username_layout);
        View name = waitForDialogWith(R.id.dialog_edit_username_username).getWindow().getDecorView();
        ((TextView) name.findViewById(R.id.dialog_edit_username_username)).setText("李师傅");
        tap(name, R.id.dialog_edit_username_submit);
        waitForToast("修改成功");
        waitFor("the new name", () -> "李师傅".equals(text(fjy, R.id.grzx_username)));
        // The rename reaches the stored login data, not only the screen.
        assertEquals("李师傅", MySingleCase.getLoginInfoBefor(screen).username);

        tap(fjy, R.id.grzx_logout_layout);
        clickInDialog(waitForDialogWith(R.id.dialog_tips_content), R.id.dialog_continue);
        // Logging out finishes the screen as soon as it is confirmed, without waiting on the
        // backend.
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(MySingleCase.getLoginInfoBefor(screen));
    }
}
