/*
 * Drives checkout end to end under Robolectric. A buyer's cart is built over the app's HTTP API,
 * opened on the main screen and settled into OrderDialog, whose amount fields are then edited and
 * paid. Each test reads the result back in two ways: through the API (order/getSydInfo for the
 * latest order, order/getUserSumByBuyerId for the buyer's debt) and through the main screen's
 * previous-order bar and order list. The settling helper asserts the dialog's starting figures, so
 * each payment test only changes what differs from a full cash payment.
 */
package com.selvonix.yysc.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.dialog.OrderDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settling a cart: OrderDialog, paying in cash or on credit, the order read back through the app. */
public class CheckoutJobsTest extends SalesTestBase {

    /** A cart of 李四 worth 45 (白菜 10×2 and 冬瓜 25×1), opened and settled into the checkout dialog. */
    private Dialog settleCartOf45(MainActivity main) {
        JsonObject lisi = buyer("李四");
        cartLine(addProduct("张三", "白菜", 2), lisi, 10, 2);
        cartLine(addProduct("张三", "冬瓜", 1), lisi, 25, 1);
        // The lines were added over the API, so the order list is refreshed before openCart is
        // given buyer row 0 and the 2 lines just added.
        click(main, R.id.splb_order_refresh);
        openCart(main, 0, 2);
        // The cart total is 10×2 + 25×1 = 45, checked before checkout so that a wrong cart fails
        // here rather than inside the dialog.
        assertEquals("45元", screenText(main, R.id.splb_order_choice_money));
        click(main, R.id.splb_order_jiesuan);
        waitFor("checkout dialog", () -> latestDialog() instanceof OrderDialog && latestDialog().isShowing());
        Dialog d = latestDialog();
        assertEquals("结算：李四（2件商品）", text(d.getWindow().getDecorView(), R.id.dialog_order_buyer));
        assertEquals("45元", text(d.getWindow().getDecorView(), R.id.dialog_order_ysje));
        // The paid field starts at the full 45 without the unit, unlike the receivable field above
        // it.
        assertEquals("45", text(d.getWindow().getDecorView(), R.id.dialog_order_sfje));
        return d;
    }

    private static String dialogText(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /**
     * Fetches the most recently saved order; each test calls it right after its own checkout, so
     * it is the order that checkout made.
     */
    private JsonObject lastOrder() {
        return call("order/getSydInfo", "").getAsJsonObject();
    }

    @Test
    public void settleACartAndPayInCash() {
        MainActivity main = loginToMain();
        Dialog d = settleCartOf45(main);
        // With nothing else entered, cash starts at the full amount and the owed field shows 0元.
        assertEquals("45", dialogText(d, R.id.dialog_order_xianjin));
        assertEquals("0元", dialogText(d, R.id.dialog_order_sqje));

        // Cleared so that waitForToast matches the toast from this payment and not one shown
        // earlier.
        ShadowToast.reset();
        clickInDialog(d, R.id.dialog_order_pay);
        waitForToast("保存成功");
        assertFalse(d.isShowing());
        RecyclerView buyers = main.findViewById(R.id.splb_order_user_recyclerview);
        waitFor("cart gone", () -> rows(buyers) == 0);
        waitFor("previous-order bar", () -> screenText(main, R.id.main_order_syd).startsWith("上一单：李四"));
        // The bar formats the amount as 45.0 while the dialog shows 45, so the exact string pins
        // both formats.
        assertEquals("上一单：李四   2个商品   应付45.0元", screenText(main, R.id.main_order_syd));

        JsonObject order = lastOrder();
        // A fully paid cash order is expected to carry paymentState 2 and paymentMode 1, with
        // collection equal to the actual amount and no arrears.
        assertEquals(2, order.get("paymentState").getAsInt());
        assertEquals(45.0, order.get("moneyActual").getAsDouble(), 0);
        assertEquals(45.0, order.get("moneyCollection").getAsDouble(), 0);
        assertEquals(0.0, order.get("moneyArrears").getAsDouble(), 0);
        assertEquals(1, order.get("paymentMode").getAsInt());

        // the order list the main screen opens shows it paid in cash
        click(main, R.id.main_order_syd_detail);
        Dialog list = latestDialog();
        RecyclerView orders = list.findViewById(R.id.dialog_order_list_recyclerview);
        waitWhileTimePasses("order list", () -> rows(orders) == 1);
        assertEquals("已付款", rowText(orders, 0, R.id.item_buyzx_order_state));
        assertEquals("买家：李四", rowText(orders, 0, R.id.item_buyzx_order_buyer));
        // The payment detail column joins the method and the amount.
        assertEquals("现金45", rowText(orders, 0, R.id.item_buyzx_order_zfmx));
    }

    @Test
    public void payPartlyAndOweTheRest() {
        MainActivity main = loginToMain();
        Dialog d = settleCartOf45(main);
        // Switching to credit moves the whole 45 into the owed field before any cash is typed.
        clickInDialog(d, R.id.dialog_order_shezhang);
        assertEquals("45元", dialogText(d, R.id.dialog_order_sqje));
        // The owed field follows the cash field at once: 45 − 20 = 25.
        type(d, R.id.dialog_order_xianjin, "20");
        assertEquals("25元", dialogText(d, R.id.dialog_order_sqje));

        ShadowToast.reset();
        // Binds a cloud printer for the user straight through the API, so the pay-and-print button
        // has a target and its job is recorded in server.printed().
        call("userAppConfigFeie/bindDevice", "{\"feieUser\":\"wang@example.com\",\"feieUkey\":\"UKEY123\",\"feieSn\":\"918500001\"}");
        // Counting before the click lets the wait look for exactly one new job.
        int before = server.printed().size();
        clickInDialog(d, R.id.dialog_order_pay_print);
        waitFor("receipt sent", () -> server.printed().size() == before + 1);
        JsonObject order = lastOrder();
        // The partly paid order keeps paymentState 1, with 20 collected and the remaining 25
        // counted as the buyer's credit.
        assertEquals(1, order.get("paymentState").getAsInt());
        assertEquals(20.0, order.get("moneyCollection").getAsDouble(), 0);
        // The buyer id is read from the saved order, since the settling helper does not hand back
        // the buyer.
        String buyerSum = "{\"userId\":" + order.get("buyerUserId").getAsLong() + "}";
        assertEquals(25.0, call("order/getUserSumByBuyerId", buyerSum).getAsJsonObject().get("creditMoney").getAsDouble(), 0);
        // the receipt adds only the order's unpaid rest to what 李四 owed before (nothing)
        String receipt = server.printed().get(before).get("content");
        assertTrue(receipt, receipt.contains("总欠：25元"));

        click(main, R.id.main_order_syd_detail);
        RecyclerView orders = latestDialog().findViewById(R.id.dialog_order_list_recyclerview);
        waitWhileTimePasses("order list", () -> rows(orders) == 1);
        // The order list shows the not-fully-repaid state rather than the paid one.
        assertEquals("未还清", rowText(orders, 0, R.id.item_buyzx_order_state));

        // money taken at checkout is no repayment: the order can still be voided
        call("order/setIsNullify", "{\"orderId\":" + order.get("id").getAsLong() + ",\"isNullify\":true}");
        // Voiding takes the whole 25 out of the buyer's credit total, leaving 0.
        assertEquals(0.0, call("order/getUserSumByBuyerId", buyerSum).getAsJsonObject().get("creditMoney").getAsDouble(), 0);
    }

    @Test
    public void theCheckoutSplitsTheRestAndRefusesTakingMoreThanIsPaid() {
        MainActivity main = loginToMain();
        Dialog d = settleCartOf45(main);
        // Tapping the wechat label fills it with what is left after cash: 45 − 20 = 25, so nothing
        // is owed.
        type(d, R.id.dialog_order_xianjin, "20");
        clickInDialog(d, R.id.dialog_order_wechat_label);
        assertEquals("25", dialogText(d, R.id.dialog_order_wechat));
        assertEquals("0元", dialogText(d, R.id.dialog_order_sqje));

        type(d, R.id.dialog_order_xianjin, "30");
        // Raising cash to 30 while wechat keeps 25 gives 45 − 30 − 25 = −10, and the field shows
        // the negative value as it is.
        assertEquals("-10元", dialogText(d, R.id.dialog_order_sqje));
        clickInDialog(d, R.id.dialog_order_pay);
        // The toast is asserted without waiting, so the click must show the refusal synchronously;
        // the dialog stays open.
        assertEquals("收款金额不能大于实付金额", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // the order createOrder made is left unpaid
        JsonObject order = lastOrder();
        assertEquals(1, order.get("paymentState").getAsInt());
        assertEquals(0.0, order.get("moneyCollection").getAsDouble(), 0);
    }

    @Test
    public void settleASingleLineStraightFromTheSalePanel() {
        MainActivity main = loginToMain();
        addProduct("张三", "白菜", 2);
        click(main, R.id.splb_seller_all);
        RecyclerView products = main.findViewById(R.id.splb_product_recyclerview);
        waitFor("products", () -> rows(products) == 1);
        clickRow(products, 0);
        waitFor("sale panel", () -> main.findViewById(R.id.layout_spld_place_order_layout).getVisibility() == android.view.View.VISIBLE);
        // A weight of 8 at the product's price of 2 gives the 16元 receivable checked below.
        tapField(main, R.id.layout_splb_place_order_met_weight);
        keys(main, "8");

        click(main, R.id.layout_splb_place_order_jiesuan);
        waitFor("checkout dialog", () -> latestDialog() instanceof OrderDialog && latestDialog().isShowing());
        Dialog d = latestDialog();
        // No buyer is chosen on the sale panel, so the dialog shows the 散客 label and counts one
        // item.
        assertEquals("结算：散客（1件商品）", dialogText(d, R.id.dialog_order_buyer));
        assertEquals("16元", dialogText(d, R.id.dialog_order_ysje));
        // When the dialog is opened from the sale panel, its delete button is expected to be
        // visible.
        assertEquals(android.view.View.VISIBLE, d.findViewById(R.id.dialog_order_delete).getVisibility());
        ShadowToast.reset();
        clickInDialog(d, R.id.dialog_order_pay);
        waitForToast("保存成功");
        JsonObject order = lastOrder();
        assertEquals(2, order.get("paymentState").getAsInt());
        assertEquals(16.0, order.get("moneyActual").getAsDouble(), 0);
        // The order holds exactly the one line, carrying the weight typed on the panel.
        assertEquals(1, order.get("orderCarList").getAsJsonArray().size());
        assertEquals(8.0, order.get("orderCarList").getAsJsonArray().get(0).getAsJsonObject().get("buyWeight").getAsDouble(), 0);
    }

    /**
     * Sets the field's text without focus or key events; the assertions after each call expect the
     * dialog to recalculate its figures from that text change alone.
     */
    private static void type(Dialog d, int id, String text) {
        ((android.widget.TextView) d.findViewById(id)).setText(text);
    }
}
