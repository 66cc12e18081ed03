/*
 * Checks app-side rules under Robolectric with no backend. These are the column-choice lists
 * stored as JSON in shared preferences and the dialogs that edit them, the fields that evaluate
 * sums, the typed preference store, dictation-result parsing, and the order of additive types in
 * rebate and deduction rows. Stored columns are read back through the app's Gson and flattened to
 * one comma string, where a trailing '-' marks a hidden column, so each expectation is a single
 * literal.
 */
package com.selvonix.yysc.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.selvonix.yysc.MyApplication;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.ZdyzdData;
import com.selvonix.yysc.dialog.SellerZDYZDDialog;
import com.selvonix.yysc.dialog.ZdyzdDialog;
import com.selvonix.yysc.enums.AdditiveType;
import com.selvonix.yysc.utils.AppSharePreferenceMgr;
import com.selvonix.yysc.utils.xunfei.JsonParser;
import com.selvonix.yysc.view.MEditText2;
import com.selvonix.yysc.view.MEditText3;
import com.selvonix.yysc.view.MainEditText;

import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

/** Rules of the app's own fields, stored settings and column choices, without the backend. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    /**
     * Parses with the app's own Gson so the field mapping matches the app's writes.
     */
    private static List<ZdyzdData> columns(String key) {
        String json = (String) AppSharePreferenceMgr.get(RuntimeEnvironment.getApplication(), key, "");
        return MySingleCase.getGson().fromJson(json, new TypeToken<List<ZdyzdData>>() {
        }.getType());
    }

    /**
     * Flattens each column to id, name and '-' when unchosen; for example, id 2 named 品名 and
     * hidden gives 2品名-, so hiding one column changes exactly one token.
     */
    private static String names(List<ZdyzdData> list) {
        return list.stream().map(c -> c.id + c.name + (c.isChoice ? "" : "-")).collect(Collectors.joining(","));
    }

    /**
     * The looper is idled first so the grid has bound its view holders, and again afterwards so
     * work posted by the click runs. findViewHolderForAdapterPosition returns null for a row that
     * isn't laid out, so only rows on screen can be tapped.
     */
    private static void tapColumn(Dialog dialog, int position) {
        RecyclerView grid = dialog.findViewById(R.id.dialog_seller_zdyzd_recyclerview);
        ShadowLooper.idleMainLooper();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles the looper so the click's posted work, such as saving or dismissing, is done before
     * the next assertion.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * On a fresh start, all three stored lists hold every column chosen. The test then checks that
     * dialog saves change exactly the tapped columns, that a second onCreate doesn't overwrite
     * them, and that a reset only takes effect when it is saved.
     */
    @Test
    public void columnChoicesStartAllShownAreWrittenOnceAndKeepWhatTheDialogsSave() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        String seller = "1序号,2品名,3规格,4销售方式,5状态,6已售,7剩余,8售价,9均价,10货款,11货款零差,12附加费用,13合计,14报损,15明细,16创建时间,17打印";
        // Both order lists share the first sixteen columns and differ only in column 17, so both
        // are built from one prefix.
        String orderHead = "1我的单号,2商品单号,3买家单号,4买家名称,5商品名称,6重量,7件数,8价格,9附加费,10货款,11货款零差,12合计,13状态,14下单时间,15付款时间,16操作人,";
        assertEquals(seller, names(columns(MyApplication.SP_SELLERZYDZD)));
        assertEquals(orderHead + "17操作", names(columns(MyApplication.SP_SELLER_DDMX)));
        assertEquals(orderHead + "17备注", names(columns(MyApplication.ZDYZD_DBXSMX)));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // seller batches: hide 品名 and save
        SellerZDYZDDialog sellerDialog = new SellerZDYZDDialog(host);
        // A one-element array lets the lambda record that the save callback ran.
        boolean[] told = {false};
        sellerDialog.setOnInitZDYZD(() -> told[0] = true);
        sellerDialog.showDialog();
        // Position 1 is the second column, 品名; one tap flips its choice.
        tapColumn(sellerDialog, 1);
        click(sellerDialog, R.id.dialog_seller_zdyzd_save);
        assertTrue(told[0]);
        assertFalse(sellerDialog.isShowing());
        assertEquals(seller.replace("2品名", "2品名-"), names(columns(MyApplication.SP_SELLERZYDZD)));

        // the order detail screen adds its own "平单" switch, which is never stored
        List<ZdyzdData> detail = columns(MyApplication.ZDYZD_DBXSMX);
        // Column 18 exists only in the list handed to the dialog. The stored list below still ends
        // at 17, while the passed objects are changed in place, which is what index 17 checks.
        detail.add(new ZdyzdData(18, "平单", false));
        ZdyzdDialog detailDialog = new ZdyzdDialog(host);
        detailDialog.showDialog(MyApplication.ZDYZD_DBXSMX, detail);
        tapColumn(detailDialog, 0);
        // Tapping index 17 (the 平单 entry, unchosen) turns it on.
        tapColumn(detailDialog, 17);
        click(detailDialog, R.id.dialog_seller_zdyzd_save);
        assertEquals(orderHead.replace("1我的单号", "1我的单号-") + "17备注", names(columns(MyApplication.ZDYZD_DBXSMX)));
        assertTrue(detail.get(17).isChoice);

        // the next start keeps the choices
        app.onCreate();
        // After the second onCreate, the stored lists still hold the edits, so that start doesn't
        // write the defaults over them.
        assertEquals(seller.replace("2品名", "2品名-"), names(columns(MyApplication.SP_SELLERZYDZD)));
        assertEquals(orderHead.replace("1我的单号", "1我的单号-") + "17备注", names(columns(MyApplication.ZDYZD_DBXSMX)));

        // 恢复默认 shows every column again, but only saving stores it; closing keeps the stored set
        SellerZDYZDDialog again = new SellerZDYZDDialog(host);
        // A new dialog is built each time, so each one starts from what is stored.
        again.showDialog();
        click(again, R.id.dialog_seller_zdyzd_reset);
        click(again, R.id.dialog_seller_zdyzd_close);
        // The reset shown in a dialog that is then closed leaves the stored choice with 品名 still
        // hidden.
        assertEquals(seller.replace("2品名", "2品名-"), names(columns(MyApplication.SP_SELLERZYDZD)));
        SellerZDYZDDialog third = new SellerZDYZDDialog(host);
        third.showDialog();
        click(third, R.id.dialog_seller_zdyzd_reset);
        click(third, R.id.dialog_seller_zdyzd_save);
        // Reset followed by save stores every column as chosen again.
        assertEquals(seller, names(columns(MyApplication.SP_SELLERZYDZD)));
    }

    /**
     * MainEditText applies × and ÷ before +: 12×3+4÷2 is 36+2 = 38, while left to right would give
     * 20. A trailing operator is ignored, so 2.5×3+ gives 7.5. Dividing by zero gives 0, and empty
     * input gives an empty result rather than 0. The result view shows the same text that is
     * returned.
     */
    @Test
    public void sumFieldsShowTheResultOrZeroWhenTheInputIsNoSum() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainEditText main = new MainEditText(host);
        TextView mainResult = main.findViewById(R.id.layout_custom_edit_text_result);
        assertEquals("38", main.setTextResult("12×3+4÷2"));
        assertEquals("38", mainResult.getText().toString());
        assertEquals("7.5", main.setTextResult("2.5×3+"));
        assertEquals("0", main.setTextResult("5÷0"));
        assertEquals("0", mainResult.getText().toString());
        assertEquals("", main.setTextResult(""));
        assertEquals("", mainResult.getText().toString());

        MEditText2 price = new MEditText2(host);
        // The price field evaluates the same way, and input that isn't a sum, such as 3××, gives 0
        // both returned and shown.
        assertEquals("4.5", price.getTextResult("1.5×3"));
        assertEquals("0", price.getTextResult("3××"));
        assertEquals("0", ((TextView) price.findViewById(R.id.layout_custom_edit_text_result)).getText().toString());
        assertEquals("0", new MEditText3(host).getTextResult("÷"));
    }

    /**
     * Each field is set as the content view first so it is attached when clicked. The clear icon
     * must empty both the typed input and the shown result.
     */
    @Test
    public void theClearIconEmptiesTheBuyerAndFeeFields() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (View field : new View[]{new MEditText2(host), new MEditText3(host)}) {
            host.setContentView(field);
            TextView input = field.findViewById(R.id.layout_custom_edit_text_input);
            input.setText("12+3");
            field.findViewById(R.id.layout_custom_edit_text_clear).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("", input.getText().toString());
            assertEquals("", ((TextView) field.findViewById(R.id.layout_custom_edit_text_result)).getText().toString());
        }
    }

    /**
     * Because the expected values are boxed, these pass only when get returns a Boolean, an
     * Integer, a Long and a Float, not just an equal number. A key never stored returns the
     * default given.
     */
    @Test
    public void storedSettingsComeBackAsTheTypeOfTheirDefault() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Boolean.TRUE, AppSharePreferenceMgr.get(context, "is_first_open", true));
        AppSharePreferenceMgr.put(context, "is_first_open", false);
        assertEquals(Boolean.FALSE, AppSharePreferenceMgr.get(context, "is_first_open", true));
        AppSharePreferenceMgr.put(context, "count", 3);
        assertEquals(3, AppSharePreferenceMgr.get(context, "count", 0));
        AppSharePreferenceMgr.put(context, "stamp", 5L);
        assertEquals(5L, AppSharePreferenceMgr.get(context, "stamp", 0L));
        AppSharePreferenceMgr.put(context, "ratio", 1.5f);
        assertEquals(1.5f, AppSharePreferenceMgr.get(context, "ratio", 0f));
        assertEquals("", AppSharePreferenceMgr.get(context, "login_background", ""));
        MySingleCase.setLoginBackground(context, "/renren-api/upload/a.png");
        assertEquals("/renren-api/upload/a.png", MySingleCase.getLoginBackground(context));
        // Removing the LOGIN_BACKGROUND key makes the getter fall back to empty, which shows the
        // setter stores under that key.
        AppSharePreferenceMgr.remove(context, MySingleCase.LOGIN_BACKGROUND);
        assertEquals("", MySingleCase.getLoginBackground(context));
    }

    /**
     * parseIatResult takes the first candidate in each ws slot and joins them in order, ignoring
     * the second candidate of the first slot. An empty ws gives an empty string, and text that
     * isn't JSON also gives an empty string rather than throwing.
     */
    @Test
    public void dictationResultsJoinTheBestWordOfEachSlot() {
        String result = "{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[{\"bg\":0,\"cw\":[{\"sc\":0.0,\"w\":\"土豆\"},{\"sc\":0.0,\"w\":\"吐豆\"}]},"
                + "{\"bg\":0,\"cw\":[{\"sc\":0.0,\"w\":\"三\"}]},{\"bg\":0,\"cw\":[{\"sc\":0.0,\"w\":\"斤\"}]}]}";
        assertEquals("土豆三斤", JsonParser.parseIatResult(result));
        assertEquals("", JsonParser.parseIatResult("{\"sn\":2,\"ls\":true,\"ws\":[]}"));
        assertEquals("", JsonParser.parseIatResult("not json"));
    }

    /**
     * Both row layouts carry their spinner under the same id, item_fanli_fangshi, and list the
     * types in code order. Selecting a type's code minus one must show that type's message.
     */
    @Test
    public void rebateAndDeductionRowsOfferTheAdditiveTypesInTheirCodeOrder() {
        Context context = RuntimeEnvironment.getApplication();
        for (int layout : new int[]{R.layout.item_koudian, R.layout.item_fanli}) {
            MaterialSpinner basis = LayoutInflater.from(context).inflate(layout, null).findViewById(R.id.item_fanli_fangshi);
            // a row's type code is the spinner index plus 1
            basis.setSelectedIndex(AdditiveType.TYPE4.getType() - 1);
            assertEquals(AdditiveType.TYPE4.getMsg(), basis.getSelectedItem().toString());
        }
    }
}
