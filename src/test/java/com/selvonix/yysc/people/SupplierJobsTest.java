/*
 * Drives the suppliers tab of a signed-in main screen: adding, editing, removing and restoring
 * suppliers, and the records of their supplies with totals, payment, voiding, returns and
 * write-offs. Supplies and sales are put in through the server API, and the tests then check what
 * the tab's views show and, once, what the API returns. Picking a supplier reloads its records and
 * totals; pick and the until loops wait for that reload to finish before anything is read.
 */
package com.selvonix.yysc.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.dialog.SupplierEditDialog;
import com.selvonix.yysc.dialog.SupplySellDialog;
import com.selvonix.yysc.dialog.SupplyReturnDialog;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import org.junit.Test;

import java.util.List;

/** Suppliers and their supplies: tab 3 of the main screen (GHGLFragment). */
public class SupplierJobsTest extends PeopleTest {

    /**
     * Signs in and opens the suppliers tab, for the test that needs no data put in beforehand.
     */
    private static MainActivity suppliers() {
        MainActivity main = signedInMain();
        openTab(main, R.id.main_ghgl);
        return main;
    }

    private static void fill(SupplierEditDialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    /** Stocks a product in from a supplier: pieces and weight at a price per weight unit. */
    private static void supply(long productId, String supplier, double num, double weight, double price) {
        // Puts in a supply record directly. The price is per weight unit, so a supply's money is
        // weight × price.
        api("supplierSupply/save", "{\"productId\":" + productId + ",\"supplierName\":\"" + supplier + "\",\"supplyNum\":" + num + ",\"supplyWeight\":" + weight
                + ",\"supplyPrice\":" + price + ",\"isWhole\":1,\"supplyNumUnit\":\"件\",\"supplyWeightUnit\":\"斤\"}");
    }

    /** Picks a supplier, and waits for its records to be loaded. */
    private static RecyclerView pick(MainActivity main, String supplier) {
        // Tapping a supplier starts a reload of the records. Waiting for the refresh layout to go
        // idle keeps the caller from reading the list before the reload ends.
        tap(rowOf(main.findViewById(R.id.ghgl_ghs_recyclerview), supplier));
        SmartRefreshLayout refresh = main.findViewById(R.id.ghgl_ghjl_refreshlayout);
        until("records reloaded", () -> refresh.getState() == RefreshState.None);
        return main.findViewById(R.id.ghgl_ghjl_recyclerview);
    }

    @Test
    public void addEditRemoveAndRestoreASupplier() {
        MainActivity main = suppliers();
        RecyclerView list = main.findViewById(R.id.ghgl_ghs_recyclerview);
        click(main, R.id.ghgl_ghs_add);
        SupplierEditDialog add = dialog(SupplierEditDialog.class);
        // The title shows the shared edit dialog is in add mode.
        assertEquals("新增供货商", text(add.getWindow().getDecorView(), R.id.dialog_supplier_edit_title));
        fill(add, R.id.dialog_supplier_edit_name, "沈供货");
        fill(add, R.id.dialog_supplier_edit_mobile, "13600000001");
        fill(add, R.id.dialog_supplier_edit_address, "山东寿光");
        clickInDialog(add, R.id.dialog_submit);
        toastIs("保存成功");
        View row = rowOf(list, "沈供货");
        assertTrue(shows(row, "地址：山东寿光"));

        tapIn(row, R.id.item_edit);
        SupplierEditDialog edit = dialog(SupplierEditDialog.class);
        // The edit dialog comes up filled with the saved mobile.
        assertEquals("13600000001", text(edit.getWindow().getDecorView(), R.id.dialog_supplier_edit_mobile));
        fill(edit, R.id.dialog_supplier_edit_mobile, "13600000002");
        clickInDialog(edit, R.id.dialog_submit);
        toastIs("保存成功");
        until("new mobile", () -> row(list, "电话：13600000002") != null);

        tapIn(row(list, "沈供货"), R.id.item_delete);
        confirmTip();
        toastIs("删除成功");
        until("gone from suppliers", () -> noRow(list, "沈供货"));
        // Switches to the removed suppliers, where a row offers restore instead of remove.
        click(main, R.id.ghgl_ghs_delete);
        tapIn(rowOf(list, "沈供货"), R.id.item_restore);
        confirmTip();
        toastIs("恢复成功");
        // back on the active suppliers, where it can be removed again
        until("restored", () -> row(list, "沈供货") != null && row(list, "沈供货").findViewById(R.id.item_delete).getVisibility() == View.VISIBLE);
    }

    private static String total(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    @Test
    public void supplyRecordsWithTotalsThenMarkOnePaidAndVoidAnother() {
        MainActivity main = signedInMain();
        long melon = product("卫货主", "西瓜", 0);
        // Two supplies at 2 per weight unit make 100 × 2 + 50 × 2 = 300 owed. The supply from the
        // other supplier must be filtered out once this one is picked.
        supply(melon, "蒋供货", 10, 100, 2);
        supply(melon, "蒋供货", 5, 50, 2);
        supply(product("卫货主", "香蕉", 0), "韩供货", 1, 10, 3);
        // 30 of the melon sold at 5 gives 150 in sold money. The first supply shows this sale as 0
        // pieces/30 weight.
        sell(melon, "杨三", 30, 5, true, "");
        openTab(main, R.id.main_ghgl);
        RecyclerView records = main.findViewById(R.id.ghgl_ghjl_recyclerview);
        rowOf(records, "韩供货");

        // one supplier's records and totals
        pick(main, "蒋供货");
        // 10 + 5 pieces and 100 + 50 weight give the total 15/150.
        until("蒋供货's totals", () -> "入库总数：15/150".equals(total(main, R.id.ghgl_ghjl_rkzs)));
        // The label's parent holds only this one text, so the total is not shown twice.
        assertEquals("the label once", List.of("入库总数：15/150"), texts((View) main.findViewById(R.id.ghgl_ghjl_rkzs).getParent()));
        assertEquals("入库货款：300元", total(main, R.id.ghgl_ghjl_rkhk));
        assertEquals("已售总数：0/30", total(main, R.id.ghgl_ghjl_yszs));
        assertEquals("已售货款：150元", total(main, R.id.ghgl_ghjl_yshk));
        assertEquals("未付货款：300元", total(main, R.id.ghgl_ghjl_wfhk));
        View first = rowOf(records, "供货：10件/100斤");
        assertTrue(texts(first).toString(), shows(first, "已售：0件/30斤") && shows(first, "剩余：10件/70斤") && shows(first, "未付款"));
        // Before the pick every supplier's records were listed, so the other supplier's row has to
        // go.
        until("only 蒋供货's records", () -> noRow(records, "韩供货"));

        // its sale, in its sales detail, reads in the product's units
        tapIn(first, R.id.item_ghgl_xsmx);
        SupplySellDialog detail = dialog(SupplySellDialog.class);
        View sale = rowOf(detail.findViewById(R.id.dialog_supply_sell_recyclerview), "杨三");
        // The sale shows the sale price 5 and the supply price 2 per weight unit, with 0 pieces
        // because it was sold by weight.
        assertTrue(texts(sale).toString(), shows(sale, "0.0件") && shows(sale, "30.0斤") && shows(sale, "5.0元/斤") && shows(sale, "2.0元/斤"));
        clickInDialog(detail, R.id.dialog_close);

        // pay the first supply
        click(main, R.id.dialog_qbyfk);
        // Paying with no record chosen is refused with a toast.
        toastIs("请选择要操作的供货记录");
        tapIn(first, R.id.item_ghgl_choice);
        click(main, R.id.dialog_qbyfk);
        // Paying the first supply takes 100 × 2 = 200 off the 300 owed, leaving 100.
        until("paid", () -> "未付货款：100元".equals(total(main, R.id.ghgl_ghjl_wfhk)));
        rowOf(records, "供货：10件/100斤", "已付款");

        // void the second: it leaves the (not voided) list and the totals
        tapIn(rowOf(records, "供货：5件/50斤"), R.id.item_ghgl_zf);
        confirmTip();
        toastIs("作废成功");
        until("voided supply gone", () -> noRow(records, "供货：5件/50斤"));
        // Once the second supply is voided the totals drop to 10/100, and with the first one paid
        // nothing is owed.
        until("totals without it", () -> "入库总数：10/100".equals(total(main, R.id.ghgl_ghjl_rkzs)));
        assertEquals("未付货款：0元", total(main, R.id.ghgl_ghjl_wfhk));
    }

    @Test
    public void returnAndWriteOffPartOfASupply() {
        MainActivity main = signedInMain();
        // 12 pieces and 120 weight at 2 per weight unit: 10 per piece, and 240 in money.
        supply(product("秦货主", "橙子", 0), "尤供货", 12, 120, 2);
        openTab(main, R.id.main_ghgl);
        RecyclerView records = pick(main, "尤供货");
        tapIn(rowOf(records, "供货：12件/120斤"), R.id.item_ghgl_thbs);
        SupplyReturnDialog dialog = dialog(SupplyReturnDialog.class);
        View dv = dialog.getWindow().getDecorView();
        TextView num = dialog.findViewById(R.id.dialog_supply_return_thjs_et), weight = dialog.findViewById(R.id.dialog_supply_return_thzl_et);

        // With neither pieces nor weight entered the return is refused.
        clickInDialog(dialog, R.id.dialog_supply_return_tuihuo);
        toastIs("退货件数和退货重量不能同时为空");
        num.setText("13");
        clickInDialog(dialog, R.id.dialog_supply_return_tuihuo);
        // 13 pieces is more than the 12 supplied, so it is refused.
        toastIs("退货件数不能大于12");

        // weight follows the pieces at the supply's 10 斤 a piece
        num.setText("2");
        assertEquals("20", weight.getText().toString());
        clickInDialog(dialog, R.id.dialog_supply_return_tuihuo);
        confirmTip();
        toastIs("保存成功");
        // The returned-pieces label updates after each save: a return of 2 and then a write-off of
        // 1 make 3 pieces and 30 weight.
        until("returned", () -> "2件".equals(text(dv, R.id.dialog_supply_return_ytjs)));
        num.setText("1");
        clickInDialog(dialog, R.id.dialog_supply_return_baosun);
        confirmTip();
        toastIs("保存成功");
        until("written off too", () -> "3件".equals(text(dv, R.id.dialog_supply_return_ytjs)));
        assertEquals("30斤", text(dv, R.id.dialog_supply_return_ytzl));
        RecyclerView history = dialog.findViewById(R.id.dialog_supply_return_recyclerview);
        assertTrue(shows(rowOf(history, "退货"), "2件") && shows(rowOf(history, "报损"), "1件"));
        clickInDialog(dialog, R.id.dialog_close);

        // the record and the totals count the return as returned and both against the stock
        View record = rowOf(records, "供货：12件/120斤");
        // The record row counts returns and write-offs together.
        assertTrue(texts(record).toString(), shows(record, "退货/报损：3件/30斤"));
        click(main, R.id.ghgl_ghjl_search);
        // The return totals count only the return, 2/20 at 2 = 40, while the remaining total takes
        // off both: 12 − 3 = 9 and 120 − 30 = 90.
        until("totals", () -> "退货总数：2/20".equals(total(main, R.id.ghgl_ghjl_thzs)));
        assertEquals("退货货款：40元", total(main, R.id.ghgl_ghjl_thhk));
        assertEquals("剩余总数：9/90", total(main, R.id.ghgl_ghjl_syzs));
        rowOf(records, "供货：12件/120斤", "剩余：9件/90斤");
    }

    @Test
    public void aVoidedSupplyTakesNoReturnsAndSupplierNamesStayUnique() {
        MainActivity main = signedInMain();
        supply(product("吕货主", "柚子", 0), "曹供货", 4, 40, 2);
        openTab(main, R.id.main_ghgl);
        // A new supplier under the name of an existing supplier is refused, and the dialog stays
        // open until it is cancelled.
        click(main, R.id.ghgl_ghs_add);
        SupplierEditDialog add = dialog(SupplierEditDialog.class);
        fill(add, R.id.dialog_supplier_edit_name, "曹供货");
        clickInDialog(add, R.id.dialog_submit);
        toastIs("供货商已存在");
        assertTrue(add.isShowing());
        clickInDialog(add, R.id.dialog_cancel);

        RecyclerView records = pick(main, "曹供货");
        tapIn(rowOf(records, "供货：4件/40斤"), R.id.item_ghgl_zf);
        confirmTip();
        toastIs("作废成功");
        // show voided records too (是否作废: 全部), once the list has finished reloading
        SmartRefreshLayout refresh = main.findViewById(R.id.ghgl_ghjl_refreshlayout);
        until("records reloaded", () -> refresh.getState() == RefreshState.None);
        ((MaterialSpinner) main.findViewById(R.id.ghgl_ghjl_sfzf)).setSelectedIndex(0);
        click(main, R.id.ghgl_ghjl_search);
        View voided = rowOf(records, "已作废");
        // A voided row hides its void button but still opens the return dialog, which warns with a
        // toast.
        assertEquals(View.GONE, voided.findViewById(R.id.item_ghgl_zf).getVisibility());
        tapIn(voided, R.id.item_ghgl_thbs);
        toastIs("该供货记录已作废，不能再进行退货或报损");
        SupplyReturnDialog dialog = dialog(SupplyReturnDialog.class);
        ((TextView) dialog.findViewById(R.id.dialog_supply_return_thjs_et)).setText("1");
        // Submitting a return against the voided record is refused with its own toast.
        clickInDialog(dialog, R.id.dialog_supply_return_tuihuo);
        toastIs("该供货记录已作废，不能再进行退货");
        settle();
        // Finds the supplier's one supply record by listing it, then asserts it has no return
        // records, so the refused return saved nothing.
        assertEquals(0, api("supplyReturn/listBySupplierSupplyId", "{\"supplierSupplyId\":" + api("supplierSupply/listPage", "{\"supplierName\":\"曹供货\"}").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong() + "}").getAsJsonArray().size());
    }
}
