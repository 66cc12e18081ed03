/*
 * These tests cover voice entry on the sales screen. salesScreen builds a store with three
 * products: 茄子 from 李四 batch 22 at 2.5, 茄子 from 王五 batch 7 at 2.8, and 韭菜 from 王五 batch 7 at 4.0.
 * Each test holds the all-sellers button with press, lets go with release, and feeds the
 * recognizer text through hear. It then checks the sale panel's title and total, the toasts and
 * what was handed to the TTS.
 */
package com.selvonix.yysc.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.iflytek.cloud.SpeechRecognizer;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Voice entry on the sales screen: push-to-talk on "all sellers", the spoken text matched to seller, product and figures. */
public class VoiceEntryJobsTest extends StallTest {

    /**
     * Puts the text into the ws/cw/w JSON shape of a recognizer result, e.g.
     * {"ws":[{"cw":[{"w":"茄子"}]}]}. The text goes in unescaped, so a quote or backslash in it
     * would break the JSON.
     */
    private static String words(String text) {
        return "{\"ws\":[{\"cw\":[{\"w\":\"" + text + "\"}]}]}";
    }

    private static MainActivity salesScreen(String mobile) {
        String token = owner(mobile, "pw1234");
        product(token, "茄子", "李四", "22", 2.5);
        product(token, "茄子", "王五", "7", 2.8);
        product(token, "韭菜", "王五", "7", 4.0);
        MainActivity main = logIn(mobile, "pw1234");
        waitFor("products", () -> rows(main, R.id.splb_product_recyclerview).size() == 3);
        return main;
    }

    private static void press(View v) {
        // Listening starts on a long click rather than a touch-down.
        v.performLongClick();
        idle();
    }

    private static void release(View v) {
        long t = SystemClock.uptimeMillis();
        // A bare ACTION_UP at (1,1), dispatched to the view with no DOWN before it, stands for
        // letting go of the button.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static void hear(String text) {
        SpeechRecognizer.getRecognizer().deliverResult(words(text), true);
        idle();
    }

    private static String panelTitle(MainActivity main) {
        return text(main, R.id.layout_splb_place_order_title);
    }

    @Test
    public void pushToTalkFillsTheSaleLineForTheSpokenProduct() {
        MainActivity main = salesScreen("13900000001");
        View all = main.findViewById(R.id.splb_seller_all);

        press(all);
        assertEquals("你好！请说", ShadowToast.getTextOfLatestToast());
        // held down: each end of speech starts the next round and the parts are joined
        hear("韭菜重量");
        release(all);
        hear("12价格4.5");

        waitFor("sale panel", () -> main.findViewById(R.id.layout_spld_place_order_layout).getVisibility() == View.VISIBLE
                && "54".equals(text(main, R.id.layout_splb_place_order_heji)));
        assertEquals("为王五第7批次韭菜开单", panelTitle(main));
        assertTrue(ShadowToast.showedToast("韭菜重量12价格4.5"));
        // Only the matched product name is read back.
        assertEquals("韭菜", spoken());
    }

    @Test
    public void theStoresConversionsTurnMisheardWordsIntoSellerProductAndFigures() {
        String token = owner("13900000002", "pw1234");
        product(token, "茄子", "王五", "7", 2.8);
        product(token, "茄子", "李四", "22", 2.5);
        // The conversion types cover a word (4), a seller (2), a product (3) and a figure (1). The
        // heard 中量 is the second entry of the full-width-comma list, so the test relies on each
        // entry of that list being matched.
        json("voiceConversion/save", token, obj("conversionType", 4, "contentBeforeConversion", "众量，中量", "contentAfterConversion", "重量"));
        json("voiceConversion/save", token, obj("conversionType", 2, "contentBeforeConversion", "里四", "contentAfterConversion", "李四"));
        json("voiceConversion/save", token, obj("conversionType", 3, "contentBeforeConversion", "切子", "contentAfterConversion", "茄子"));
        json("voiceConversion/save", token, obj("conversionType", 1, "contentBeforeConversion", "三十", "contentAfterConversion", "30"));
        MainActivity main = logIn("13900000002", "pw1234");
        waitFor("products", () -> rows(main, R.id.splb_product_recyclerview).size() == 2);
        View all = main.findViewById(R.id.splb_seller_all);

        press(all);
        release(all);
        // After conversion this reads as 李四's 茄子, 重量 30 at price 3.1, so 30 × 3.1 = 93.
        hear("选择里四的切子中量三十价格3.1");

        waitFor("sale panel", () -> "93".equals(text(main, R.id.layout_splb_place_order_heji)));
        assertEquals("为李四第22批次茄子开单", panelTitle(main));
        // the seller is picked, so only that seller's products are listed
        assertEquals(1, rows(main, R.id.splb_product_recyclerview).size());
    }

    @Test
    public void aSellerAndBatchSaidWithoutTheWordBatchPicksThatSeller() {
        MainActivity main = salesScreen("13900000004");
        View all = main.findViewById(R.id.splb_seller_all);

        press(all);
        release(all);
        // everything after "第" is the batch number
        hear("选择王五第7");
        // Two products belong to 王五, his 茄子 and his 韭菜.
        waitFor("王五's products", () -> rows(main, R.id.splb_product_recyclerview).size() == 2);
    }

    @Test
    public void anUnknownNameIsAnsweredAloudAndTheNextWordsAreHeardWithoutPressing() {
        MainActivity main = salesScreen("13900000003");
        View all = main.findViewById(R.id.splb_seller_all);

        press(all);
        release(all);
        // 赵六 is not a seller of this store, so the app answers aloud instead of opening the panel.
        hear("选择赵六");
        waitFor("answer", () -> "未能识别赵六，请再说一次".equals(spoken()));

        // This text arrives without another press. The unknown product 土豆 gets the same spoken
        // answer and leaves the panel hidden.
        hear("土豆重量5");
        waitFor("answer", () -> "未能识别土豆，请再说一次".equals(spoken()));
        assertEquals(View.GONE, main.findViewById(R.id.layout_spld_place_order_layout).getVisibility());

        // Two sellers sell 茄子, and the test expects 李四's batch 22, the one salesScreen created
        // first, with 10 × 2 = 20.
        hear("茄子重量10价格2");
        waitFor("sale panel", () -> "20".equals(text(main, R.id.layout_splb_place_order_heji)));
        assertEquals("为李四第22批次茄子开单", panelTitle(main));
    }
}
