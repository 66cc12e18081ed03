/*
 * Tests MainActivity's printing against three setups. The first is a cloud printer bound in the
 * printer settings, whose jobs the test server records. The second is a USB receipt printer
 * registered with Robolectric's UsbManager shadow, whose bytes collect in PrinterInstance.written.
 * The third is enabled receipt printers with nothing connected. Orders are either settled through
 * the checkout dialog or created directly over the API, and printing is triggered from the
 * checkout dialog or by tapping the main screen's previous-order bar. PrinterInstance's static
 * connection and byte list are shared between tests, so they are reset around each one.
 */
package com.selvonix.yysc.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.printer.sdk.PrinterInstance;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.dialog.OrderDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Map;

/** Printing an order through MainActivity's print hub onto the printers the user's settings name. */
public class PrintJobsTest extends SalesTestBase {

    @Before
    public void printersOff() {
        // Both fields are static, so a connection or bytes left by an earlier test would otherwise
        // make the waits below pass at once.
        PrinterInstance.mPrinter = null;
        PrinterInstance.written.clear();
    }

    @After
    public void unplug() {
        // Only the connection is dropped here; the captured bytes are cleared by the next test's
        // setup.
        PrinterInstance.mPrinter = null;
    }

    /** 李四's cart of 白菜 10×2, settled into an order over HTTP the way the checkout does. */
    private void orderOf20() {
        JsonObject lisi = buyer("李四");
        JsonObject line = cartLine(addProduct("张三", "白菜", 2), lisi, 10, 2);
        JsonObject order = new JsonObject();
        JsonArray ids = new JsonArray();
        // Cart line ids go into orderCarIds as strings.
        ids.add(String.valueOf(line.get("id").getAsLong()));
        order.add("orderCarIds", ids);
        order.addProperty("buyerUserId", lisi.get("id").getAsLong());
        order.addProperty("moneyReceivable", 20);
        order.addProperty("depositState", 1);
        // createOrder returns the new order, whose id saveOrder needs.
        long id = call("order/createOrder", order.toString()).getAsJsonObject().get("id").getAsLong();
        // Saves moneyActual 20 with paymentState 2 and paymentMode 1, the figures a full cash
        // checkout produces, so the order appears on the previous-order bar as paid.
        call("order/saveOrder", "{\"id\":" + id + ",\"moneyActual\":20,\"paymentState\":2,\"paymentMode\":1}");
    }

    /**
     * The landscape 1024×640 screen gives the settings dialog room to lay out the bind button
     * unclipped, which the assertion below checks before clicking it.
     */
    @Test
    @Config(qualifiers = "w1024dp-h640dp-land-mdpi")
    public void aCloudPrinterBoundInThePrinterSettingsGetsThePaidReceiptThenIsSwitchedOffAndUnbound() {
        MainActivity main = loginToMain();
        Dialog settings = printerSettings(main);
        ((TextView) settings.findViewById(R.id.dialog_printer_setting_feie_user)).setText("wang@example.com");
        ((TextView) settings.findViewById(R.id.dialog_printer_setting_feie_sn)).setText("918500001");
        ((TextView) settings.findViewById(R.id.dialog_printer_setting_feie_ukey)).setText("UKEY123");
        Rect shown = new Rect();
        View bind = settings.findViewById(R.id.dialog_printer_setting_feie_bind);
        // getGlobalVisibleRect is false for a fully hidden view; requiring the visible width to
        // equal the full width also catches a partly cut-off button.
        assertTrue("the bind button is in reach", bind.getGlobalVisibleRect(shown) && shown.width() == bind.getWidth() && shown.width() > 0);
        clickInDialog(settings, R.id.dialog_printer_setting_feie_bind);
        RecyclerView printers = settings.findViewById(R.id.dialog_printer_setting_feie_recyclerview);
        waitFor("the bound printer", () -> rows(printers) == 1);
        assertEquals("SN：918500001  账号：wang@example.com", rowText(printers, 0, R.id.item_printer_setting_feie_sn));
        clickInDialog(settings, R.id.dialog_printer_setting_close);
        // The settings are closed and the sales screen opened before the cart is added behind it
        // over the API.
        click(main, R.id.main_splb);
        JsonObject lisi = buyer("李四");
        cartLine(addProduct("张三", "白菜", 2), lisi, 10, 2);
        click(main, R.id.splb_order_refresh);
        openCart(main, 0, 1);
        click(main, R.id.splb_order_jiesuan);
        waitFor("checkout dialog", () -> latestDialog() instanceof OrderDialog && latestDialog().isShowing());
        Dialog d = latestDialog();
        int before = server.printed().size();

        // on credit: the receipt's total owed counts the order once
        clickInDialog(d, R.id.dialog_order_shezhang);
        // With nothing owed before and this order's 20 on credit, the receipt must read 20;
        // counting the order twice would give 40.
        clickInDialog(d, R.id.dialog_order_pay_print);
        waitFor("receipt sent", () -> server.printed().size() == before + 1);
        Map<String, String> sent = server.printed().get(before);
        assertEquals("918500001", sent.get("sn"));
        // The job carries the bound printer's serial and asks for one copy.
        assertEquals("1", sent.get("times"));
        assertTrue(sent.get("content"), sent.get("content").contains("李四"));
        assertTrue(sent.get("content"), sent.get("content").contains("白菜"));
        assertTrue(sent.get("content"), sent.get("content").contains("总欠：20元"));
        // The success toast is waited for separately from the recorded job.
        waitForToast("飞鹅打印成功");
        d.dismiss();

        printerSettings(main);
        waitFor("the printer listed", () -> rows(printers) == 1);
        // The switch-off is confirmed through getListByUserId, whose first entry must turn
        // isEnable false.
        clickInRow(printers, 0, R.id.item_printer_setting_feie_enable);
        waitFor("switched off", () -> !call("userAppConfigFeie/getListByUserId", "").getAsJsonArray().get(0).getAsJsonObject().get("isEnable").getAsBoolean());
        clickInRow(printers, 0, R.id.item_printer_setting_feie_unbind);
        waitFor("unbound", () -> rows(printers) == 0);
        // Unbinding empties both the list on screen and the server's list.
        assertEquals(0, call("userAppConfigFeie/getListByUserId", "").getAsJsonArray().size());
    }

    /** The personal centre's printer settings, opened. */
    private static Dialog printerSettings(MainActivity main) {
        // Opens the personal-centre tab first, then its printer entry; the settings are then the
        // newest dialog.
        click(main, R.id.main_grzx);
        click(main, R.id.grzx_dyj_layout);
        Dialog settings = latestDialog();
        waitFor("printer settings", settings::isShowing);
        return settings;
    }

    @Test
    public void reprintThePreviousOrderOnTheUsbReceiptPrinter() {
        Context app = RuntimeEnvironment.getApplication();
        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        // The second argument grants permission for the device, so the app can open it without a
        // permission request.
        Shadows.shadowOf(usb).addOrUpdateUsbDevice(usbPrinter(), true);
        logIn();
        // The printing settings are saved before MainActivity starts, because the connection is
        // expected to be made on start.
        call("userAppConfig/update", "{\"printType\":2,\"printSprtEnable\":true}");
        orderOf20();
        MainActivity main = start(MainActivity.class, null);
        waitFor("printer connected on start", () -> PrinterInstance.mPrinter != null);
        // The activity reports the connection with a toast.
        assertTrue(ShadowToast.showedToast("思普瑞特打印机连接成功"));
        waitFor("previous-order bar", () -> screenText(main, R.id.main_order_syd).startsWith("上一单：李四"));
        click(main, R.id.main_order_syd);
        // One tap on the bar prints the previous order; the captured bytes are read back as GBK
        // text.
        waitFor("receipt printed", () -> printedText().contains("李四"));
        String receipt = printedText();
        assertTrue(receipt, receipt.contains("白菜"));
        // the bar reprints one copy
        assertTrue(receipt, receipt.contains("买家:李四"));
        // indexOf equal to lastIndexOf means the buyer line appears exactly once, so exactly one
        // copy was printed.
        assertEquals(receipt, receipt.indexOf("买家:李四"), receipt.lastIndexOf("买家:李四"));

        // unplugging another USB device leaves the printer connected
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, usbDevice("/dev/bus/usb/001/003", UsbConstants.USB_CLASS_HID)));
        // The detached device has another path and a HID-class interface; the app notices with a
        // toast, but the reprint below shows it keeps the printer.
        waitFor("the unplug noticed", () -> ShadowToast.showedToast("USB设备已拔出"));
        // Clearing the captured bytes makes the next wait depend only on the reprint.
        PrinterInstance.written.clear();
        click(main, R.id.main_order_syd);
        waitFor("receipt printed again", () -> printedText().contains("买家:李四"));
    }

    @Test
    public void withTheReceiptPrintersOnButNoneConnectedTheUserIsTold() {
        logIn();
        // printType 1 with both receipt printers enabled, but no USB device is added and no
        // connection is made.
        call("userAppConfig/update", "{\"printType\":1,\"printSprtEnable\":true,\"printShangmiEnable\":true}");
        orderOf20();
        MainActivity main = start(MainActivity.class, null);
        waitFor("previous-order bar", () -> screenText(main, R.id.main_order_syd).startsWith("上一单：李四"));
        int before = server.printed().size();

        // the receipt is drawn from the print layout, then offered to both printers
        click(main, R.id.main_order_syd);
        // Each enabled printer refuses on its own, so both toasts are required.
        waitWhileTimePasses("refusals", () -> ShadowToast.showedToast("思普瑞特打印机未连接") && ShadowToast.showedToast("商米打印机未连接"));
        assertTrue(PrinterInstance.written.isEmpty());
        // Neither the receipt printer nor the cloud server receives anything.
        assertEquals(before, server.printed().size());
    }

    private static String printedText() {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        // Locks the list while copying and keeps the chunks in the order they were written.
        synchronized (PrinterInstance.written) {
            for (byte[] b : PrinterInstance.written) all.write(b, 0, b.length);
        }
        // Decoding as GBK lets the tests check the receipt's Chinese text as characters.
        return new String(all.toByteArray(), Charset.forName("GBK"));
    }

    /** A USB device with a printer-class interface, as the receipt printer shows itself. */
    private static UsbDevice usbPrinter() {
        // Uses the standard USB printer interface class.
        return usbDevice("/dev/bus/usb/001/002", UsbConstants.USB_CLASS_PRINTER);
    }

    /** A USB device at that path with one interface of that class. */
    private static UsbDevice usbDevice(String path, int interfaceClass) {
        // One configuration holding one interface of the given class; only the path and that class
        // differ between the devices these tests build.
        UsbConfiguration config = new UsbConfiguration(1, "printer", 0, 50);
        config.setInterfaces(new UsbInterface[]{new UsbInterface(0, 0, "printer", interfaceClass, 1, 2)});
        return new UsbDevice.Builder(path, 0x0483, 0x5720, 0, 0, 0, "SPRT", "POS printer", "1.0",
                new UsbConfiguration[]{config}, "0001", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                // Returns the same fixed serial for any package.
                return "0001";
            }
        });
    }
}
