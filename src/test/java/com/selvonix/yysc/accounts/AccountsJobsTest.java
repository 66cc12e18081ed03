/*
 * Exercises the accounts tab against the BackendServer. Each test takes a new owner's main screen
 * and builds products, buyers, cart lines and orders through StallTest's API helpers. It then
 * reads and taps the tab's views. The open-shift panel and the history panel share view ids, so
 * checks read through one panel's root view. Stacked fragments, dialogs and pager pages are found
 * by type or by a view they contain.
 */
package com.selvonix.yysc.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.fragment.SJZXDBKDMainFragment;
import com.selvonix.yysc.fragment.SJZXSylbFragment;
import com.selvonix.yysc.view.SJZXExpendSellerLayout;
import com.selvonix.yysc.view.SJZXExpendStoreLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The accounts tab: the open shift's totals, handing a shift in, its history, the stacked pages, expenses. */
@Config(qualifiers = "w1024dp-h640dp-land-mdpi")
public class AccountsJobsTest extends StallTest {

    /**
     * Returns once the order count ends in 单, taken as the totals having arrived. The panel's root
     * is returned for later reads.
     */
    private View openAccounts(MainActivity main) {
        click(main, R.id.main_sjzx);
        View now = main.findViewById(R.id.sjzx_now_layout);
        waitFor("shift totals", () -> text(now, R.id.sjzx_dbkd_num).endsWith("单"));
        return now;
    }

    /** 赵一's order of 100 paid in cash and 钱二's of 30 by WeChat on the open shift, then the accounts tab. */
    private View accountsAfterTwoOrders(MainActivity main) {
        // The lines are 20 at 5 and 6 at 5, so the two orders come to 100 and 30, matching the
        // money passed to order().
        long pears = product("李四", "鸭梨");
        long zhao = buyer("赵一"), qian = buyer("钱二");
        order(zhao, 100, 1, line(pears, zhao, 20, 5));
        order(qian, 30, 2, line(pears, qian, 6, 5));
        return openAccounts(main);
    }

    /**
     * Payment modes 1 and 2 each pay an order in full, while mode 0 leaves the 45 order on credit.
     */
    @Test
    public void theOpenShiftAddsUpTheDaysOrdersByPaymentMode() {
        MainActivity main = ownerMain();
        long apples = product("李四", "红富士");
        long zhao = buyer("赵一"), qian = buyer("钱二");
        order(zhao, 100, 1, line(apples, zhao, 20, 5));
        order(qian, 30, 2, line(apples, qian, 6, 5));
        order(qian, 45, 0, line(apples, qian, 9, 5));

        View now = openAccounts(main);
        // All three orders count: 100 + 30 + 45 = 175.
        assertEquals("3单", text(now, R.id.sjzx_dbkd_num));
        assertEquals("175元", text(now, R.id.sjzx_dbkd_money));
        // The credit order is also counted on its own here.
        assertEquals("1单", text(now, R.id.sjzx_dbsq_num));
        assertEquals("45元", text(now, R.id.sjzx_dbsq_money));
        // The total leaves out credit: 175 - 45 = 130, which is the mode-1 100 plus the mode-2 30.
        assertEquals("130元", text(now, R.id.sjzx_heji_money));
        assertEquals("100元", text(now, R.id.sjzx_xianjin_money));
        assertEquals("30元", text(now, R.id.sjzx_weixin_money));
        assertEquals("0元", text(now, R.id.sjzx_zhifubao_money));
        assertEquals("王老板 当班实收", text(now, R.id.sjzx_dbss_tv));
    }

    @Test
    public void handingInClosesTheShiftWhichThenShowsInTheHistory() {
        MainActivity main = ownerMain();
        long pears = product("李四", "鸭梨");
        long zhao = buyer("赵一");
        order(zhao, 80, 3, line(pears, zhao, 10, 8));
        View now = openAccounts(main);
        View his = main.findViewById(R.id.sjzx_his_layout);
        // The history panel is in the layout but must not be shown while the open shift is viewed.
        assertFalse("history over the open shift", his.isShown());
        // Mode 3 puts the 80 order, 10 at 8, into this field.
        assertEquals("80元", text(now, R.id.sjzx_zhifubao_money));
        View handIn = now.findViewById(R.id.sjzx_jiaozhang);
        // Asks the scrolling ancestors to bring the whole button into view. The check then
        // requires its on-screen rectangle to cover its full height, so the button is reachable at
        // this screen size.
        handIn.requestRectangleOnScreen(new Rect(0, 0, handIn.getWidth(), handIn.getHeight()), true);
        Rect seen = new Rect();
        assertTrue("交账 out of reach", handIn.getGlobalVisibleRect(seen) && seen.height() == handIn.getHeight());

        tap(now, R.id.sjzx_jiaozhang);
        // Handing in asks for confirmation, and the dialog is found by its tips content view.
        clickInDialog(waitForDialogWith(R.id.dialog_tips_content), R.id.dialog_continue);
        waitForToast("交账成功");
        waitFor("a new shift", () -> "0单".equals(text(now, R.id.sjzx_dbkd_num)));
        assertEquals("0元", text(now, R.id.sjzx_zhifubao_money));

        tap(now, R.id.sjzx_lsjzjl);
        Dialog books = waitForDialogWith(R.id.dialog_sjzx_lsjzjl_recyclerview);
        assertEquals("王老板的历史交帐记录", text(books.getWindow().getDecorView(), R.id.dialog_sjzx_lsjzjl_title));
        View list = books.findViewById(R.id.dialog_sjzx_lsjzjl_recyclerview);
        // Also waits for the row's money view, because the adapter can hold the record before its
        // row is laid out and bound.
        waitFor("the handed-in shift", () -> rows(list) == 1 && row(list, 0).findViewById(R.id.item_sjzx_lsjzjl_money) != null);
        // The history row shows the amount with one decimal, unlike the panel's whole numbers.
        assertEquals("80.0元", text(row(list, 0), R.id.item_sjzx_lsjzjl_money));
        tap(row(list, 0), R.id.item_sjzx_lsjzjl_cz);
        // The row's action fills the history panel, which uses the same ids as the open panel,
        // with the closed shift's figures.
        waitFor("the shift's figures", () -> his.isShown() && "1单".equals(text(his, R.id.sjzx_dbkd_num)));
        assertEquals("80元", text(his, R.id.sjzx_dbkd_money));
        assertEquals("80元", text(his, R.id.sjzx_zhifubao_money));
        assertEquals("王老板 当班实收", text(his, R.id.sjzx_dbss_tv));
        // a handed-in shift takes no more expenses
        tap(his, R.id.sjzx_dbzc_layout);
        // The expense dialog still opens for a closed shift; only its submit is refused.
        Dialog expenses = waitForDialogWith(R.id.sjzx_zhichu_viewpager);
        tap(expenses.getWindow().getDecorView(), R.id.sjzx_zhichu_dangkou_layout);
        View stall = page(expenses, R.id.sjzx_zhichu_viewpager, SJZXExpendStoreLayout.class);
        ((TextView) stall.findViewById(R.id.dialog_zhichu_purpose)).setText("电费");
        ((TextView) stall.findViewById(R.id.dialog_zhichu_money)).setText("20");
        tap(stall, R.id.dialog_zhichu_submit);
        assertTrue(ShadowToast.showedToast("已交账数据无权限操作"));
        tap(expenses.getWindow().getDecorView(), R.id.dialog_sjzx_zhichu_close);
        tap(his, R.id.sjzx_his_close);
        assertFalse(his.isShown());
    }

    /** The view of the page stacked over the accounts tab. */
    private static View stacked(MainActivity main, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of that type that has one. It returns
        // null once the page is gone, which the tests use to see it closed.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return f.getView();
        return null;
    }

    @Test
    public void theShiftsSalesDetailSumsTheLinesAndVoidingFromItsOrderListUpdatesTheTotals() {
        MainActivity main = ownerMain();
        View now = accountsAfterTwoOrders(main);

        tap(now, R.id.sjzx_dbkd_layout);
        // The fragment's view appears only after its transaction has run on the looper, hence the
        // wait.
        waitFor("the shift's orders", () -> stacked(main, SJZXDBKDMainFragment.class) != null);
        View page = stacked(main, SJZXDBKDMainFragment.class);
        View orders = page.findViewById(R.id.dialog_sjzx_record_recyclerview);
        waitFor("two orders", () -> rows(orders) == 2 && row(orders, 0).findViewById(R.id.item_buyzx_order_buyer) != null);
        // The list shows the later order first, so row 0 is the 30 order paid by mode 2.
        assertEquals("买家：钱二", text(row(orders, 0), R.id.item_buyzx_order_buyer));
        assertEquals("已付款", text(row(orders, 0), R.id.item_buyzx_order_state));

        ((ViewGroup) page.findViewById(R.id.dbkd_tabsegment)).getChildAt(1).performClick();
        // The second tab segment was clicked just above. rows(sums) > 1 waits for its summary list
        // to be filled.
        View sums = page.findViewById(R.id.dbxsmx_tj_recyclerview);
        waitFor("the sales detail", () -> rows(sums) > 1 && row(sums, 0).findViewById(R.id.item_sjzx_dbxsmx_tj_tv) != null);
        // Summary rows 0, 4 and 6 hold the count of 2, the total 100 + 30 = 130 and the weight 20
        // + 6 = 26.
        assertEquals("总笔数：2", text(row(sums, 0), R.id.item_sjzx_dbxsmx_tj_tv));
        assertEquals("合计：130", text(row(sums, 4), R.id.item_sjzx_dbxsmx_tj_tv));
        assertEquals("重量：26", text(row(sums, 6), R.id.item_sjzx_dbxsmx_tj_tv));

        ((ViewGroup) page.findViewById(R.id.dbkd_tabsegment)).getChildAt(0).performClick();
        // Lets the switch back to the first tab and the list's refresh settle before the void
        // button is tapped.
        pause();
        tap(row(orders, 0), R.id.item_buyzx_order_zf);
        clickInDialog(waitForDialogWith(R.id.dialog_tips_content), R.id.dialog_continue);
        waitForToast("作废成功");
        // Both counts must change on the open panel without reopening it: one order is left open
        // and one is void.
        waitFor("totals without the voided order", () -> "1单".equals(text(now, R.id.sjzx_dbkd_num)) && "1单".equals(text(now, R.id.sjzx_dbzf_num)));
        // Only the mode-1 order of 100 remains, and the mode-2 field drops to zero.
        assertEquals("100元", text(now, R.id.sjzx_dbkd_money));
        assertEquals("0元", text(now, R.id.sjzx_weixin_money));
        waitFor("the list without it", () -> rows(orders) == 1 && "买家：赵一".equals(text(row(orders, 0), R.id.item_buyzx_order_buyer)));

        tap(page, R.id.close);
        waitFor("the page closed", () -> stacked(main, SJZXDBKDMainFragment.class) == null);
    }

    @Test
    public void theIncomeLedgerListsTheOrdersPaidInTheChosenWay() {
        MainActivity main = ownerMain();
        View now = accountsAfterTwoOrders(main);

        // Tapping the mode-1 row opens the income ledger for that mode.
        tap(now, R.id.sjzx_xianjin_layout);
        waitFor("the ledger", () -> stacked(main, SJZXSylbFragment.class) != null);
        View page = stacked(main, SJZXSylbFragment.class);
        waitFor("cash income", () -> "(100元)".equals(text(page, R.id.sjzx_sylb_kdsy_money)));
        View modes = page.findViewById(R.id.sjzx_sylb_recyclerview);
        // Row 0 of the modes list is the 130 of both paid orders, and row 2 is the 30 paid by mode
        // 2.
        assertEquals("130元", text(row(modes, 0), R.id.item_sjzx_sylb_money));
        assertEquals("30元", text(row(modes, 2), R.id.item_sjzx_sylb_money));
        View orders = page.findViewById(R.id.sjzx_sylb_kdsy_recyclerview);
        assertEquals("买家：赵一", text(row(orders, 0), R.id.item_buyzx_order_buyer));
        assertEquals(1, rows(orders));

        // Choosing mode 2's row reloads the ledger with only that order.
        row(modes, 2).performClick();
        waitFor("WeChat income", () -> "(30元)".equals(text(page, R.id.sjzx_sylb_kdsy_money)));
        assertEquals("买家：钱二", text(row(orders, 0), R.id.item_buyzx_order_buyer));
        tap(page, R.id.close);
        waitFor("the ledger closed", () -> stacked(main, SJZXSylbFragment.class) == null);
    }

    /**
     * Searches only the pager's current children for a page of that class. A page the pager has
     * not attached fails the test with the class's name.
     */
    private static View page(Dialog d, int pager, Class<? extends View> type) {
        ViewGroup g = d.findViewById(pager);
        for (int i = 0; i < g.getChildCount(); i++) if (type.isInstance(g.getChildAt(i))) return g.getChildAt(i);
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void expensesOfASellersBatchAndOfTheStallComeOffTheShiftsTakings() {
        MainActivity main = ownerMain();
        long pears = product("李四", "鸭梨");
        long zhao = buyer("赵一");
        order(zhao, 100, 1, line(pears, zhao, 20, 5));
        // Reads the product's batch id from product/detail, so an expense of 10 can be booked on
        // that batch through the API before the tab is opened.
        long batch = form(ownerToken(), "product/detail", Map.of("id", pears)).getAsJsonObject().get("productBatchId").getAsLong();
        post(ownerToken(), "productBatchZc/add", Map.of("productBatchId", batch, "purpose", "运费", "money", 10));
        View now = openAccounts(main);
        // That API expense is the shift's only one, so takings are 100 - 10 = 90.
        assertEquals("1笔", text(now, R.id.sjzx_dbzc_num));
        assertEquals("90元", text(now, R.id.sjzx_dbss_money));

        tap(now, R.id.sjzx_dbzc_layout);
        Dialog expenses = waitForDialogWith(R.id.sjzx_zhichu_viewpager);
        View sellers = page(expenses, R.id.sjzx_zhichu_viewpager, SJZXExpendSellerLayout.class);
        View batches = sellers.findViewById(R.id.sjzx_expend_recyclerview);
        waitFor("the seller's batch", () -> rows(batches) == 1 && row(batches, 0).findViewById(R.id.item_sjzx_zhichu_sellerinfo) != null);
        assertEquals("李四第1批次支出", text(row(batches, 0), R.id.item_sjzx_zhichu_sellerinfo));
        tap(row(batches, 0), R.id.item_sjzx_zhichu_add);
        Dialog batchDialog = waitForDialogWith(R.id.dialog_zhichu_title);
        View b = batchDialog.getWindow().getDecorView();
        assertEquals("为 李四 第 1 批次新增费用支出", text(b, R.id.dialog_zhichu_title));
        ((TextView) b.findViewById(R.id.dialog_zhichu_purpose)).setText("装卸");
        tap(b, R.id.dialog_zhichu_submit);
        // A purpose without money is refused with a toast. The batch later lists just two
        // expenses, so this attempt saved nothing.
        assertTrue(ShadowToast.showedToast("请输入支出金额"));
        ((TextView) b.findViewById(R.id.dialog_zhichu_money)).setText("5");
        tap(b, R.id.dialog_zhichu_submit);
        waitForToast("保存成功");
        View records = b.findViewById(R.id.dialog_zhichu_recyclerview);
        // The batch holds the API expense of 10 and the new one of 5.
        waitFor("the batch's two expenses", () -> rows(records) == 2);
        // The open panel updates as well: 2 expenses, 10 + 5 = 15.
        waitFor("totals with it", () -> "2笔".equals(text(now, R.id.sjzx_dbzc_num)) && "15元".equals(text(now, R.id.sjzx_dbzc_money)));
        tap(b, R.id.dialog_zhichu_close);

        tap(expenses.getWindow().getDecorView(), R.id.sjzx_zhichu_dangkou_layout);
        View stall = page(expenses, R.id.sjzx_zhichu_viewpager, SJZXExpendStoreLayout.class);
        ((TextView) stall.findViewById(R.id.dialog_zhichu_purpose)).setText("电费");
        // a lone point is no amount
        ((TextView) stall.findViewById(R.id.dialog_zhichu_money)).setText(".");
        tap(stall, R.id.dialog_zhichu_submit);
        // The message differs from the one for an empty amount.
        assertTrue(ShadowToast.showedToast("请输入正确的支出金额"));
        ((TextView) stall.findViewById(R.id.dialog_zhichu_money)).setText("20");
        tap(stall, R.id.dialog_zhichu_submit);
        View stallList = stall.findViewById(R.id.sjzx_expend_recyclerview);
        waitFor("the stall's expense", () -> rows(stallList) == 1 && row(stallList, 0).findViewById(R.id.item_zhichu_purpose) != null);
        assertEquals("电费", text(row(stallList, 0), R.id.item_zhichu_purpose));
        assertEquals("20.0元", text(row(stallList, 0), R.id.item_zhichu_money));
        // Stall and batch expenses add up together: 3 expenses, 10 + 5 + 20 = 35.
        waitFor("totals with both", () -> "3笔".equals(text(now, R.id.sjzx_dbzc_num)) && "35元".equals(text(now, R.id.sjzx_dbzc_money)));
        // Takings fall to 100 - 35 = 65.
        assertEquals("65元", text(now, R.id.sjzx_dbss_money));
        assertEquals("1", text(expenses.getWindow().getDecorView(), R.id.sjzx_zhichu_dangkou_bishu));
    }

    @Test
    public void eachCashiersShiftIsCountedAndHandedInApartAndAllOfThemCannotBeHandedIn() {
        MainActivity main = ownerMain();
        // A second user of type 2 with their own token. The owner's panel starts on the owner's
        // own shift.
        String chen = staffToken("13700000011", "小陈", 2);
        long pears = product("李四", "鸭梨");
        long zhao = buyer("赵一"), qian = buyer("钱二");
        order(zhao, 100, 1, line(pears, zhao, 20, 5));
        // Created with that user's token: 8 at 5 = 40, paid by mode 1.
        order(chen, qian, 40, 1, line(chen, pears, qian, 8, 5));
        View now = openAccounts(main);
        assertEquals("1单", text(now, R.id.sjzx_dbkd_num));
        assertEquals("100元", text(now, R.id.sjzx_xianjin_money));

        pick(now, "小陈");
        waitFor("小陈's shift", () -> "小陈 当班实收".equals(text(now, R.id.sjzx_dbss_tv)) && "40元".equals(text(now, R.id.sjzx_xianjin_money)));
        assertEquals("1单", text(now, R.id.sjzx_dbkd_num));
        tap(now, R.id.sjzx_jiaozhang);
        clickInDialog(waitForDialogWith(R.id.dialog_tips_content), R.id.dialog_continue);
        waitForToast("交账成功");
        waitFor("小陈's new shift", () -> "0单".equals(text(now, R.id.sjzx_dbkd_num)));

        pick(now, "全部");
        // With 全部 chosen, the totals cover everyone's open orders. That is only the owner's 100,
        // since the other shift was handed in.
        waitFor("everyone's open orders", () -> "全部 当班实收".equals(text(now, R.id.sjzx_dbss_tv)) && "100元".equals(text(now, R.id.sjzx_xianjin_money)));
        assertEquals("1单", text(now, R.id.sjzx_dbkd_num));
        assertFalse(now.findViewById(R.id.sjzx_jiaozhang).isShown());
        pick(now, "王老板");
        waitFor("the owner's shift still open", () -> "王老板 当班实收".equals(text(now, R.id.sjzx_dbss_tv)) && "1单".equals(text(now, R.id.sjzx_dbkd_num)));
        // The staff hand-in left the owner's shift open, so it can still be handed in.
        assertTrue(now.findViewById(R.id.sjzx_jiaozhang).isShown());
    }

    /** The owner chooses whose shift the panel shows. */
    private static void pick(View now, String name) {
        // Opens the user chooser from the panel's shift-owner row.
        tap(now, R.id.sjzx_dbss_layout);
        Dialog d = waitForDialogWith(R.id.dialog_sjzx_choiceuser_recyclerview);
        View users = d.findViewById(R.id.dialog_sjzx_choiceuser_recyclerview);
        // Three rows: the owner, the staff user and the 全部 entry.
        waitFor("the staff", () -> rows(users) == 3);
        // Clicks every row whose name matches, then confirms. A name matching no row clicks
        // nothing before the submit.
        for (int i = 0; i < rows(users); i++) if (name.equals(text(row(users, i), R.id.item_sjzx_choice_user_name))) row(users, i).performClick();
        clickInDialog(d, R.id.dialog_submit);
    }
}
