/*
 * Checks how the owner's screen reacts when sale orders change on another device: an order is
 * placed, edited, voided or cashed elsewhere, and each change is announced by voice. store
 * registers an owner with one product and a salesperson account, then returns both tokens. The
 * salesperson's actions go over HTTP while the owner's MainActivity takes the pushes. The private
 * helpers read a sale's first cart line, its buyer and the product id back from the backend so an
 * edit request can name them.
 */
package com.selvonix.yysc.voice;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** What the backend pushes to the store's screens when sale orders change elsewhere, and how it is announced. */
public class OrderPushJobsTest extends StallTest {

    /** The stall owner at the counter; the salesperson works on another device (over HTTP here). */
    private static String[] store(String mobile) {
        String token = owner(mobile, "pw1234");
        product(token, "韭菜", "王五", "7", 4.0);
        // The salesperson's mobile is "136" plus the owner's mobile after its first three digits:
        // 13400000001 gives 13600000001, so each store gets its own staff mobile.
        String sales = "136" + mobile.substring(3);
        staff(token, sales, "小李", 7, "xs1234");
        // Index 0 is the owner's token and index 1 the salesperson's.
        return new String[]{token, token(sales, "xs1234")};
    }

    @Test
    public void placedEditedAndVoidedSaleOrdersReachTheCashiersPage() {
        String sales = store("13400000001")[1];
        MainActivity main = logIn("13400000001", "pw1234");
        ViewPager pages = main.findViewById(R.id.splb_order_viewpager);
        // The order pager starts on page 0; a new order moves it to page 1, as checked below.
        assertEquals(0, pages.getCurrentItem());

        // 12 units at 4.0 come to the 48 shown as the order total.
        long sale = saleOrder(sales, "韭菜", 12, 4.0);
        waitFor("announcement", () -> "您已收到一条待收银的订单".equals(spoken()));
        assertEquals(1, pages.getCurrentItem());
        waitFor("the order and its goods", () -> "48元".equals(text(main, R.id.order_sale_choice_money)));
        assertEquals("共1件商品", text(main, R.id.order_sale_choice_num));

        // The line is edited to weight 10 at 4.0, a total of 40, which the screen then shows.
        json("orderCar/saveUpdate", sales, obj("id", lineOf(sales, sale), "productId", productId(sales), "buyerUserId", buyerOf(sales, sale),
                "buyIsWhole", 1, "buyWeightInput", 10, "buyWeight", 10, "buyPrice", 4.0, "priceGoods", 40, "priceTotal", 40));
        waitFor("announcement", () -> "您有一条待收银的订单信息已更新".equals(spoken()));
        waitFor("new total", () -> "40元".equals(text(main, R.id.order_sale_choice_money)));

        form("orderSale/setCancel", sales, "orderSaleId", String.valueOf(sale));
        waitFor("announcement", () -> "您有一条待收银的订单已作废".equals(spoken()));
        // Voiding empties the order list.
        waitFor("list emptied", () -> rows(main, R.id.order_sale_user_recyclerview).isEmpty());
        // its lines are back in the buyer's cart on the carts page
        waitFor("cart back", () -> rows(main, R.id.splb_order_user_recyclerview).size() == 1);
    }

    @Test
    public void aSaleOrderCashedAtAnotherTillIsAnnouncedAndBecomesTheLastOrder() {
        String[] tokens = store("13400000002");
        MainActivity main = logIn("13400000002", "pw1234");
        long sale = saleOrder(tokens[1], "韭菜", 12, 4.0);
        waitFor("order shown", () -> rows(main, R.id.order_sale_user_recyclerview).size() == 1);

        // The owner's token reads the order's did from its detail and cashes it with that, as
        // another till would.
        String did = form("orderSale/getDetailInfo", tokens[0], "orderSaleId", String.valueOf(sale)).getAsJsonObject("data").get("orderSaleDid").getAsString();
        form("orderSale/getCashierInfo", tokens[0], "orderSaleDid", did);
        waitFor("announcement", () -> "您有一条待收银的订单被收银成功".equals(spoken()));
        waitFor("list emptied", () -> rows(main, R.id.order_sale_user_recyclerview).isEmpty());
        // The last-order line shows the cashed order: walk-in buyer, one item, 48.0 due.
        waitFor("last order", () -> "上一单：散客   1个商品   应付48.0元".equals(text(main, R.id.main_order_syd)));
    }

    @Test
    public void anAnnouncementAsksForTheMicrophonePermissionFirst() {
        // The microphone permission is denied before login, so the first announcement has to ask
        // for it.
        store("13400000003");
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = logIn("13400000003", "pw1234");
        waitFor("sellers", () -> rows(main, R.id.splb_seller_recyclerview).size() == 1);
        String before = spoken();

        // Tapping the seller row would announce it; with the permission denied, a tips dialog
        // explains instead and nothing new is spoken.
        row(main, R.id.splb_seller_recyclerview, 0).performClick();
        idle();
        assertEquals("语音播报需要音频权限，下一步将继续请求权限", ((TextView) latestDialog().findViewById(R.id.dialog_tips_content)).getText().toString());
        assertEquals(before, spoken());

        // Continuing requests RECORD_AUDIO; the grant is delivered by calling
        // onRequestPermissionsResult directly, after which the pending announcement of the
        // seller's batch is spoken.
        clickInDialog(latestDialog(), R.id.dialog_continue);
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        // the user allows it
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("王五第7批次", spoken());
    }

    /**
     * The id of the sale's first cart line, needed to edit that line in place.
     */
    private static long lineOf(String token, long sale) {
        return form("orderSale/getDetailInfo", token, "orderSaleId", String.valueOf(sale)).getAsJsonObject("data")
                .getAsJsonArray("orderCarList").get(0).getAsJsonObject().get("id").getAsLong();
    }

    /**
     * The sale's buyer id, sent again with the edited line.
     */
    private static long buyerOf(String token, long sale) {
        return form("orderSale/getDetailInfo", token, "orderSaleId", String.valueOf(sale)).getAsJsonObject("data").get("buyerUserId").getAsLong();
    }

    /**
     * The product id, looked up by name through the salesperson's product list.
     */
    private static long productId(String token) {
        return json("product/list", token, obj("productName", "韭菜", "sellerId", "", "productBatchId", "")).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsLong();
    }
}
