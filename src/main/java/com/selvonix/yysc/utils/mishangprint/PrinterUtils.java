/*
 * Builds receipts and image printouts by issuing ordered calls on the shared SunmiPrintHelper
 * singleton. Each public print entry point first checks the helper's printer state through
 * printerBefore and shows a short toast instead of printing when that check fails. printOrderData
 * walks an order from store header through buyer lines, an item table, the payable amount and
 * footer details. Alignment set with setAlign carries over to later calls, so each section sets it
 * again before printing.
 */
package com.selvonix.yysc.utils.mishangprint;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.utils.MyJiSuan;

public class PrinterUtils {

    private static final String UTF8 = "";
    private static final Float BIG = 50F;                    //大幅度字
    private static final Float BIG_SUB = 30F;             //大幅度下面字
    private static final Float MEDIUM = 20F;             //中幅度字
    private static final Float SMALL = 15F;                  //小字

    /**
     * 打印数据
     *
     * @param data
     */
    public static void printOrderData(OrderBean.OrderData data, Context context) {
        // The state check comes before any output, so a failed check never leaves a partly printed
        // receipt.
        if (!printerBefore(context)) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        UserBean.UserData myinfo = MySingleCase.getLoginInfo(context);
        // Font sizes passed to printText: z (25) for the footer lines, x (32) for the buyer lines,
        // table captions and total.
        int z = 25;
        int x = 32;
        //标题
        SunmiPrintHelper.getInstance().setAlign(1);
        SunmiPrintHelper.getInstance().printText(myinfo.storeName + "", 40F, true, false, UTF8);
        SunmiPrintHelper.getInstance().print3Line();
        SunmiPrintHelper.getInstance().setAlign(0);
        //1.买家信息
        SunmiPrintHelper.getInstance().printText(data.buyerUsername + "\n", x, true, false);
        SunmiPrintHelper.getInstance().printText(data.dhBuyer + "\n", x, true, false);
        SunmiPrintHelper.getInstance().print1Line();
        //2商品列表
        //设置分文具体宽度
        String[] text = new String[]{"", "", "", "", "", "", ""};
        int[] width = new int[]{1, 1, 1, 1, 1, 1, 1};
        int[] align = new int[]{1, 1, 1, 1, 1, 1, 1};
        //开始打印
        SunmiPrintHelper.getInstance().printTable(text, width, align);
        SunmiPrintHelper.getInstance().setAlign(1);
        SunmiPrintHelper.getInstance().printText("", x, true, false);
        // One table row per cart entry, numbered from 1 (index 0 prints "1"); an empty cart list
        // prints only the header row and captions.
        for (int i = 0; i < data.orderCarList.size(); i++) {
            OrderCarBean.OrderCarData car = data.orderCarList.get(i);
            SPLBProductBean.SPLBProductData product = car.product;
            // Column order is running number, seller name, product name, weight, unit price,
            // warehousing quantity and goods amount, with the numeric fields formatted by
            // MyJiSuan.doubleTrans.
            text = new String[]{(i + 1) + "", product.sellerName, product.name, MyJiSuan.doubleTrans(car.buyWeight),
                    MyJiSuan.doubleTrans(car.buyPrice), MyJiSuan.doubleTrans(car.buyWarehousingNum), MyJiSuan.doubleTrans( car.priceGoods )};
            SunmiPrintHelper.getInstance().printTable(text, width, align);
        }
        //3应付金额
        SunmiPrintHelper.getInstance().setAlign(1);
        SunmiPrintHelper.getInstance().printText("", x, true, false);
        SunmiPrintHelper.getInstance().print1Line();
        SunmiPrintHelper.getInstance().setAlign(0);
        // Prints the actual payable money of the order.
        SunmiPrintHelper.getInstance().printText( MyJiSuan.doubleTrans( data.moneyActual ) + "\n", x, true, false);
        //4收货信息
        SunmiPrintHelper.getInstance().print1Line();
        // Creator name and phone are joined into a single footer line at the smaller size z.
        SunmiPrintHelper.getInstance().printText(data.createUserName + ""+ data.createUserPhone + "\n", z, true, false);
        // Converts the order's payment mode value to display text through
        // PaymentMode.fromTypeName.
        String payMethod = PaymentMode.fromTypeName(data.paymentMode);
        SunmiPrintHelper.getInstance().printText(payMethod+"\n", z, true, false);
        SunmiPrintHelper.getInstance().printText(data.createDate+"\n", z, true, false);

        SunmiPrintHelper.getInstance().print3Line();
        // This path ends by feeding paper, while the bitmap path ends by cutting.
        SunmiPrintHelper.getInstance().feedPaper();
    }

    /**
     * 打印小票
     */
    private static void printerTest() {
        SunmiPrintHelper.getInstance().print3Line();
        //标题
        SunmiPrintHelper.getInstance().setAlign(1);
        SunmiPrintHelper.getInstance().printText("", 36F, true, false);
        //订单信息
        SunmiPrintHelper.getInstance().setAlign(0);
        SunmiPrintHelper.getInstance().printText("", 32, true, false);
        SunmiPrintHelper.getInstance().printText("", 32, true, false);
        SunmiPrintHelper.getInstance().printText("", 32, true, false);
        SunmiPrintHelper.getInstance().printText("", 32, true, false);
        SunmiPrintHelper.getInstance().printText("", 32, true, false);

        //名单
        SunmiPrintHelper.getInstance().printText(("" + ""), 32, true, false);
        String[] text2 = new String[]{"", "", ""};
        int[] width2 = new int[]{1, 1, 1};
        // Alignments 0, 1 and 2 give one value per column of the three-column rows.
        int[] align2 = new int[]{0, 1, 2};
        SunmiPrintHelper.getInstance().printTable(text2, width2, align2);
        SunmiPrintHelper.getInstance().printText("", 32, true, false);
        // The same text2 array is overwritten before each printTable call, one row per call.
        text2[0] = "";
        text2[1] = "";
        text2[2] = "";
        SunmiPrintHelper.getInstance().printTable(text2, width2, align2);
        text2[0] = "";
        text2[1] = "";
        text2[2] = "";
        SunmiPrintHelper.getInstance().printTable(text2, width2, align2);
        text2[0] = "";
        text2[1] = "";
        text2[2] = "";
        SunmiPrintHelper.getInstance().printTable(text2, width2, align2);
        SunmiPrintHelper.getInstance().printText("", 32, true, false);
        text2[0] = "";
        text2[1] = "";
        text2[2] = "";
        SunmiPrintHelper.getInstance().printTable(text2, width2, align2);
        text2[0] = "";
        text2[1] = "";
        text2[2] = "";
        SunmiPrintHelper.getInstance().printTable(text2, width2, align2);
        //结尾
        SunmiPrintHelper.getInstance().setAlign(1);
        SunmiPrintHelper.getInstance().printText("", 30F, true, false);
        SunmiPrintHelper.getInstance().setAlign(0);
        SunmiPrintHelper.getInstance().cutpaper();
    }

    /**
     * Runs the same printer check as printOrderData and delegates to the one-argument overload
     * only when it passes.
     */
    public static void printerBitmap(Bitmap btMap, Context context) {
        if (!printerBefore( context ))
        {
            Toast.makeText( context,"",Toast.LENGTH_SHORT ).show();
            return;
        }
        printerBitmap( btMap );
    }

    /**
     * Prints the bitmap and cuts with no state check of its own, so callers must check the printer
     * state before calling it.
     */
    public static void printerBitmap(Bitmap btMap) {
        SunmiPrintHelper.getInstance().printBitmap(btMap);
        SunmiPrintHelper.getInstance().cutpaper();
    }

    /**
     * 判断 打印机服务是否连接
     * @param context
     * @return
     */
    public static boolean printerBefore(Context context) {
        // True when the helper's sunmiPrinter field equals FoundSunmiPrinter or LostSunmiPrinter;
        // the context argument is not read.
        return SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.FoundSunmiPrinter ||
                SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.LostSunmiPrinter;
    }

    /**
     * Applies the same test as printerBefore and gives the same result.
     */
    public static boolean isConnect(Context context) {
        return SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.FoundSunmiPrinter ||
                SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.LostSunmiPrinter;
    }


}
