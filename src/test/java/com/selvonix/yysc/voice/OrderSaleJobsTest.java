/*
 * These tests cover sale orders from both ends. A salesperson (staff type 7) turns a keyed cart
 * line into an order that waits for the cashier. The owner's main screen lists waiting orders,
 * looks one up by its number, voids one or edits its lines. Each test builds its own store through
 * the StallTest HTTP helpers, signs in through the login screen, then clicks views and checks
 * texts and list sizes. Results are read inside waitFor conditions because the list updates do not
 * happen within the click itself.
 */
package com.selvonix.yysc.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The salesperson's sale orders and the cashier's waiting-for-cashier page. */
public class OrderSaleJobsTest extends StallTest {

    /**
     * Clicks the keypad buttons in the given order, then runs the main looper once so the panel's
     * total is updated before the caller reads it; for example text_1 then text_2 enters 12, which
     * at 4.0 per 斤 gives the 48 checked below.
     */
    private static void keys(View panel, int... ids) {
        for (int id : ids) panel.findViewById(id).performClick();
        idle();
    }

    /** What a row of labels and values reads, the texts of its shown views in order. */
    private static String reads(Activity a, int idInRow) {
        // The row is the parent of the given view, so any child id of the row works; if that
        // parent is not a ViewGroup the cast fails.
        ViewGroup row = (ViewGroup) a.findViewById(idInRow).getParent();
        StringBuilder b = new StringBuilder();
        // Only visible TextViews count, joined with one space, so hidden labels drop out and the
        // expected strings are the shown texts with a single space between each.
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof TextView && row.getChildAt(i).getVisibility() == View.VISIBLE) b.append(b.length() == 0 ? "" : " ").append(((TextView) row.getChildAt(i)).getText());
        return b.toString();
    }

    /**
     * Gives each test its own salesperson number by swapping the first three digits for 136
     * (13700000004 becomes 13600000004), so waitingOrdersSitSideBySide can sign that salesperson
     * in again. The order of 12 斤 at 4.0 (48 in all) is placed over HTTP before signing in as the
     * owner. The method returns only once the waiting list shows that one order.
     */
    private static MainActivity cashierWithOneWaitingOrder(String mobile) {
        String token = owner(mobile, "pw1234");
        product(token, "韭菜", "王五", "7", 4.0);
        String sales = "136" + mobile.substring(3);
        staff(token, sales, "小李", 7, "xs1234");
        saleOrder(token(sales, "xs1234"), "韭菜", 12, 4.0);
        MainActivity main = logIn(mobile, "pw1234");
        waitFor("waiting orders", () -> rows(main, R.id.order_sale_user_recyclerview).size() == 1);
        return main;
    }

    @Test
    public void aSalespersonPlacesTheCartAsASaleOrderForTheCashier() {
        String token = owner("13700000001", "pw1234");
        product(token, "韭菜", "王五", "7", 4.0);
        staff(token, "13700000011", "小李", 7, "xs1234");
        MainActivity main = logIn("13700000011", "xs1234");
        // A salesperson's screen shows the place-order bar and hides the settle bar.
        assertEquals(View.VISIBLE, main.findViewById(R.id.splb_order_xiadan_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.splb_order_jiesuan_layout).getVisibility());
        waitFor("products", () -> rows(main, R.id.splb_product_recyclerview).size() == 1);

        // Clicking a product row opens the sale panel for it.
        row(main, R.id.splb_product_recyclerview, 0).performClick();
        View panel = main.findViewById(R.id.splb_place_order_layout);
        waitFor("sale panel", () -> panel.findViewById(R.id.layout_spld_place_order_layout).getVisibility() == View.VISIBLE);
        keys(panel, R.id.text_1, R.id.text_2);
        assertEquals("48", text(main, R.id.layout_splb_place_order_heji));
        // The guadan button adds the keyed line to the cart; the cart total below is 12 × 4 = 48.
        panel.findViewById(R.id.layout_splb_place_order_guadan).performClick();
        waitFor("cart line", () -> rows(main, R.id.splb_order_recyclerview).size() == 1);
        assertEquals("共勾选1件商品 合计 48元", reads(main, R.id.splb_order_choice_num));
        assertEquals("合计：48元", text(row(main, R.id.splb_order_recyclerview, 0), R.id.item_splb_order_heji));

        // Placing the order reads the total aloud, and the text given to the TTS is checked right
        // after the click.
        main.findViewById(R.id.splb_order_xiadan).performClick();
        assertEquals("总计：48", spoken());
        // The new order also shows in the salesperson's own waiting list, under the walk-in buyer,
        // with the number 000001 that the test expects for this store's first order.
        waitFor("waiting order", () -> rows(main, R.id.order_sale_user_recyclerview).size() == 1);
        View tile = row(main, R.id.order_sale_user_recyclerview, 0);
        assertEquals("散客", text(tile, R.id.item_order_sale_order_username));
        assertEquals("000001", text(tile, R.id.item_order_sale_order_did));
        waitFor("cart emptied", () -> rows(main, R.id.splb_order_recyclerview).isEmpty());
    }

    @Test
    public void theCashierLooksUpTheNumberAndGetsTheCheckout() {
        MainActivity main = cashierWithOneWaitingOrder("13700000002");
        // Before any search, the number lookup shows its empty message.
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_msg_sydh_layout).getVisibility());

        type(main, R.id.order_sale_sydh_et, "000001");
        click(main, R.id.order_sale_sydh_search);
        // latestDialog may still be the dialog from the login screen, so a dialog only counts as
        // the checkout once it has the buyer view.
        waitFor("checkout", () -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.dialog_order_buyer) != null);
        Dialog checkout = latestDialog();
        assertEquals("结算：散客（1件商品）", ((TextView) checkout.findViewById(R.id.dialog_order_buyer)).getText().toString());
        assertEquals("48元", ((TextView) checkout.findViewById(R.id.dialog_order_ysje)).getText().toString());
        // After a successful lookup the number field is cleared.
        assertEquals("", text(main, R.id.order_sale_sydh_et));
    }

    @Test
    public void anUnknownNumberShowsTheServersMessage() {
        MainActivity main = cashierWithOneWaitingOrder("13700000003");
        // 999999 matches no order here, since this store's only order is 000001.
        type(main, R.id.order_sale_sydh_et, "999999");
        click(main, R.id.order_sale_sydh_search);
        waitForToast("未找到该订单");
    }

    @Test
    public void voidingAWaitingOrderPutsItsLinesBackInTheBuyersCart() {
        MainActivity main = cashierWithOneWaitingOrder("13700000004");
        // The buyer's cart list starts out empty, so the one row expected later can only come from
        // the voided order.
        assertTrue(rows(main, R.id.splb_order_user_recyclerview).isEmpty());

        row(main, R.id.order_sale_user_recyclerview, 0).findViewById(R.id.item_order_sale_order_delete).performClick();
        idle();
        TextView question = latestDialog().findViewById(R.id.dialog_tips_content);
        assertEquals("是否作废买家：散客的待收银订单", question.getText().toString());
        // The void goes ahead only after the confirm question is answered with continue.
        clickInDialog(latestDialog(), R.id.dialog_continue);
        waitForToast("作废成功");
        waitFor("list emptied", () -> rows(main, R.id.order_sale_user_recyclerview).isEmpty());
        waitFor("cart back", () -> rows(main, R.id.splb_order_user_recyclerview).size() == 1);
    }

    @Test
    public void theCashierEditsALineOfAWaitingOrder() {
        MainActivity main = cashierWithOneWaitingOrder("13700000005");
        row(main, R.id.order_sale_user_recyclerview, 0).performClick();
        waitFor("goods", () -> rows(main, R.id.dialog_order_sale_recyclerview).size() == 1);

        // The edit button on an order line opens the same sale panel, but titled for a change (改单)
        // rather than a new sale.
        row(main, R.id.dialog_order_sale_recyclerview, 0).findViewById(R.id.item_splb_order_edit).performClick();
        View panel = main.findViewById(R.id.splb_place_order_layout);
        waitFor("sale panel", () -> panel.findViewById(R.id.layout_spld_place_order_layout).getVisibility() == View.VISIBLE);
        assertEquals("为王五第7批次韭菜改单", text(main, R.id.layout_splb_place_order_title));
        // Keys 1 and 5 give a weight of 15, so 15 × 4 = 60.
        keys(panel, R.id.text_1, R.id.text_5);
        assertEquals("60", text(main, R.id.layout_splb_place_order_heji));
        panel.findViewById(R.id.layout_splb_place_order_guadan).performClick();

        // Both checks stay inside the wait because the dialog list is reloaded after saving, and
        // its row can be briefly missing.
        waitFor("line changed", () -> {
            if (rows(main, R.id.dialog_order_sale_recyclerview).size() != 1) return false;
            return "15".equals(text(row(main, R.id.dialog_order_sale_recyclerview, 0), R.id.item_splb_order_zhongliang));
        });
        assertTrue(ShadowToast.showedToast("保存成功"));
        // the order's total follows the edited line
        waitFor("total", () -> "60元".equals(text(main, R.id.order_sale_choice_money)));
        assertEquals("共1件商品 合计 60元", reads(main, R.id.order_sale_choice_num));
    }

    @Test
    public void waitingOrdersSitSideBySide() {
        MainActivity main = cashierWithOneWaitingOrder("13700000006");
        // A second order of 5 × 4.0 = 20 is placed over HTTP while the screen is already open, and
        // the list is refreshed by hand to show it.
        saleOrder(token("13600000006", "xs1234"), "韭菜", 5, 4.0);
        click(main, R.id.order_sale_refresh);
        waitFor("two waiting orders", () -> rows(main, R.id.order_sale_user_recyclerview).size() == 2);
        // both tiles within the cashier's list, 400dp wide on a 1024dp screen
        assertTrue(row(main, R.id.order_sale_user_recyclerview, 1).getRight() <= 400);
    }
}
