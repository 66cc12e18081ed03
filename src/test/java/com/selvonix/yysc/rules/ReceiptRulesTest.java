/*
 * Builds a paid two-line order on the test backend through StandIn, reads it back with the app's
 * Gson into the beans the printers take, and checks the receipt text that each printer utility
 * produces. FeiEPrinterUtil returns text with <BR> line breaks and tags such as <B>, which strip
 * removes where bare text is compared. SprtPrinterUtil writes bytes through a PrinterInstance; the
 * test drains its written buffer and decodes it as GBK. lines collapses padding to single spaces
 * for comparison, while the raw header and first row are measured in GBK bytes to check their
 * fixed width of 48.
 */
package com.selvonix.yysc.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.printer.sdk.PrinterInstance;
import com.selvonix.yysc.BackendTest;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.eventbus.OrderDataPrintEvent;
import com.selvonix.yysc.utils.feieprint.FeiEPrinterUtil;
import com.selvonix.yysc.utils.sprtprint.SprtPrinterUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The sales receipt text both printers get from an order the backend holds: columns, line sums, totals, payment. */
public class ReceiptRulesTest extends BackendTest {
    /**
     * Used both for the width checks and for decoding the printer bytes; in GBK each Chinese
     * character takes two bytes, so a 48-byte line holds at most 24 of them.
     */
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * The separator is used as a regex, and each whitespace run becomes one space before trimming,
     * so padded columns read as words separated by single spaces.
     */
    private static List<String> lines(String text, String separator) {
        return Arrays.stream(text.split(separator)).map(l -> l.replaceAll("\\s+", " ").trim()).collect(Collectors.toList());
    }

    /**
     * Removes only tags made of capital letters and slashes, such as <B> and </B>.
     */
    private static String strip(String feieLine) {
        return feieLine.replaceAll("<[A-Z/]+>", "");
    }

    @Test
    public void aPaidOrderPrintsEachLineInItsColumnsWithTheOrderTotalAndThePaymentMode() {
        // The returned token authorises every setup call that follows.
        String token = StandIn.signedInOwner(server, "13900000021", "pw0021");
        StandIn.call(server, "user/saveUpdateUser", token, "{\"username\":\"李四\",\"type\":6}");
        // The first user listed with state 3 is taken as the buyer, so the user of type 6 added
        // just before must be that one.
        JsonArray buyers = StandIn.call(server, "user/getUserList", token, "{\"state\":3}").getAsJsonArray("data");
        long buyer = buyers.get(0).getAsJsonObject().get("id").getAsLong();
        // isWhole 1 prices by weight unit and isWhole 2 by warehousing unit; the receipts below
        // show these as 元/斤 and 元/件(包).
        JsonObject potato = StandIn.call(server, "product/saveUpdate", token,
                "{\"name\":\"土豆\",\"sellerName\":\"王五\",\"isWhole\":1,\"weightUnit\":\"斤\",\"warehousingUnit\":\"件\"}").getAsJsonObject("data");
        JsonObject melon = StandIn.call(server, "product/saveUpdate", token,
                "{\"name\":\"西瓜\",\"sellerName\":\"王五\",\"isWhole\":2,\"weightUnit\":\"斤\",\"warehousingUnit\":\"件\"}").getAsJsonObject("data");
        String batch = potato.get("batchNo").getAsString();
        // First line: 20 weight units at 1.5 gives 30 of goods, plus a handling charge of 2, for a
        // line total of 32.
        long line1 = StandIn.call(server, "orderCar/saveUpdate", token, "{\"productId\":" + potato.get("id") + ",\"buyerUserId\":" + buyer
                + ",\"buyWeight\":20,\"buyWarehousingNum\":2,\"buyPrice\":1.5,\"buyIsWhole\":1,\"buyWeightUnit\":\"斤\",\"buyWarehousingUnit\":\"件\""
                + ",\"isContainFee\":false,\"priceGoodsSeller\":30,\"priceTotal\":32,\"additiveList\":[{\"projectName\":\"搬运费\",\"moneyTaxRateTotal\":2}]}")
                .getAsJsonObject("data").get("id").getAsLong();
        // Second line: one piece at 25 with no weight sent, which the receipt prints as 0/1.
        long line2 = StandIn.call(server, "orderCar/saveUpdate", token, "{\"productId\":" + melon.get("id") + ",\"buyerUserId\":" + buyer
                + ",\"buyWarehousingNum\":1,\"buyPrice\":25,\"buyIsWhole\":2,\"buyWeightUnit\":\"斤\",\"buyWarehousingUnit\":\"件\",\"isContainFee\":true,\"priceGoodsSeller\":25,\"priceTotal\":25}")
                .getAsJsonObject("data").get("id").getAsLong();
        // The order holds both lines, 32+25=57, fully paid with paymentMode 2, which the receipt
        // names 微信 just as PaymentMode.fromTypeName(2) does.
        long orderId = StandIn.call(server, "order/createOrder", token, "{\"orderCarIds\":[" + line1 + "," + line2 + "],\"buyerUserId\":" + buyer
                + ",\"moneyReceivable\":57,\"moneyActual\":57,\"paymentState\":2,\"paymentMode\":2,\"paymentModeList\":[{\"paymentMode\":2,\"payMoney\":\"57\"}]}")
                .getAsJsonObject("data").get("id").getAsLong();

        // read back the way the app reads them
        OrderBean.OrderData order = MySingleCase.getGson().fromJson(
                StandIn.call(server, "order/getOneById", token, "{\"orderId\":" + orderId + "}").toString(), OrderBean.class).data;
        // Both replies are turned back into strings and parsed with the app's Gson, so the
        // printers get the beans the app would build from these responses.
        StoreAndHeadInfoBean.StoreAndHeadInfoData head = MySingleCase.getGson().fromJson(
                StandIn.call(server, "user/getStoreAndHeadInfo", token, "{}").toString(), StoreAndHeadInfoBean.class).data;

        String feie = FeiEPrinterUtil.getFeiEPrintStr(head, order);
        List<String> feieLines = lines(feie, "<BR>");
        // The header is taken before whitespace is collapsed, so its GBK byte length measures the
        // padded width.
        String header = Arrays.stream(feie.split("<BR>")).filter(l -> l.startsWith("货主/品名")).findFirst().orElse("");
        assertEquals("货主/品名 数量/件数 价格 货款", header.replaceAll("\\s+", " ").trim());
        assertEquals(48, header.getBytes(GBK).length);
        // Row 1 holds seller, batch number and product in the first column, joined by - and /,
        // then quantity as weight/pieces, unit price and goods money.
        String row1 = Arrays.stream(feie.split("<BR>")).filter(l -> l.contains("1.王五")).findFirst().orElse("");
        assertEquals("1.王五-" + batch + "/土豆 20/2 1.5元/斤 30", strip(row1).replaceAll("\\s+", " ").trim());
        assertEquals(48, strip(row1).getBytes(GBK).length);
        // The line's charges follow it in name:amount元； form, then the line total 合计 of goods plus
        // charges, 30+2=32.
        assertTrue(feieLines.toString(), feieLines.contains("搬运费:2元；"));
        assertTrue(feieLines.toString(), feieLines.stream().anyMatch(l -> strip(l).startsWith("合计:32元")));
        assertTrue(feieLines.toString(), feieLines.stream().anyMatch(l -> strip(l).equals("2.王五-" + batch + "/西瓜 0/1 25元/件(包) 25")));
        // The footer holds pieces 2+1=3 and the order total 57, both bold, and no 总欠 text appears
        // for this fully paid order.
        assertTrue(feieLines.toString(), feieLines.contains("<B>总件数：3</B>"));
        assertTrue(feieLines.toString(), feieLines.contains("<B>总计：57元</B>"));
        assertTrue(feieLines.toString(), feieLines.contains("支付方式：微信"));
        assertFalse(feie.contains("总欠"));

        // one line of the order on its own: its own column and its own sum
        OrderDataPrintEvent one = new OrderDataPrintEvent();
        // orderCarDataPosition 1 selects the second order line alone, which the single receipt
        // then numbers as row 1.
        one.data = order;
        one.orderCarDataPosition = 1;
        List<String> single = lines(FeiEPrinterUtil.getFeiEPrintStr(head, one), "<BR>");
        // The single-line layout's second column is 件数 alone, and its bold 合计 is that line's 25;
        // no order total or other line appears.
        assertTrue(single.toString(), single.contains("货主/品名 件数 价格 货款"));
        assertTrue(single.toString(), single.stream().anyMatch(l -> strip(l).equals("1.王五-" + batch + "/西瓜 1 25元/件(包) 25")));
        assertTrue(single.toString(), single.contains("<B>合计：25元</B>"));
        assertFalse(single.toString(), single.stream().anyMatch(l -> l.contains("总计") || l.contains("土豆")));

        // the same order on the SPRT receipt printer
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Granting the connect permission, enabling the adapter and bonding the device let the
        // printer connection open.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Shadows.shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        Shadows.shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        PrinterInstance printer = PrinterInstance.getPrinterInstance(device, null);
        assertTrue(printer.openConnection());
        // written is cleared after the connection opens, so only the bytes from printOrder are
        // captured.
        PrinterInstance.written.clear();
        try {
            SprtPrinterUtil.printOrder(head, order);
        } finally {
            // Closing in finally keeps the connection from staying open when printing throws.
            printer.closeConnection();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Copying and clearing happen under the lock on written, so no chunk is added between the
        // copy and the clear.
        synchronized (PrinterInstance.written) {
            PrinterInstance.written.forEach(b -> bytes.write(b, 0, b.length));
            PrinterInstance.written.clear();
        }
        // Control characters other than the newline become spaces, so command bytes don't run into
        // the text; endsWith below then ignores anything left at the start of a line.
        List<String> sprt = lines(new String(bytes.toByteArray(), GBK).replaceAll("[\\x00-\\x09\\x0b-\\x1f]", " "), "\n");
        assertTrue(sprt.toString(), sprt.stream().anyMatch(l -> l.endsWith("货主/品名 数量/件数 价格 货款")));
        // The printer's rows print the price without 元, unlike the markup rows; quantities, sums
        // and totals match the markup receipt.
        assertTrue(sprt.toString(), sprt.stream().anyMatch(l -> l.endsWith("1.王五-" + batch + "/土豆 20/2 1.5/斤 30")));
        assertTrue(sprt.toString(), sprt.stream().anyMatch(l -> l.endsWith("2.王五-" + batch + "/西瓜 0/1 25/件(包) 25")));
        assertTrue(sprt.toString(), sprt.stream().anyMatch(l -> l.endsWith("合计:32元")));
        assertTrue(sprt.toString(), sprt.stream().anyMatch(l -> l.endsWith("总件数：3")));
        assertTrue(sprt.toString(), sprt.stream().anyMatch(l -> l.endsWith("总计：57元")));
        assertTrue(sprt.toString(), sprt.stream().anyMatch(l -> l.endsWith("支付方式：微信")));
    }
}
