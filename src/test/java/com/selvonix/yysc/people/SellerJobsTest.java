/*
 * Drives the sellers tab of a signed-in main screen through its views, with extra data put in by
 * POSTing straight to the test server through api, product, sell and the batch endpoints. The
 * tests cover adding, searching, renaming and removing sellers; a batch moving from on sale
 * through all sold to settled, with its sheet printed; stocking in and then reading what is left
 * and owed; undoing a settlement; and refusing empty or taken names. Each test starts with
 * signedInMain, opens the tab, and then waits with until or rowOf, because every save reloads the
 * lists later rather than at once.
 */
package com.selvonix.yysc.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.dialog.AddSellerDialog;
import com.selvonix.yysc.dialog.JieSuanDialog;
import com.selvonix.yysc.dialog.PiciPrintChoiceDialog;
import com.selvonix.yysc.dialog.ProductKCGLDialog;
import com.selvonix.yysc.dialog.ProductKCGLRKDialog;

import org.junit.Test;

/** Sellers and their batches: tab 1 of the main screen (SellZXFragment). */
public class SellerJobsTest extends PeopleTest {

    /**
     * Fills the add dialog from the tab's add button and submits it. The title check makes sure
     * the dialog is in add mode, since editing uses the same dialog class. The caller checks the
     * outcome, which is either a success toast or a validation toast.
     */
    private static void addSeller(MainActivity main, String name, String mobile) {
        click(main, R.id.mjzx_add);
        Dialog d = dialog(AddSellerDialog.class);
        assertEquals("新增货主", text(d.findViewById(android.R.id.content), R.id.dialog_addseller_title));
        ((android.widget.TextView) d.findViewById(R.id.dialog_addseller_uasername)).setText(name);
        ((android.widget.TextView) d.findViewById(R.id.dialog_addseller_mobile)).setText(mobile);
        ((android.widget.TextView) d.findViewById(R.id.dialog_addseller_remarks)).setText("老客户");
        clickInDialog(d, R.id.dialog_addseller_submit);
    }

    @Test
    public void addSearchEditAndRemoveASeller() {
        MainActivity main = signedInMain();
        openTab(main, R.id.main_mjzx);
        RecyclerView sellers = main.findViewById(R.id.mjzx_recyclerview);

        addSeller(main, "李四", "13911112222");
        toastIs("添加成功");
        // An empty mobile is accepted, so a seller can be added with a name only.
        addSeller(main, "赵六", "");
        toastIs("添加成功");
        // Both rows must be listed before the search, since the list reloads after each save and a
        // row can show up late.
        until("both sellers listed", () -> row(sellers, "李四") != null && row(sellers, "赵六") != null);
        assertTrue(shows(rowOf(sellers, "李四"), "电话：13911112222"));

        // Searching by part of a name keeps only the sellers that match it, so the other row has
        // to disappear.
        type(main, R.id.mjzx_hzmc, "赵");
        click(main, R.id.mjzx_hzmc_search);
        until("search result", () -> noRow(sellers, "李四") && row(sellers, "赵六") != null);

        // The edit button opens the same add dialog, already filled in, and only the name is
        // changed.
        tapIn(rowOf(sellers, "赵六"), R.id.item_mjzx_edit);
        Dialog d = dialog(AddSellerDialog.class);
        ((android.widget.TextView) d.findViewById(R.id.dialog_addseller_uasername)).setText("赵六六");
        clickInDialog(d, R.id.dialog_addseller_submit);
        toastIs("修改成功");
        // Clearing the search text and picking all sellers brings back the full list, so the
        // renamed row can be found.
        type(main, R.id.mjzx_hzmc, "");
        click(main, R.id.mjzx_qbmj);
        until("renamed", () -> row(sellers, "赵六六") != null);

        tapIn(rowOf(sellers, "李四"), R.id.item_mjzx_delete);
        confirmTip();
        until("removed", () -> noRow(sellers, "李四") && row(sellers, "赵六六") != null);
        // d is the dialog from the rename, and a successful save closes it.
        assertFalse(d.isShowing());
    }

    /**
     * Picks a state tab by its position in the indicator: these tests use 0 for on-sale, 1 for
     * sold-out and 3 for settled batches.
     */
    private static void tab(MainActivity main, int position) {
        tap(((android.view.ViewGroup) main.findViewById(R.id.mjzx_indicator)).getChildAt(position));
    }

    @Test
    public void aSellersBatchIsListedByStateThenSettledAndItsSheetPrinted() {
        MainActivity main = signedInMain();
        // A single paid sale of 10 weight units at 5 each gives the batch 10 × 5 = 50, the figure
        // checked on the row and in the settle dialog.
        sell(product("钱七", "苹果", 100), "孙八", 10, 5, true, "");
        // Binding a cloud printer and turning printing on sends the later settlement sheet to the
        // server, which keeps it in server.printed.
        api("userAppConfigFeie/bindDevice", "{\"feieUser\":\"feie@stall\",\"feieUkey\":\"UK1\",\"feieSn\":\"SN100\"}");
        api("userAppConfig/update", "{\"printFeieEnable\":true}");
        openTab(main, R.id.main_mjzx);
        tap(rowOf(main.findViewById(R.id.mjzx_recyclerview), "钱七"));
        RecyclerView batches = main.findViewById(R.id.mjzx_pc_recyclerview);
        until("on-sale batch", () -> row(batches, "苹果") != null);
        View batch = row(batches, "苹果");
        assertTrue(texts(batch).toString(), shows(batch, "批次：1") && shows(batch, "在售") && shows(batch, "总货款：50元") && shows(batch, "苹果"));

        // The sold-out tab hides the on-sale batch and tab 0 shows it again, so the filter is
        // checked in both directions.
        tab(main, 1);
        until("no sold-out batch", () -> noRow(batches, "苹果"));
        tab(main, 0);
        until("on-sale batch again", () -> row(batches, "苹果") != null);

        // Settling a batch that is still on sale opens the dialog but refuses: a toast explains
        // why, the submit button stays hidden, and the totals still read 50.
        tapIn(row(batches, "苹果"), R.id.item_sell_zx_pici_jiesuan);
        Dialog settle = dialog(JieSuanDialog.class);
        toastIs("该批次在售中阶段，不能进行 结算 操作");
        assertEquals(View.GONE, settle.findViewById(R.id.dialog_jiesuan_submit).getVisibility());
        assertEquals("总货款：50元", text(settle.getWindow().getDecorView(), R.id.dialog_jiesuan_zhk));
        assertEquals("应结：50元", text(settle.getWindow().getDecorView(), R.id.dialog_jiesuan_yj));
        // Once the whole batch is marked sold, after the confirmation tip, the same dialog can
        // submit the settlement.
        clickInDialog(settle, R.id.dialog_jiesuan_qbsw);
        confirmTip();
        toastIs("已设置全部售完");
        clickInDialog(settle, R.id.dialog_jiesuan_submit);
        toastIs("结算成功");

        // the settlement sheet goes to the store's cloud printer
        clickInDialog(dialog(PiciPrintChoiceDialog.class), R.id.pici_print_dfjfya);
        // After the first print arrives, settling and counting again makes sure no second sheet
        // follows.
        until("sheet printed", () -> server.printed().size() == 1);
        settle();
        assertEquals(1, server.printed().size());
        assertEquals("SN100", server.printed().get(0).get("sn"));
        assertTrue(server.printed().get(0).get("content"), server.printed().get(0).get("content").contains("钱七"));

        until("gone from on-sale batches", () -> noRow(batches, "苹果"));
        tab(main, 3);
        until("settled batch", () -> row(batches, "苹果") != null);
        assertTrue(shows(row(batches, "苹果"), "已结算"));
    }

    @Test
    public void stockInFromTheBatchThenWhatIsLeftAndWhatIsOwed() {
        MainActivity main = signedInMain();
        // The product is filed at 20 weight units per piece, and the stock-in dialog uses that
        // ratio to fill in the weight.
        long pear = product("周货主", "梨", 20);
        openTab(main, R.id.main_mjzx);
        RecyclerView sellers = main.findViewById(R.id.mjzx_recyclerview), batches = main.findViewById(R.id.mjzx_pc_recyclerview);
        tap(rowOf(sellers, "周货主"));
        tapIn(rowOf(batches, "梨"), R.id.item_sell_zx_pici_product_kcgl);
        ProductKCGLDialog stock = dialog(ProductKCGLDialog.class);
        clickInDialog(stock, R.id.ghgl_ghjl_xzrk);
        ProductKCGLRKDialog in = dialog(ProductKCGLRKDialog.class);
        ((android.widget.TextView) in.findViewById(R.id.dialog_kcgl_ghs)).setText("吴供货");
        ((android.widget.TextView) in.findViewById(R.id.dialog_kcgl_js)).setText("5");
        // 5 pieces × 20 fills in a weight of 100 before the unit price is typed.
        assertEquals("100", text(in.getWindow().getDecorView(), R.id.dialog_kcgl_zl));
        ((android.widget.TextView) in.findViewById(R.id.dialog_kcgl_ghdj)).setText("2");
        clickInDialog(in, R.id.dialog_submit);
        toastIs("入库成功");
        View totals = stock.getWindow().getDecorView();
        // The totals read pieces/weight, so 5/100 after this stock-in, and the record row shows
        // the same figures.
        until("the stock-in counted", () -> "入库总数：5/100".equals(text(totals, R.id.ghgl_ghjl_rkzs)));
        rowOf(stock.findViewById(R.id.ghgl_ghjl_recyclerview), "供货：5件/100斤");
        clickInDialog(stock, R.id.dialog_close);

        // 30 斤 sold: 70 斤 left, a piece still 20 斤, and the batch owes the seller the sale
        sell(pear, "郑买家", 30, 5, true, "");
        // Tapping the seller again reloads its batches, so the API sale becomes visible.
        tap(rowOf(sellers, "周货主"));
        // 30 sold at 5 gives 150 that can be settled, and 100 − 30 leaves 70 weight while the 5
        // pieces stay unchanged.
        View batch = rowOf(batches, "梨", "可结：150元");
        assertTrue(texts(batch).toString(), shows(batch, "5件\r\n70斤"));
        tapIn(batch, R.id.item_sell_zx_pici_product_kcgl);
        clickInDialog(dialog(ProductKCGLDialog.class), R.id.ghgl_ghjl_xzrk);
        ((android.widget.TextView) dialog(ProductKCGLRKDialog.class).findViewById(R.id.dialog_kcgl_js)).setText("1");
        // A new stock-in of 1 piece still fills in 20, so the weight per piece is not worked out
        // again from the stock that is left.
        assertEquals("20", text(dialog(ProductKCGLRKDialog.class).getWindow().getDecorView(), R.id.dialog_kcgl_zl));
    }

    @Test
    public void onSaleSellersAndUndoingASettlement() {
        MainActivity main = signedInMain();
        // The batch id comes from product/detail, so that batch can be marked sold and settled
        // directly through the API.
        long batch = api("product/detail", "{\"id\":" + product("甲卖家", "桃", 50) + "}").getAsJsonObject().get("productBatchId").getAsLong();
        // This seller has no product, so it shows under all sellers but must be left out of the
        // on-sale filter.
        api("user/saveUpdateUser", "{\"username\":\"乙卖家\",\"mobile\":\"\",\"type\":5}");
        openTab(main, R.id.main_mjzx);
        RecyclerView sellers = main.findViewById(R.id.mjzx_recyclerview);
        rowOf(sellers, "乙卖家");

        // 最适卖家: only sellers with a batch not yet settled
        click(main, R.id.mjzx_zsmj);
        until("on-sale sellers", () -> row(sellers, "甲卖家") != null && noRow(sellers, "乙卖家"));

        // The batch is marked all sold before it is settled, the same order the settle dialog
        // required in the batch test.
        api("productBatch/setQbsw", "{\"id\":" + batch + "}");
        api("productBatch/jieSuan", "{\"id\":" + batch + ",\"isSettlement\":true}");
        click(main, R.id.mjzx_zsmj);
        until("settled seller left out", () -> noRow(sellers, "甲卖家"));

        click(main, R.id.mjzx_qbmj);
        tap(rowOf(sellers, "甲卖家"));
        tab(main, 3);
        RecyclerView batches = main.findViewById(R.id.mjzx_pc_recyclerview);
        View settled = rowOf(batches, "桃");
        // A settled row hides its settle button and offers undo instead.
        assertEquals(View.GONE, settled.findViewById(R.id.item_sell_zx_pici_jiesuan).getVisibility());
        tapIn(settled, R.id.item_sell_zx_pici_chexiao);
        confirmTip();
        toastIs("撤销成功");
        // After the undo the batch leaves the settled tab and shows as sold out on tab 1, and its
        // seller counts as on sale again.
        until("no longer settled", () -> noRow(batches, "桃"));
        tab(main, 1);
        assertTrue(shows(rowOf(batches, "桃"), "售完"));
        click(main, R.id.mjzx_zsmj);
        rowOf(sellers, "甲卖家");
    }

    @Test
    public void aSellerNeedsANameNotAlreadyTaken() {
        MainActivity main = signedInMain();
        api("user/saveUpdateUser", "{\"username\":\"褚卖家\",\"mobile\":\"\",\"type\":5}");
        openTab(main, R.id.main_mjzx);
        // An empty name is refused with a toast, and the dialog stays open.
        addSeller(main, "", "13911110000");
        toastIs("姓名不能为空");
        AddSellerDialog d = dialog(AddSellerDialog.class);
        assertTrue(d.isShowing());
        ((android.widget.TextView) d.findViewById(R.id.dialog_addseller_uasername)).setText("褚卖家");
        clickInDialog(d, R.id.dialog_addseller_submit);
        // A name that another seller already uses is refused as well.
        toastIs("名称已存在");
        assertTrue(d.isShowing());
        // The list still holds exactly one seller with that name, so the refused add created
        // nothing.
        assertEquals(1, api("user/getUserList", "{\"state\":1,\"username\":\"褚卖家\"}").getAsJsonArray().size());
    }
}
