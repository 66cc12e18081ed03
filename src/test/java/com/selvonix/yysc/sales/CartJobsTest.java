/*
 * Runs the sales screen's pending-cart features end to end against the test backend. These are
 * entering a sale line on the sale panel, deleting and restoring a line, editing it, archiving a
 * cart and picking it up again, moving ticked lines to another buyer, the refusals when nothing is
 * ticked, batch ordering from typed text, and deleting a buyer's whole cart. Most tests create
 * products, buyers and cart lines through SalesTestBase helpers, press refresh so the screen
 * reloads them, and then work on the screen. They check the rows and totals shown and, through
 * call, what the backend stored. The count and money at the foot of the cart cover only ticked
 * lines.
 */
package com.selvonix.yysc.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Pending carts: a sale line for a buyer into his cart, line upkeep, archive and pick up, change of buyer. */
public class CartJobsTest extends SalesTestBase {

    /** The sale panel hides the product cards, and its keypad and buttons are in reach on the screen. */
    private static void assertPanelInReach(MainActivity main, View panel) {
        // An opaque background keeps the product cards under the panel from showing through.
        assertEquals(PixelFormat.OPAQUE, panel.getBackground().getOpacity());
        for (int id : new int[]{R.id.layout_splb_place_order_keyboard, R.id.layout_splb_place_order_cancel, R.id.layout_splb_place_order_guadan, R.id.layout_splb_place_order_jiesuan}) {
            Rect shown = new Rect();
            View v = main.findViewById(id);
            // getGlobalVisibleRect returns false when nothing of the view is visible, and a
            // visible height below the view's height means the screen edge cuts it off.
            assertTrue(v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight() && shown.height() > 0);
        }
    }

    @Test
    @Config(qualifiers = "w1024dp-h640dp-land-mdpi")
    public void startASaleLineWithAChargeForABuyerIntoHisCart() {
        MainActivity main = loginToMain();
        // The buyer has to exist on the backend before the buyer picker below can offer it.
        buyer("李四");
        addProduct("张三", "白菜", 2);
        // Showing every seller's products makes the single product card appear in the list.
        click(main, R.id.splb_seller_all);
        RecyclerView products = main.findViewById(R.id.splb_product_recyclerview);
        waitFor("products", () -> rows(products) == 1);

        clickRow(products, 0);
        View panel = main.findViewById(R.id.layout_spld_place_order_layout);
        waitFor("sale panel", () -> panel.getVisibility() == View.VISIBLE);
        // The panel title names seller, batch 1 and product, and the product card shows 开单中...
        // while the panel is open.
        assertEquals("为张三第1批次大白菜开单", text(panel, R.id.layout_splb_place_order_title));
        assertEquals("开单中...", rowText(products, 0, R.id.item_splb_product_edit_bg_title));
        // A parse-failure toast here would mean the panel opened without loading its data.
        assertFalse("the panel stopped half way", ShadowToast.showedToast("数据解析失败"));
        assertPanelInReach(main, panel);
        // without a chosen cart the line is for the walk-in buyer until one is picked
        assertEquals("散客", fieldText(main, R.id.layout_splb_place_order_met_buyer));
        // The price field starts with the price 2 passed to addProduct.
        assertEquals("2", fieldText(main, R.id.layout_splb_place_order_met_price));
        tapField(main, R.id.layout_splb_place_order_met_buyer);
        pickInListDialog("李四");
        waitFor("buyer", () -> "李四".equals(fieldText(main, R.id.layout_splb_place_order_met_buyer)));

        tapField(main, R.id.layout_splb_place_order_met_weight);
        // keys types on the panel keypad into the field last tapped: a weight of 12.5 at price 2
        // gives the line sum 25.
        keys(main, "12.5");
        assertEquals("25", text(panel, R.id.layout_splb_place_order_heji));
        // a weighing charge of 3 added straight on the line
        click(main, R.id.layout_splb_place_order_xgfjf);
        Dialog charges = latestDialog();
        // The charges dialog starts empty; add creates one row, whose name and amount the test
        // sets directly on its text views.
        clickInDialog(charges, R.id.dialog_additive_add);
        RecyclerView chargeRows = charges.findViewById(R.id.dialog_additive_recyclerview);
        ((TextView) row(chargeRows, 0).findViewById(R.id.item_splb_product_additive_xmm)).setText("过磅费");
        ((TextView) row(chargeRows, 0).findViewById(R.id.item_splb_product_additive_sl)).setText("3");
        clickInRow(chargeRows, 0, R.id.item_splb_product_additive_type3);
        // Choosing type3 and submitting puts one charge row on the panel and raises the sum from
        // 25 to 28.
        clickInDialog(charges, R.id.dialog_additive_submit);
        assertEquals(1, rows(panel.findViewById(R.id.layout_splb_place_order_additive_recyclerview)));
        assertEquals("28", text(panel, R.id.layout_splb_place_order_heji));
        ShadowToast.reset();
        // Saving into the cart shows 保存成功 and hides the panel.
        click(main, R.id.layout_splb_place_order_guadan);
        waitForToast("保存成功");
        assertEquals(View.GONE, panel.getVisibility());

        RecyclerView buyers = main.findViewById(R.id.splb_order_user_recyclerview);
        RecyclerView lines = main.findViewById(R.id.splb_order_recyclerview);
        waitFor("the buyer's cart", () -> rows(buyers) == 1 && rows(lines) == 1);
        assertEquals("李四", rowText(buyers, 0, R.id.item_order_car_to_be_paid_user_username));
        assertEquals("白菜", rowText(lines, 0, R.id.item_splb_order_pinming));
        assertEquals("12.5", rowText(lines, 0, R.id.item_splb_order_zhongliang));
        assertEquals("合计：28元", rowText(lines, 0, R.id.item_splb_order_heji));
        // The foot texts lie outside the panel, so they are read from the decor view; the saved
        // line counts as ticked.
        assertEquals("共勾选1件商品", text(main.getWindow().getDecorView(), R.id.splb_order_choice_num));
        assertEquals("28元", text(main.getWindow().getDecorView(), R.id.splb_order_choice_money));

        // The buyer's id together with the id of the first orderBuyerCar record selects the saved
        // lines; the single line must carry 28, 12.5 and the charge of 3.
        JsonArray saved = call("orderCar/toBePaidListByUserId", "buyerUserId=" + buyer("李四").get("id").getAsLong()
                + "&orderBuyerCarId=" + call("orderBuyerCar/getList", "").getAsJsonArray().get(0).getAsJsonObject().get("orderBuyerCarId").getAsLong()).getAsJsonArray();
        assertEquals(1, saved.size());
        assertEquals(28.0, saved.get(0).getAsJsonObject().get("priceTotal").getAsDouble(), 0);
        assertEquals(12.5, saved.get(0).getAsJsonObject().get("buyWeight").getAsDouble(), 0);
        JsonObject charge = saved.get(0).getAsJsonObject().getAsJsonArray("additiveList").get(0).getAsJsonObject();
        assertEquals("过磅费", charge.get("projectName").getAsString());
        assertEquals(3.0, charge.get("moneyTaxRateTotal").getAsDouble(), 0);
    }

    @Test
    public void deleteALineThenRestoreIt() {
        MainActivity main = loginToMain();
        JsonObject lisi = buyer("李四");
        JsonObject cabbage = addProduct("张三", "白菜", 2);
        JsonObject first = cartLine(cabbage, lisi, 10, 2);
        // The two lines are 10 x 2 = 20 and 30 x 1 = 30, 50 in all; refresh then loads them and
        // openCart opens the first buyer's cart, expecting two lines.
        cartLine(addProduct("张三", "冬瓜", 1), lisi, 30, 1);
        click(main, R.id.splb_order_refresh);
        openCart(main, 0, 2);
        RecyclerView lines = main.findViewById(R.id.splb_order_recyclerview);
        assertEquals("共勾选2件商品", screenText(main, R.id.splb_order_choice_num));
        assertEquals("50元", screenText(main, R.id.splb_order_choice_money));

        // Deleting marks the line instead of removing it: the row stays with its restore button
        // showing and its delete button hidden, and its 20 leaves the total, 50-20=30.
        clickInRow(lines, 0, R.id.item_splb_order_delete);
        confirmTip();
        waitFor("line marked deleted", () -> row(lines, 0).findViewById(R.id.item_splb_order_reduction).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(lines, 0).findViewById(R.id.item_splb_order_delete).getVisibility());
        assertEquals("共勾选1件商品", screenText(main, R.id.splb_order_choice_num));
        assertEquals("30元", screenText(main, R.id.splb_order_choice_money));
        // On the backend the record still exists, with isDelete true.
        assertTrue(call("orderCar/getInfo", "orderCarId=" + first.get("id").getAsLong()).getAsJsonObject().get("isDelete").getAsBoolean());

        // Restoring brings back the delete button and puts the line's 20 back into the total.
        clickInRow(lines, 0, R.id.item_splb_order_reduction);
        confirmTip();
        waitFor("line restored", () -> row(lines, 0).findViewById(R.id.item_splb_order_delete).getVisibility() == View.VISIBLE);
        assertEquals("50元", screenText(main, R.id.splb_order_choice_money));

        // an unticked line stays in the cart but out of the total
        clickInRow(lines, 1, R.id.item_splb_order_choice);
        // Unticking the second line, worth 30, leaves one ticked line and 20.
        assertEquals("共勾选1件商品", screenText(main, R.id.splb_order_choice_num));
        assertEquals("20元", screenText(main, R.id.splb_order_choice_money));
    }

    @Test
    public void editALineOfTheCart() {
        MainActivity main = loginToMain();
        JsonObject line = cartLine(addProduct("张三", "白菜", 2), buyer("李四"), 12, 2);
        click(main, R.id.splb_order_refresh);
        openCart(main, 0, 1);
        RecyclerView lines = main.findViewById(R.id.splb_order_recyclerview);

        clickInRow(lines, 0, R.id.item_splb_order_edit);
        View panel = main.findViewById(R.id.layout_spld_place_order_layout);
        waitFor("sale panel", () -> panel.getVisibility() == View.VISIBLE);
        // Editing opens the same panel with an edit title, with the line's weight and buyer
        // already filled in.
        assertEquals("为张三第1批次大白菜改单", text(panel, R.id.layout_splb_place_order_title));
        assertFalse("the panel stopped half way", ShadowToast.showedToast("数据解析失败"));
        assertPanelInReach(main, panel);
        assertEquals("12", fieldText(main, R.id.layout_splb_place_order_met_weight));
        assertEquals("李四", fieldText(main, R.id.layout_splb_place_order_met_buyer));
        tapField(main, R.id.layout_splb_place_order_met_weight);
        keys(main, "15");
        tapField(main, R.id.layout_splb_place_order_met_price);
        keys(main, "3");
        // A weight of 15 at price 3 gives 45.
        assertEquals("45", text(panel, R.id.layout_splb_place_order_heji));
        ShadowToast.reset();
        click(main, R.id.layout_splb_place_order_guadan);
        waitForToast("保存成功");

        // The edited line replaces the old one: still one row, now with the sum 45.
        waitFor("edited line", () -> rows(lines) == 1 && "合计：45元".equals(rowText(lines, 0, R.id.item_splb_order_heji)));
        assertEquals("15", rowText(lines, 0, R.id.item_splb_order_zhongliang));
        assertEquals("45元", screenText(main, R.id.splb_order_choice_money));
        JsonObject saved = call("orderCar/getInfo", "orderCarId=" + line.get("id").getAsLong()).getAsJsonObject();
        assertEquals(15.0, saved.get("buyWeight").getAsDouble(), 0);
        assertEquals(3.0, saved.get("buyPrice").getAsDouble(), 0);
        assertEquals(45.0, saved.get("priceTotal").getAsDouble(), 0);
        // The edit updates the line in place, so the backend still has a single buyer cart.
        assertEquals(1, call("orderBuyerCar/getList", "").getAsJsonArray().size());
    }

    @Test
    public void archiveACartThenPickItUpAgain() {
        MainActivity main = loginToMain();
        JsonObject lisi = buyer("李四");
        cartLine(addProduct("张三", "白菜", 2), lisi, 10, 2);
        click(main, R.id.splb_order_refresh);
        openCart(main, 0, 1);
        RecyclerView buyers = main.findViewById(R.id.splb_order_user_recyclerview);
        RecyclerView lines = main.findViewById(R.id.splb_order_recyclerview);

        click(main, R.id.splb_order_cundan);
        // Archiving takes the cart off the screen: no buyer rows, no lines and a total of 0.
        waitFor("cart archived", () -> rows(buyers) == 0 && rows(lines) == 0);
        assertEquals("0元", screenText(main, R.id.splb_order_choice_money));

        // With no lines, row 0 of the lines list is the empty view that holds the pick-up button.
        row(lines, 0).findViewById(R.id.empty_msg_qudan).performClick();
        RecyclerView archived = latestDialog().findViewById(R.id.order_buyer_car_qudan_recyclerview);
        waitFor("archived carts", () -> rows(archived) == 1);
        clickInRow(archived, 0, R.id.item_order_buyer_car_qudan_qd);
        // Picking up the one archived cart brings back its buyer and its line worth 20, and the
        // backend's archived list is empty again.
        waitFor("cart picked up", () -> rows(buyers) == 1 && rows(lines) == 1);
        assertEquals("李四", rowText(buyers, 0, R.id.item_order_car_to_be_paid_user_username));
        assertEquals("20元", screenText(main, R.id.splb_order_choice_money));
        assertEquals(0, call("orderBuyerCar/getStorageOrderBuyerCarList", "").getAsJsonArray().size());
    }

    @Test
    public void changeTheBuyerOfTheTickedLines() {
        MainActivity main = loginToMain();
        JsonObject lisi = buyer("李四");
        JsonObject cabbage = addProduct("张三", "白菜", 2);
        cartLine(cabbage, lisi, 10, 2);
        // Two lines for the same buyer and product: 10 x 2 = 20 and 5 x 2 = 10.
        JsonObject second = cartLine(cabbage, lisi, 5, 2);
        click(main, R.id.splb_order_refresh);
        openCart(main, 0, 2);
        RecyclerView buyers = main.findViewById(R.id.splb_order_user_recyclerview);
        RecyclerView lines = main.findViewById(R.id.splb_order_recyclerview);
        // Unticking the first line leaves only the second one, worth 10, to move.
        clickInRow(lines, 0, R.id.item_splb_order_choice);

        // Changing the buyer moves the ticked line into a separate cart for the picked buyer, so
        // two carts show; that cart is then open, and the moved record names the new buyer.
        click(main, R.id.splb_order_user_ggmj);
        pickInListDialog("王五");
        waitFor("two carts", () -> rows(buyers) == 2);
        waitFor("王五's cart chosen", () -> rows(lines) == 1 && "合计：10元".equals(rowText(lines, 0, R.id.item_splb_order_heji)));
        assertEquals("王五", call("orderCar/getInfo", "orderCarId=" + second.get("id").getAsLong()).getAsJsonObject().get("buyerUsername").getAsString());
        assertEquals("10元", screenText(main, R.id.splb_order_choice_money));
    }

    @Test
    public void withNothingTickedTheCartRefusesToSettleArchiveOrChangeBuyer() {
        MainActivity main = loginToMain();
        cartLine(addProduct("张三", "白菜", 2), buyer("李四"), 10, 2);
        click(main, R.id.splb_order_refresh);
        RecyclerView buyers = main.findViewById(R.id.splb_order_user_recyclerview);
        waitFor("carts", () -> rows(buyers) == 1);
        // With no cart opened there are no lines to move, so changing the buyer shows 没有订单.
        click(main, R.id.splb_order_user_ggmj);
        assertEquals("没有订单", ShadowToast.getTextOfLatestToast());

        openCart(main, 0, 1);
        // choice_all toggles: this press unticks the one ticked line, and the second press later
        // ticks it again for 20.
        click(main, R.id.splb_order_choice_all);
        assertEquals("共勾选0件商品", screenText(main, R.id.splb_order_choice_num));
        assertEquals("0元", screenText(main, R.id.splb_order_choice_money));
        // Settle, archive and change-buyer each refuse with their own toast while nothing is
        // ticked.
        click(main, R.id.splb_order_jiesuan);
        assertEquals("请选择购买商品", ShadowToast.getTextOfLatestToast());
        click(main, R.id.splb_order_cundan);
        assertEquals("请选择需要存档的商品", ShadowToast.getTextOfLatestToast());
        click(main, R.id.splb_order_user_ggmj);
        assertEquals("请选择要更改买家的订单", ShadowToast.getTextOfLatestToast());
        click(main, R.id.splb_order_choice_all);
        assertEquals("20元", screenText(main, R.id.splb_order_choice_money));
        // The refused settle created no order on the backend.
        assertEquals(0, call("order/getList", "{\"page\":1,\"pageSize\":10}").getAsJsonArray().size());
    }

    @Test
    public void batchOrderFromTypedTextFillsTheBuyersCart() {
        MainActivity main = loginToMain();
        buyer("李四");
        addProduct("张三", "白菜", 2);
        addProduct("张三", "冬瓜", 1);
        click(main, R.id.splb_seller_all);
        RecyclerView products = main.findViewById(R.id.splb_product_recyclerview);
        waitFor("products", () -> rows(products) == 2);
        RecyclerView lines = main.findViewById(R.id.splb_order_recyclerview);

        // The empty cart view offers batch ordering, whose dialog takes a buyer name and one
        // product per line of text.
        row(lines, 0).findViewById(R.id.empty_msg_plxd).performClick();
        Dialog d = latestDialog();
        waitFor("batch order dialog", d::isShowing);
        ((TextView) d.findViewById(R.id.dialog_order_wbl_mjmc)).setText("李四");
        ((TextView) d.findViewById(R.id.dialog_order_wbl_content)).setText("白菜10斤\n冬瓜25\n香蕉3");
        // Recognising turns each text line into a row: 白菜10斤 gives the quantity 10斤, and a name
        // that matches no product is shown with 未匹配到商品.
        clickInDialog(d, R.id.dialog_order_wbl_shibie);
        RecyclerView read = d.findViewById(R.id.dialog_order_wbl_recyclerview);
        assertEquals(3, rows(read));
        assertEquals("10斤", rowText(read, 0, R.id.item_sb_product_zl));
        assertEquals("香蕉（未匹配到商品）", rowText(read, 2, R.id.item_sb_product_name));

        // Only matched rows are ordered, white cabbage 10 x 2 = 20 and winter melon 25 x 1 = 25,
        // 45 together, each with its own success toast.
        clickInDialog(d, R.id.dialog_submit);
        RecyclerView buyers = main.findViewById(R.id.splb_order_user_recyclerview);
        waitFor("李四's cart", () -> rows(buyers) == 1 && ShadowToast.showedToast("商品：冬瓜下单成功"));
        assertTrue(ShadowToast.showedToast("商品：白菜下单成功"));
        openCart(main, 0, 2);
        assertEquals("45元", screenText(main, R.id.splb_order_choice_money));
        assertEquals("合计：20元", rowText(lines, 0, R.id.item_splb_order_heji));
    }

    @Test
    public void deleteABuyersWholeCart() {
        MainActivity main = loginToMain();
        JsonObject cabbage = addProduct("张三", "白菜", 2);
        cartLine(cabbage, buyer("李四"), 10, 2);
        // Two carts, one per buyer; the buyer created first is listed first.
        cartLine(cabbage, buyer("王五"), 5, 2);
        click(main, R.id.splb_order_refresh);
        RecyclerView buyers = main.findViewById(R.id.splb_order_user_recyclerview);
        waitFor("carts", () -> rows(buyers) == 2);
        assertEquals("李四", rowText(buyers, 0, R.id.item_order_car_to_be_paid_user_username));

        // The delete button on a buyer row asks for confirmation naming that buyer, and confirming
        // removes the cart both on screen and on the backend.
        clickInRow(buyers, 0, R.id.item_order_car_to_be_paid_user_delete);
        assertEquals("是否删除买家：李四的购物车", text(latestDialog().getWindow().getDecorView(), R.id.dialog_tips_content));
        confirmTip();
        waitFor("one cart left", () -> rows(buyers) == 1);
        assertEquals("王五", rowText(buyers, 0, R.id.item_order_car_to_be_paid_user_username));
        assertEquals(1, call("orderBuyerCar/getList", "").getAsJsonArray().size());
    }
}
