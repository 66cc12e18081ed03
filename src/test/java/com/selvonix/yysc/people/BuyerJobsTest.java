/*
 * Exercises the buyer tab of the main screen through its views and the server: each test signs in,
 * seeds data with inherited helpers such as product, sell, buyer and api, opens tab main_mjzx1,
 * then taps pages, dialogs and rows, polling with until wherever a result can lag behind the tap.
 * Pages are found through the fragment managers: child searches the pages nested in
 * BuyZX2Fragment, optionally by their buyerType argument, and detailPage searches the pages of an
 * open BuyerDetailFragment. The tests cover adding, editing, removing and restoring buyers,
 * hand-entered credit, repayment and its revocation, deposit refunds and how a buyer's detail
 * sorts orders.
 */
package com.selvonix.yysc.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.dialog.AddBuyerDialog;
import com.selvonix.yysc.dialog.DepositRefundDialog;
import com.selvonix.yysc.dialog.UserChoiceDialog;
import com.selvonix.yysc.dialog.ListDialog;
import com.selvonix.yysc.dialog.RepayDialog;
import com.selvonix.yysc.fragment.BuyZX2Fragment;
import com.selvonix.yysc.fragment.BuyZXMJListFragment;
import com.selvonix.yysc.fragment.BuyZXMJYJFragment;
import com.selvonix.yysc.fragment.BuyerDetailFragment;
import com.selvonix.yysc.fragment.BuyerDetailHKJLFragment;
import com.selvonix.yysc.fragment.BuyerDetailQBFragment;
import com.selvonix.yysc.fragment.BuyerDetailYHKFragment;
import com.selvonix.yysc.fragment.BuyerDetailZFFragment;
import com.selvonix.yysc.fragment.BuyerDetailSQFragment;

import org.junit.Test;

/** Buyers: tab 2 of the main screen (BuyZX2Fragment and its pages). */
public class BuyerJobsTest extends PeopleTest {
    /**
     * Values of the buyerType argument carried by the list pages, matched in child. Tab positions
     * run one lower: page 1 shows OWING (2) and page 2 shows REMOVED (3).
     */
    static final int ALL = 1, OWING = 2, REMOVED = 3;

    /**
     * Only the test that seeds nothing beforehand uses this; the others seed data first and open
     * the tab afterwards.
     */
    private static MainActivity buyers() {
        MainActivity main = signedInMain();
        openTab(main, R.id.main_mjzx1);
        return main;
    }

    /** Shows a page of the buyer screen by its tab (0 all, 1 owing, 2 removed, 3 deposits, 4 credit entry). */
    private static void page(MainActivity main, int position) {
        // The tab segment's children are taken by index, so the order of tabs in the layout
        // decides which page opens.
        tap(((ViewGroup) main.findViewById(R.id.buyzx2_tabsegment)).getChildAt(position));
    }

    /**
     * Looks only inside a BuyZX2Fragment. A buyerType of 0 takes the first page of the class, and
     * any other value must equal the page's buyerType argument. A missing page throws
     * AssertionError instead of returning null, so the test fails at that point.
     */
    private static Fragment child(MainActivity main, Class<?> type, int buyerType) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof BuyZX2Fragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (type.isInstance(c) && (buyerType == 0 || c.getArguments().getInt(BuyZXMJListFragment.buyerTypeStr) == buyerType)) return c;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The buyer list of a buyer list page. */
    private static RecyclerView list(MainActivity main, int buyerType) {
        // Reads the page's view, so the page must already have one; lists other than ALL are read
        // only after page() has opened their tab.
        return child(main, BuyZXMJListFragment.class, buyerType).getView().findViewById(R.id.mjlist_recyclerview);
    }

    /**
     * The dialogs react to text set this way: in the repay dialog, filling 50 against 80 owed
     * updates the remainder to 30元.
     */
    private static void fill(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    @Test
    public void addEditRemoveAndRestoreABuyer() {
        MainActivity main = buyers();
        click(main, R.id.buyzx2_add);
        AddBuyerDialog add = dialog(AddBuyerDialog.class);
        assertEquals("新增买家", text(add.getWindow().getDecorView(), R.id.dialog_addbuyer_title));
        fill(add, R.id.dialog_addbuyer_uasername, "陈一");
        fill(add, R.id.dialog_addbuyer_mobile, "13700000011");
        fill(add, R.id.dialog_addbuyer_address, "三号库");
        fill(add, R.id.dialog_addbuyer_line, "东线");
        clickInDialog(add, R.id.dialog_addbuyer_submit);
        toastIs("添加成功");
        View row = rowOf(list(main, ALL), "陈一");
        assertTrue(shows(row, "13700000011"));

        // long press opens the buyer for editing
        row.performLongClick();
        settle();
        AddBuyerDialog edit = dialog(AddBuyerDialog.class);
        assertEquals("编辑买家", text(edit.getWindow().getDecorView(), R.id.dialog_addbuyer_title));
        assertEquals("东线", text(edit.getWindow().getDecorView(), R.id.dialog_addbuyer_line));
        fill(edit, R.id.dialog_addbuyer_mobile, "13700000022");
        clickInDialog(edit, R.id.dialog_addbuyer_submit);
        toastIs("修改成功");
        // The edited row is found by its new mobile and polled, since the list reloads only after
        // the save.
        until("new mobile", () -> row(list(main, ALL), "13700000022") != null);

        // The row is looked up again rather than reusing row, because the list may have rebound
        // its views after the edit.
        row(list(main, ALL), "陈一").performLongClick();
        settle();
        clickInDialog(dialog(AddBuyerDialog.class), R.id.dialog_addbuyer_delete);
        confirmTip();
        toastIs("删除成功");
        until("gone from all buyers", () -> noRow(list(main, ALL), "陈一"));
        // Tab 2 holds the removed buyers, whose list page has buyerType REMOVED.
        page(main, 2);
        View removed = rowOf(list(main, REMOVED), "陈一");

        removed.performLongClick();
        settle();
        AddBuyerDialog restore = dialog(AddBuyerDialog.class);
        // Opened from the removed list, the edit dialog offers a restore button.
        assertEquals(View.VISIBLE, restore.findViewById(R.id.dialog_addbuyer_restore).getVisibility());
        clickInDialog(restore, R.id.dialog_addbuyer_restore);
        confirmTip();
        toastIs("恢复成功");
        until("gone from removed buyers", () -> noRow(list(main, REMOVED), "陈一"));
        // After the restore the buyer is back in the ALL list on tab 0.
        page(main, 0);
        rowOf(list(main, ALL), "陈一");
    }

    /**
     * autoRefresh makes the page reload, then settle lets it finish; used where a page would still
     * show data from before a change made elsewhere.
     */
    private static void pullToRefresh(Fragment page, int refreshLayoutId) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) page.getView().findViewById(refreshLayoutId)).autoRefresh();
        settle();
    }

    @Test
    public void aHandEnteredCreditShowsAmongOwingBuyers() {
        MainActivity main = signedInMain();
        buyer("周九");
        openTab(main, R.id.main_mjzx1);
        page(main, 4);
        // With nothing chosen the buyer check answers first; the amount check only answers once a
        // buyer is set.
        click(main, R.id.buyzx_sqlr_submit);
        toastIs("请选择赊欠买家");

        // The buyer picker lists the buyer created by buyer() above, which is why it was seeded
        // before the tab opened.
        click(main, R.id.buyzx_sqlr_buyer_import);
        ListDialog picker = dialog(ListDialog.class);
        tap(rowOf(picker.findViewById(R.id.dialog_list_recyclerview), "周九"));
        until("buyer chosen", () -> "周九".equals(text(main.getWindow().getDecorView(), R.id.buyzx_sqlr_buyer_tv)));
        click(main, R.id.buyzx_sqlr_submit);
        toastIs("请输入赊欠金额");

        type(main, R.id.buyzx_sqlr_sqje_et, "120");
        type(main, R.id.buyzx_sqlr_beizhu_et, "上月欠款");
        click(main, R.id.buyzx_sqlr_submit);
        toastIs("保存成功");
        // A successful save clears the chosen buyer and the amount for the next entry.
        assertEquals("", text(main.getWindow().getDecorView(), R.id.buyzx_sqlr_buyer_tv));
        assertEquals("", text(main.getWindow().getDecorView(), R.id.buyzx_sqlr_sqje_et));

        page(main, 1);
        // The OWING page is refreshed because it may have loaded before the credit was saved; the
        // row then shows 120 over one order.
        pullToRefresh(child(main, BuyZXMJListFragment.class, OWING), R.id.mjlist_refreshlayout);
        View row = rowOf(list(main, OWING), "周九");
        assertTrue(texts(row).toString(), shows(row, "赊欠：120元") && shows(row, "（1单）"));
    }

    /** A page of the open buyer detail (BuyerDetailFragment), by its type. */
    private static Fragment detailPage(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof BuyerDetailFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return c;
        }
        throw new AssertionError("no buyer detail page " + type.getSimpleName());
    }

    @Test
    public void repayCreditOrdersThenRevokeTheRepayment() {
        MainActivity main = signedInMain();
        long pear = product("郑货主", "梨", 100);
        // Two unpaid sales of 10 × 5 and 6 × 5 make 50 + 30 = 80 of credit over two orders.
        sell(pear, "吴十", 10, 5, false, "");
        sell(pear, "吴十", 6, 5, false, "");
        openTab(main, R.id.main_mjzx1);
        page(main, 1);
        View owing = rowOf(list(main, OWING), "吴十");
        assertTrue(texts(owing).toString(), shows(owing, "赊欠：80元") && shows(owing, "（2单）"));

        // the buyer's detail opens on its credit orders, all ticked
        tap(owing);
        Fragment sq = detailPage(main, BuyerDetailSQFragment.class);
        View sqView = sq.getView();
        // Polled because the orders are ticked only after the page has loaded them.
        until("credit orders ticked", () -> "80".equals(text(sqView, R.id.layout_buyzx_sq_choice_all_money)));
        assertEquals("(2单)", text(sqView, R.id.layout_buyzx_sq_choice_all_num));

        tapIn(sqView, R.id.buyer_detail_hk);
        RepayDialog repay = dialog(RepayDialog.class);
        View rv = repay.getWindow().getDecorView();
        assertEquals("共2单，应还80元", text(rv, R.id.dialog_repay_info));
        assertEquals("80", text(rv, R.id.dialog_repay_xianjin));
        // Paying 50 of the 80 owed leaves 30元 as the rest still owed.
        fill(repay, R.id.dialog_repay_xianjin, "50");
        assertEquals("30元", text(rv, R.id.dialog_repay_hq));
        fill(repay, R.id.dialog_repay_notes, "先还一部分");
        // Binds a receipt printer to the account first, so the print-and-repay button has a
        // device; the printed content is then read back from server.printed().
        api("userAppConfigFeie/bindDevice", "{\"feieUser\":\"wang@example.com\",\"feieUkey\":\"UKEY123\",\"feieSn\":\"918500001\"}");
        clickInDialog(repay, R.id.dialog_repay_huankuan_print);
        until("the receipt tells what is still owed", () -> server.printed().stream().anyMatch(p -> p.get("content").contains("还　　欠：30")));
        // The dialog has closed once the repayment went through with its receipt.
        assertTrue(!repay.isShowing());
        until("credit dropped", () -> "赊欠：30元".equals(text(sqView, R.id.item_buyzxmjlist_sqmoney)));
        // 50 clears the 10 × 5 order, so one order of 30 is left ticked.
        until("one order left", () -> "30".equals(text(sqView, R.id.layout_buyzx_sq_choice_all_money)));

        // the repayment is listed under 还款记录, and revoking it puts the credit back
        tap(((ViewGroup) main.findViewById(R.id.buyer_detail_tabsegment)).getChildAt(4));
        RecyclerView records = detailPage(main, BuyerDetailHKJLFragment.class).getView().findViewById(R.id.buyer_detail_recyclerview);
        View record = rowOf(records, "吴十");
        assertTrue(texts(record).toString(), shows(record, "实收金额：50元") && shows(record, "备　　注：先还一部分"));
        tapIn(record, R.id.item_repay_record_chexiao);
        confirmTip();
        toastIs("撤销成功");
        // The revoked record stays in the list, its buyer name now marked 已作废.
        rowOf(records, "吴十(已作废)");
        // The credit page is refreshed by hand so the credit restored to 80 shows.
        pullToRefresh(sq, R.id.buyer_detail_refreshlayout);
        until("credit back", () -> "赊欠：80元".equals(text(sqView, R.id.item_buyzxmjlist_sqmoney)));
    }

    @Test
    public void aSalePaidInPartAtCheckoutAsksOnlyForItsRest() {
        MainActivity main = signedInMain();
        // One unpaid sale of 12 × 6 = 72; the saveOrder below takes 30 in cash, so 72 − 30 = 42 is
        // what the owing list and repay dialog must show.
        long order = sell(product("钱货主", "桃", 100), "孙七", 12, 6, false, "");
        // OrderDialog's save of 72 with 30 taken in cash
        api("order/saveOrder", "{\"id\":" + order + ",\"moneyActual\":72,\"moneyCollection\":30,\"paymentState\":1,\"paymentMode\":1,"
                + "\"paymentModeList\":[{\"paymentMode\":1,\"payMoney\":\"30\"}]}");
        openTab(main, R.id.main_mjzx1);
        page(main, 1);
        View owing = rowOf(list(main, OWING), "孙七");
        assertTrue(texts(owing).toString(), shows(owing, "赊欠：42元"));
        tap(owing);
        View sqView = detailPage(main, BuyerDetailSQFragment.class).getView();
        until("the open rest ticked", () -> "42".equals(text(sqView, R.id.layout_buyzx_sq_choice_all_money)));

        tapIn(sqView, R.id.buyer_detail_hk);
        RepayDialog repay = dialog(RepayDialog.class);
        View rv = repay.getWindow().getDecorView();
        assertEquals("共1单，应还42元", text(rv, R.id.dialog_repay_info));
        // The cash field starts at the full amount owed, so repaying without edits clears all of
        // it.
        assertEquals("42", text(rv, R.id.dialog_repay_xianjin));
        clickInDialog(repay, R.id.dialog_repay_huankuan);
        toastIs("还款成功");
        String buyerSum = "{\"userId\":" + buyer("孙七") + "}";
        // The server's buyer sum confirms the credit is 0 once the 42 is repaid.
        assertEquals(0.0, api("order/getUserSumByBuyerId", buyerSum).getAsJsonObject().get("creditMoney").getAsDouble(), 0);
    }

    @Test
    public void refundPartOfABuyersDeposit() {
        MainActivity main = signedInMain();
        long grapes = product("冯货主", "葡萄", 100);
        // A paid sale of 10 × 5 carrying a deposit of 3 crates (筐) at 10 each, 30 in all, which
        // the deposit page must list as open.
        sell(grapes, "褚二", 10, 5, true, ",\"priceDeposit\":30,\"depositList\":[{\"projectName\":\"筐\",\"projectPrice\":\"10\",\"projectUnit\":\"个\",\"depositNum\":\"3\"}]");
        openTab(main, R.id.main_mjzx1);
        page(main, 3);
        // Deposit pages carry no buyerType filter here, so 0 takes any BuyZXMJYJFragment.
        View deposits = child(main, BuyZXMJYJFragment.class, 0).getView();
        until("open deposits", () -> "30".equals(text(deposits, R.id.mjyj_jine)));
        assertEquals("3", text(deposits, R.id.mjyj_zongshu));
        assertTrue(shows(rowOf(deposits.findViewById(R.id.mjyj_recyclerview), "筐"), "3个"));

        // A refund with no buyer chosen is refused before any dialog opens.
        tapIn(deposits, R.id.mjyj_tyj);
        toastIs("请选择需要退押金的买家");

        tapIn(deposits, R.id.mjyj_mj_import);
        UserChoiceDialog buyers = dialog(UserChoiceDialog.class);
        tap(rowOf(buyers.findViewById(R.id.dialog_user_choice_recyclerview), "褚二"));
        assertEquals("褚二", text(deposits, R.id.mjyj_mj_name));

        tapIn(deposits, R.id.mjyj_tyj);
        DepositRefundDialog refund = dialog(DepositRefundDialog.class);
        View rv = refund.getWindow().getDecorView();
        assertEquals("30", text(rv, R.id.dialog_deposit_refund_zyt));
        View project = rowOf(refund.findViewById(R.id.dialog_deposit_refund_recyclerview), "筐：");
        assertTrue(shows(project, "3个"));
        // nothing to refund yet
        clickInDialog(refund, R.id.dialog_deposit_refund_shouyin);
        // Time of the refused tap, from which the repeated tap below is spaced.
        long tapped = System.currentTimeMillis();
        toastIs("退押金数量总和要大于0！");

        // two crates back, paid out in cash
        tapIn(project, R.id.item_deposit_refund_project_layout);
        // Tapping the crate row and then text_2 sets two crates, 2 × 10 = 20, paid out in cash.
        clickInDialog(refund, R.id.text_2);
        assertEquals("20", text(rv, R.id.dialog_deposit_refund_bcyt));
        assertEquals("20", text(rv, R.id.dialog_deposit_refund_xianjin_money));
        // Waits more than 1000 ms after the refused tap before tapping the same button again.
        until("a second between taps", () -> System.currentTimeMillis() - tapped > 1000);
        clickInDialog(refund, R.id.dialog_deposit_refund_shouyin);
        toastIs("退押金成功");
        // 30 − 20 leaves 10 open, which is the one crate still out.
        until("one crate still open", () -> "10".equals(text(deposits, R.id.mjyj_jine)));
        assertEquals("1", text(deposits, R.id.mjyj_zongshu));
    }

    /**
     * Same index rule as page, applied to the detail's own tab segment: 2 repaid, 3 voided and 4
     * repayment records in these tests.
     */
    private static void detailTab(MainActivity main, int position) {
        tap(((ViewGroup) main.findViewById(R.id.buyer_detail_tabsegment)).getChildAt(position));
    }

    @Test
    public void aBuyersDetailOpensOnAllOrdersAndSortsThemByState() {
        MainActivity main = signedInMain();
        long plum = product("何货主", "李子", 100);
        // Four sales to one buyer: 8 × 5 paid, 6 × 5 repaid below, 5 × 5 left on credit and 2 × 5
        // voided.
        sell(plum, "许五", 8, 5, true, "");
        long repaid = sell(plum, "许五", 6, 5, false, "");
        // Repays the 30 order in cash, so it moves to the repaid page.
        api("repay/repay", "{\"buyerId\":" + buyer("许五") + ",\"repayPaymentModeList\":[{\"paymentMode\":1,\"repayMoney\":\"30\"}],\"repayOrderList\":[{\"orderId\":" + repaid + "}]}");
        sell(plum, "许五", 5, 5, false, "");
        // Voids the 2 × 5 sale, so it is dropped from the all page and listed as voided.
        api("order/setIsNullify", "{\"orderId\":" + sell(plum, "许五", 2, 5, false, "") + ",\"isNullify\":true}");
        openTab(main, R.id.main_mjzx1);
        tap(rowOf(list(main, ALL), "许五"));

        View all = detailPage(main, BuyerDetailQBFragment.class).getView();
        // Only the three live orders count: 40 + 30 + 25 = 95 in total, with 25 still on credit.
        until("all live orders", () -> "3".equals(text(all, R.id.buyer_detail_gongji)));
        assertEquals("95", text(all, R.id.buyer_detail_heji));
        assertEquals("（3单）", text(all, R.id.item_buyzxmjlist_zddnum));
        assertEquals("赊欠：25元", text(all, R.id.item_buyzxmjlist_sqmoney));

        detailTab(main, 2);
        View paidBack = detailPage(main, BuyerDetailYHKFragment.class).getView();
        until("repaid orders", () -> "1".equals(text(paidBack, R.id.buyer_detail_gongji)));
        // The repaid page holds just the 30 order.
        assertEquals("30", text(paidBack, R.id.buyer_detail_heji));
        detailTab(main, 3);
        View voided = detailPage(main, BuyerDetailZFFragment.class).getView();
        until("voided orders", () -> "1".equals(text(voided, R.id.buyer_detail_gongji)));
        // The voided page holds the 10 order.
        assertEquals("10", text(voided, R.id.buyer_detail_heji));
        assertTrue(shows(rowOf(voided.findViewById(R.id.buyer_detail_recyclerview), "已作废"), "已作废"));

        click(main, R.id.close);
        // Close removes BuyerDetailFragment from the fragment manager, which is what the wait
        // checks.
        until("detail closed", () -> main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BuyerDetailFragment));
    }

    @Test
    public void aRepaymentNeedsTickedOrdersAndAnAmountWithinWhatIsOwed() {
        MainActivity main = signedInMain();
        // One unpaid sale of 4 × 5 = 20, which the credit page ticks in full.
        sell(product("施货主", "杏", 100), "孔七", 4, 5, false, "");
        openTab(main, R.id.main_mjzx1);
        page(main, 1);
        tap(rowOf(list(main, OWING), "孔七"));
        View sq = detailPage(main, BuyerDetailSQFragment.class).getView();
        until("ticked", () -> "20".equals(text(sq, R.id.layout_buyzx_sq_choice_all_money)));

        // Select-all on an already ticked list unticks it, so the count drops to 0 and repay is
        // refused; the next tap ticks it again.
        tapIn(sq, R.id.layout_buyzx_sq_choice_all);
        assertEquals("(0单)", text(sq, R.id.layout_buyzx_sq_choice_all_num));
        tapIn(sq, R.id.buyer_detail_hk);
        toastIs("请勾选还款订单");
        tapIn(sq, R.id.layout_buyzx_sq_choice_all);
        tapIn(sq, R.id.buyer_detail_hk);

        RepayDialog repay = dialog(RepayDialog.class);
        // 25 is more than the 20 owed and must be refused.
        fill(repay, R.id.dialog_repay_xianjin, "25");
        clickInDialog(repay, R.id.dialog_repay_huankuan);
        long tapped = System.currentTimeMillis();
        toastIs("还款金额不能大于应还金额");
        fill(repay, R.id.dialog_repay_xianjin, "0");
        // The same button is tapped again, so the wait spaces it more than 1000 ms after the first
        // tap.
        until("a second between taps", () -> System.currentTimeMillis() - tapped > 1000);
        clickInDialog(repay, R.id.dialog_repay_huankuan);
        toastIs("还款金额要大于0");
        // Both refusals leave the dialog open for another try.
        assertTrue(repay.isShowing());
        // the cash label fills in what is left to pay
        clickInDialog(repay, R.id.dialog_repay_xianjin_label);
        // Tapping the cash label refills the field with the 20 still owed.
        assertEquals("20", text(repay.getWindow().getDecorView(), R.id.dialog_repay_xianjin));
        // The refused attempts left the server's credit at the full 20.
        assertEquals(20.0, api("order/getUserSumByBuyerId", "{\"userId\":" + buyer("孔七") + "}").getAsJsonObject().get("creditMoney").getAsDouble(), 0);
    }
}
