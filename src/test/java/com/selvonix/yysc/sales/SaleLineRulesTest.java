/*
 * Checks the guards on the sale panel's guadan button before a cart line is saved. The guards
 * cover a missing weight, a repeated tap, and a price well below the buyer's last one. That last
 * case raises a warning dialog the user can continue past. Lines are checked both on screen and
 * through the orderCar API.
 */
package com.selvonix.yysc.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules a sale line passes before it is saved: quantity, double taps, the wrong-price warning. */
public class SaleLineRulesTest extends SalesTestBase {

    /**
     * Waits until the product list has a row at that index, taps it, and returns the sale panel
     * once it is visible.
     */
    private static View openPanelFor(MainActivity main, int productRow) {
        RecyclerView products = main.findViewById(R.id.splb_product_recyclerview);
        waitFor("products", () -> rows(products) > productRow);
        clickRow(products, productRow);
        View panel = main.findViewById(R.id.layout_spld_place_order_layout);
        waitFor("sale panel", () -> panel.getVisibility() == View.VISIBLE);
        return panel;
    }

    @Test
    public void aLineSoldByWeightNeedsAWeightAndASecondTapIsIgnored() {
        MainActivity main = loginToMain();
        addProduct("张三", "白菜", 2);
        click(main, R.id.splb_seller_all);
        openPanelFor(main, 0);

        click(main, R.id.layout_splb_place_order_guadan);
        // The product is sold by weight, so tapping with no weight entered is refused with a
        // toast.
        assertEquals("此商品按重量出售，请输入重量", ShadowToast.getTextOfLatestToast());
        // The second tap comes with no time passed, so the repeated-tap guard answers instead of
        // the weight check.
        click(main, R.id.layout_splb_place_order_guadan);
        assertEquals("请勿重复点击", ShadowToast.getTextOfLatestToast());
        // Neither tap created a buyer cart.
        assertEquals(0, call("orderBuyerCar/getList", "").getAsJsonArray().size());
    }

    @Test
    public void aPriceFarBelowTheBuyersLastOneIsQueriedBeforeSaving() {
        logIn();
        // Sets the config value zncdyjPriceLesHis to 0.5 before the warning path is exercised.
        call("userAppConfig/update", "{\"zncdyjPriceLesHis\":0.5}");
        JsonObject lisi = buyer("李四");
        JsonObject cabbage = addProduct("张三", "白菜", 2);
        // 李四 bought 白菜 at 3 before, and has 冬瓜 waiting in his cart
        JsonObject sold = cartLine(cabbage, lisi, 5, 3);
        JsonObject order = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(String.valueOf(sold.get("id").getAsLong()));
        order.add("orderCarIds", ids);
        order.addProperty("buyerUserId", lisi.get("id").getAsLong());
        // Turning that line into an order takes it out of the cart while keeping it as the buyer's
        // earlier purchase of the product.
        call("order/createOrder", order.toString());
        cartLine(addProduct("张三", "冬瓜", 1), lisi, 25, 1);
        MainActivity main = start(MainActivity.class, null);
        openCart(main, 0, 1);

        View panel = openPanelFor(main, 0);
        assertEquals("李四", fieldText(main, R.id.layout_splb_place_order_met_buyer));
        // The panel takes the product's own price of 2, not the buyer's last price.
        assertEquals("2", fieldText(main, R.id.layout_splb_place_order_met_price));
        tapField(main, R.id.layout_splb_place_order_met_weight);
        keys(main, "10");
        click(main, R.id.layout_splb_place_order_guadan);
        waitFor("warning", () -> latestDialog() != null && latestDialog().isShowing()
                && "智能错单预警提示".equals(text(latestDialog().getWindow().getDecorView(), R.id.dialog_tips_title)));
        Dialog warning = latestDialog();
        String tip = text(warning.getWindow().getDecorView(), R.id.dialog_tips_content);
        // A price of 2 against the last 3 is 1 lower, as the warning states.
        assertTrue(tip, tip.contains("单价2比上次3低1元"));
        // While the warning shows, the panel stays open and the cart still holds only the earlier
        // line.
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(1, lines(lisi).size());

        // going on saves the line all the same
        clickInDialog(warning, R.id.dialog_continue);
        RecyclerView cart = main.findViewById(R.id.splb_order_recyclerview);
        waitFor("line saved into 李四's cart", () -> rows(cart) == 2);
        assertEquals(2, lines(lisi).size());
        // Once the line is saved, the cart total is 25 + 2×10 = 45.
        assertEquals("45元", screenText(main, R.id.splb_order_choice_money));
    }

    private JsonArray lines(JsonObject buyer) {
        // Takes the first buyer cart in the list, so it relies on this buyer's cart being that
        // entry; the query is form-encoded, unlike the JSON bodies elsewhere.
        long car = call("orderBuyerCar/getList", "").getAsJsonArray().get(0).getAsJsonObject().get("orderBuyerCarId").getAsLong();
        return call("orderCar/toBePaidListByUserId", "buyerUserId=" + buyer.get("id").getAsLong() + "&orderBuyerCarId=" + car).getAsJsonArray();
    }
}
