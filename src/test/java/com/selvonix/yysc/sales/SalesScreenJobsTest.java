/*
 * Drives the main screen's sales tab in Robolectric against the backend that SalesTestBase reaches
 * over HTTP. Each test creates its data with call and addProduct, works the UI with clicks and
 * typing, and reads the results back from list rows. Lists refresh asynchronously, so every check
 * on them goes through waitFor. Where the UI saves something, the product helper reads the record
 * back from product/detail to confirm what was stored. The pin helper long-presses a row to reveal
 * its sort controls before clicking one of them.
 */
package com.selvonix.yysc.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.LoginActivity;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.view.NumberIndex;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Sales screen jobs: browsing sellers and products, pinning, adding and editing a product. */
public class SalesScreenJobsTest extends SalesTestBase {

    /**
     * Goes through LoginActivity rather than loginToMain, so the real login form and the login it
     * stores are exercised; the HTTP login first only gets a token for addProduct.
     */
    @Test
    public void logInThenBrowseSellersAndTheirProducts() {
        String mobile = registerOwner();
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        login.addProperty("password", "pw" + mobile);
        // addProduct uses the instance call, which sends this field's token, so it must be set
        // before any product is added.
        token = call(null, "user/login", login.toString()).getAsJsonObject().get("token").getAsString();
        // Three products over two sellers give the expected numbers below: three products in all,
        // two seller rows, and one seller with a single product.
        addProduct("张三", "白菜", 2);
        addProduct("张三", "土豆", 1.5);
        addProduct("李四", "冬瓜", 1);

        LoginActivity loginScreen = start(LoginActivity.class, null);
        // Confirms the dialog the login screen shows on opening before the form is filled in.
        clickInDialog(latestDialog(), R.id.dialog_continue);
        type(loginScreen, R.id.login_login_mobile, mobile);
        type(loginScreen, R.id.login_login_password, "pw" + mobile);
        ((CheckBox) loginScreen.findViewById(R.id.login_yhxy_yszc_checkbox)).setChecked(true);
        click(loginScreen, R.id.login_login_submit);
        // Login finishes asynchronously; the login screen finishing marks the hand-over, and
        // follow then returns the activity it started.
        waitFor("main screen", loginScreen::isFinishing);
        Activity main = follow(loginScreen);
        assertTrue(main instanceof MainActivity);

        RecyclerView sellers = main.findViewById(R.id.splb_seller_recyclerview);
        RecyclerView products = main.findViewById(R.id.splb_product_recyclerview);
        // The seller header's on-sale count reaching 3 shows the full load has arrived, matching
        // the three products added above.
        waitFor("sellers", () -> "在售商品数：3".equals(text(main.getWindow().getDecorView(), R.id.splb_seller_zssps)));
        waitFor("products", () -> rows(products) == 3);
        // The seller whose product was added last sits in row 0.
        assertEquals(2, rows(sellers));
        assertEquals("李四", rowText(sellers, 0, R.id.item_splb_seller_name));
        assertEquals("在售：1", rowText(sellers, 0, R.id.item_splb_seller_zssps));

        // one seller's batch: only his product
        clickRow(sellers, 0);
        // The product list shrinking from 3 to 1 shows the seller filter took effect.
        waitFor("李四's products", () -> rows(products) == 1);
        assertEquals("冬瓜", rowText(products, 0, R.id.item_splb_product_name));

        // back to all sellers, then search by name
        click(main, R.id.splb_seller_all);
        waitFor("all products", () -> rows(products) == 3);
        // Tapping the search label first; after the search the label shows the query, as asserted
        // below.
        click(main, R.id.splb_product_search_tv);
        type(main, R.id.splb_product_search, "土");
        click(main, R.id.splb_product_search_bt);
        waitFor("search result", () -> rows(products) == 1);
        assertEquals("土豆", rowText(products, 0, R.id.item_splb_product_name));
        assertEquals("土", text(main.getWindow().getDecorView(), R.id.splb_product_search_tv));
        // or by the name's pinyin initials, in either case
        click(main, R.id.splb_product_search_tv);
        // Of the three names, only one has these initials, so a single row with that name shows
        // the match was made on initials and not on characters.
        type(main, R.id.splb_product_search, "dG");
        click(main, R.id.splb_product_search_bt);
        waitFor("search by initials", () -> rows(products) == 1 && "冬瓜".equals(rowText(products, 0, R.id.item_splb_product_name)));
    }

    @Test
    public void pinAProductToTheTopAndAnotherToTheBottomThenUnpin() {
        // Products are added after the screen has opened, so clicking "all" is what reloads the
        // list with them.
        MainActivity main = loginToMain();
        // The ids of the two products that get pinned are kept so their sort field can be checked
        // on the backend.
        long cabbage = addProduct("张三", "白菜", 2).get("id").getAsLong();
        addProduct("张三", "冬瓜", 1);
        long potato = addProduct("张三", "土豆", 1.5).get("id").getAsLong();
        click(main, R.id.splb_seller_all);
        RecyclerView products = main.findViewById(R.id.splb_product_recyclerview);
        waitFor("products", () -> rows(products) == 3);

        // Rows start in the order the products were added (白菜, 冬瓜, 土豆), so row 2 is 土豆; pinning it
        // to the top gives 土豆, 白菜, 冬瓜.
        pin(products, 2, R.id.item_splb_product_sort_top);
        waitFor("土豆 on top", () -> "土豆".equals(rowText(products, 0, R.id.item_splb_product_name)));
        // Row 1 is now 白菜; pinning it to the bottom gives 土豆, 冬瓜, 白菜.
        pin(products, 1, R.id.item_splb_product_sort_bottom);
        waitFor("白菜 at the bottom", () -> "白菜".equals(rowText(products, 2, R.id.item_splb_product_name)));
        assertEquals("冬瓜", rowText(products, 1, R.id.item_splb_product_name));
        // The side index marks the pinned ends, with the top marker as its first entry and the
        // bottom marker as its last.
        NumberIndex index = main.findViewById(R.id.splb_product_numberindex);
        assertEquals("顶", index.getAdapter().getItem(0));
        assertEquals("底", index.getAdapter().getItem(index.getAdapter().getCount() - 1));
        // On the backend the sort field records each pin: 1 for top, 2 for bottom.
        assertEquals(1, product(potato).get("sort").getAsInt());
        assertEquals(2, product(cabbage).get("sort").getAsInt());

        // Unpinning row 0 puts 冬瓜 first again, with 土豆 after it, and resets 土豆's sort to 0.
        pin(products, 0, R.id.item_splb_product_sort_revert);
        waitFor("土豆 back among the rest", () -> "冬瓜".equals(rowText(products, 0, R.id.item_splb_product_name)));
        assertEquals(0, product(potato).get("sort").getAsInt());
    }

    @Test
    public void addAProductThroughThePanelThenEditItsPrice() {
        MainActivity main = loginToMain();
        addProduct("张三", "白菜", 2);
        click(main, R.id.splb_seller_all);
        RecyclerView products = main.findViewById(R.id.splb_product_recyclerview);
        waitFor("product list", () -> rows(products) == 1);

        // The add button shows a panel inside the main screen, titled for adding.
        click(main, R.id.splb_product_add);
        View panel = main.findViewById(R.id.layout_splb_product_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("添加商品", text(panel, R.id.layout_splb_product_title));
        click(main, R.id.layout_splb_product_seller);
        // Only the seller that already has a product is offered in the seller picker.
        RecyclerView sellerList = latestDialog().findViewById(R.id.dialog_list_recyclerview);
        waitFor("seller list", () -> rows(sellerList) == 1 && "张三".equals(rowText(sellerList, 0, R.id.item_list_tv)));
        clickRow(sellerList, 0);
        assertEquals("张三", text(panel, R.id.layout_splb_product_seller));
        click(main, R.id.layout_splb_product_pici);
        RecyclerView batchList = latestDialog().findViewById(R.id.dialog_list_recyclerview);
        // Two entries: row 0 is the new-batch entry and the other is the seller's existing batch;
        // picking the new one makes the panel propose batch 2.
        waitFor("batch list", () -> rows(batchList) == 2);
        assertEquals("新批次", rowText(batchList, 0, R.id.item_list_tv));
        clickRow(batchList, 0);
        waitFor("next batch number", () -> "2".equals(text(panel, R.id.layout_splb_product_pici)));
        click(main, R.id.layout_splb_product_name);
        pickInListDialog("西红柿");
        type(main, R.id.layout_splb_product_warehousing_num, "20");
        type(main, R.id.layout_splb_product_price_weight, "3.5");
        // The toast record is reset so waitForToast can match only the toast raised by this
        // submit.
        ShadowToast.reset();
        click(main, R.id.layout_splb_product_submit);
        waitForToast("保存成功");
        assertEquals(View.GONE, panel.getVisibility());
        // The new product lands in row 1, after the existing one, labelled with batch 2.
        waitFor("new product in the grid", () -> rows(products) == 2 && "西红柿".equals(rowText(products, 1, R.id.item_splb_product_name)));
        assertEquals("批次:2", rowText(products, 1, R.id.item_splb_product_batch));
        // Seller rows here are per batch, so one seller with batches 1 and 2 shows two rows.
        click(main, R.id.splb_seller_all);
        RecyclerView sellers = main.findViewById(R.id.splb_seller_recyclerview);
        waitFor("the new batch among the sellers", () -> rows(sellers) == 2);

        // The edit button reopens the panel, titled for editing and filled with the saved price,
        // while the row shows an editing overlay.
        clickInRow(products, 1, R.id.item_splb_product_edit);
        waitFor("edit panel", () -> panel.getVisibility() == View.VISIBLE && "修改商品".equals(text(panel, R.id.layout_splb_product_title)));
        assertEquals("3.5", text(panel, R.id.layout_splb_product_price_weight));
        assertEquals("编辑中...", rowText(products, 1, R.id.item_splb_product_edit_bg_title));
        type(main, R.id.layout_splb_product_price_weight, "4");
        // and moved to another seller's new batch
        click(main, R.id.layout_splb_product_seller);
        // The earlier seller dialog's list is reused for the wait; then a seller not yet in this
        // store is typed in.
        waitFor("the sellers", () -> rows(sellerList) == 1);
        pickInListDialog("李四");
        click(main, R.id.layout_splb_product_pici);
        RecyclerView otherBatches = latestDialog().findViewById(R.id.dialog_list_recyclerview);
        // A seller with no batches offers only the new-batch entry, which becomes batch 1.
        waitFor("李四's batch list", () -> rows(otherBatches) == 1 && "新批次".equals(rowText(otherBatches, 0, R.id.item_list_tv)));
        clickRow(otherBatches, 0);
        waitFor("李四's first batch", () -> "1".equals(text(panel, R.id.layout_splb_product_pici)));
        ShadowToast.reset();
        click(main, R.id.layout_splb_product_submit);
        waitForToast("保存成功");
        // The product is looked up by name, because the edit made through the UI returns no id to
        // the test.
        long id = call("product/list", "{\"productName\":\"西红柿\",\"sellerId\":\"\",\"productBatchId\":\"\"}").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong();
        JsonObject saved = product(id);
        // The price changed, the quantity is kept from the add, and the seller and batch follow
        // the move.
        assertEquals(4.0, saved.get("priceSaleWeight").getAsDouble(), 0);
        assertEquals(20.0, saved.get("warehousingNum").getAsDouble(), 0);
        assertEquals("李四", saved.get("sellerName").getAsString());
        assertEquals("1", saved.get("batchNo").getAsString());
    }

    /**
     * Native graphics makes Bitmap pixels real, so the red pixel can be written to the file and
     * read back from the view.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedProductPictureIsUploadedAndShown() throws Exception {
        MainActivity main = loginToMain();
        click(main, R.id.splb_product_add);
        // A small solid red PNG written to a temporary file serves as the picked picture.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File png = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(png.getAbsolutePath());
        click(main, R.id.layout_splb_product_img);
        // The image tap starts the picker for a result; the test answers with PictureSelector's
        // result intent holding that file.
        Intent picker = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(main).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        ImageView img = main.findViewById(R.id.layout_splb_product_img);
        // Passes once the view shows a bitmap whose pixel is red, which means the picked file was
        // decoded into the view.
        waitFor("the picture shown", () -> img.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(2, 2) == Color.RED);
    }

    /**
     * The looper is idled after the long-press so its view changes apply; the assert then checks
     * that the sort controls show before the action is clicked.
     */
    private void pin(RecyclerView products, int position, int action) {
        row(products, position).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, row(products, position).findViewById(R.id.item_splb_product_sort_layout).getVisibility());
        clickInRow(products, position, action);
    }

    /**
     * The body does not start with a brace, so post sends the id as a form field.
     */
    private JsonObject product(long id) {
        return call("product/detail", "id=" + id).getAsJsonObject();
    }
}
