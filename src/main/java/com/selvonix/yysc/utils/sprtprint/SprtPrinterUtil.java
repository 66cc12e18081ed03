/*
 * Formats and prints the shop's receipts and reports on the printer held in the SDK's static
 * PrinterInstance.mPrinter. The reports are sales vouchers, seller batch and product summaries,
 * shift account statements, credit and repayment statements, sales detail or summary sheets and
 * sales code sheets. Each public method takes bean or event data that is already loaded and
 * returns at once when no printer instance is set. It then sends setPrinter, setFont and printText
 * calls in the same order as the lines should appear on paper. Column layout relies on
 * hzAddSpaceEnd and hzAddSpaceHead, which pad text to a width measured in GBK bytes. Most reports
 * close through addPrintQrCodeHint for the configured QR code and hint, and every report ends with
 * cutPaper.
 */
package com.selvonix.yysc.utils.sprtprint;

import android.text.TextUtils;

import com.printer.sdk.Barcode;
import com.printer.sdk.PrinterInstance;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.AccountBookListBean.AccountBookData;
import com.selvonix.yysc.bean.AccountBookListBean.ZMTJData;
import com.selvonix.yysc.bean.OrderBean.OrderData;
import com.selvonix.yysc.bean.OrderCarBean.OrderCarAdditiveData;
import com.selvonix.yysc.bean.OrderCarBean.OrderCarData;
import com.selvonix.yysc.bean.OrderCarBean.OrderCarDepositData;
import com.selvonix.yysc.bean.OrderPrintSQBean;
import com.selvonix.yysc.bean.OrderSaleBean.OrderSaleData;
import com.selvonix.yysc.bean.PrintRepayDetailBean;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.bean.RepayData.RepayOrderData;
import com.selvonix.yysc.bean.RepayData.RepayPaymentModeData;
import com.selvonix.yysc.bean.SPLBProductBean.SPLBProductData;
import com.selvonix.yysc.bean.SellerBatchNoBean.SellerBatchNoData;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean.StoreAndHeadInfoData;
import com.selvonix.yysc.bean.StoreBean.StoreData;
import com.selvonix.yysc.bean.SupplyReturnListBean.SupplyReturnData;
import com.selvonix.yysc.bean.TbProductBatchZcBean;
import com.selvonix.yysc.bean.UserAppConfigBean.UserAppConfigData;
import com.selvonix.yysc.bean.UserBean.UserData;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.eventbus.AccountBookDataPrintEvent;
import com.selvonix.yysc.eventbus.OrderDataPrintEvent;
import com.selvonix.yysc.eventbus.PrintDbdkXsmxHzEvent;
import com.selvonix.yysc.eventbus.PrintDbdkXsmxHzEvent.XshzdData;
import com.selvonix.yysc.eventbus.PrintDblssqhkEvent;
import com.selvonix.yysc.eventbus.PrintDbsqEvent;
import com.selvonix.yysc.eventbus.PrintSQBuyerEvent;
import com.selvonix.yysc.eventbus.ProductDetailPrintEvent;
import com.selvonix.yysc.eventbus.SellerBatchNoDataEvent;
import com.selvonix.yysc.eventbus.SellerBatchNoDataPrintEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and keeps no state of its own, so each print reads
 * PrinterInstance.mPrinter again and copes with it becoming null between prints.
 */
public class SprtPrinterUtil {

    /**
     * 销售凭证使用，打印整个订单
     */
    public static void printOrder(
            StoreAndHeadInfoData storeAndHeadInfoData,
            OrderData order) {
        // 计算商品列表
        List<OrderCarData> orderCarList = order.orderCarList;
        // 计算金额
        Double moneyTotal = order.moneyActual;
        // Prints the whole order: it passes the order's own orderCarList and order.moneyActual as
        // the closing amount. isShowTotal is true, so the shared printer adds the overcharge or
        // discount line and, when arrearsPay is set, the history arrears line, and labels the
        // amount 总计. No printer check happens here; the private method makes it before anything is
        // printed.
        printOrder(storeAndHeadInfoData, order, orderCarList, moneyTotal, true);
    }

    /**
     * 销售凭证使用，打印订单中的单个商品
     */
    public static void printOrder(
            StoreAndHeadInfoData storeAndHeadInfoData,
            OrderDataPrintEvent orderDataPrintEvent) {
        // Reprints a single line of an order. orderCarDataPosition indexes order.orderCarList
        // directly, so it must lie in 0..size-1 or get throws IndexOutOfBoundsException, and this
        // happens even when no printer is connected.
        OrderData order = orderDataPrintEvent.data;
        // 计算商品列表
        OrderCarData orderCar = order.orderCarList.get(orderDataPrintEvent.orderCarDataPosition);
        // Sets position to 1 on the element inside the order's own list, not on a copy, so
        // anything else holding this order sees the changed value afterwards.
        orderCar.position = 1;
        // Wraps the chosen line in a one-element list so the shared private printer can loop over
        // it as it does for a full order. The printed row number is 1. because that loop numbers
        // rows by its own index.
        List<OrderCarData> orderCarList = new ArrayList<>();
        orderCarList.add(orderCar);
        // 计算金额
        Double moneyTotal = orderCar.priceTotal;
        // Passes the line's priceTotal as the amount and isShowTotal false. The footer then prints
        // that amount under the 合计 label and skips the overcharge, discount and history arrears
        // lines, which are built from whole-order fields.
        printOrder(storeAndHeadInfoData, order, orderCarList, moneyTotal, false);
    }

    /**
     * 订单打印
     */
    private static void printOrder(
            StoreAndHeadInfoData storeAndHeadInfoData,
            OrderData order,
            List<OrderCarData> orderCarList,
            Double moneyTotal,
            boolean isShowTotal) {
        // Reads the SDK's shared printer instance. When none is set the method returns before any
        // argument is read, so a missing printer means nothing is printed and no error is raised.
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        // Splits the header bundle into the stall owner, the store, the logged-in operator and the
        // app display settings. The settings' boolean flags decide which optional parts of the
        // voucher appear below, and none of these four objects may be null.
        final UserData userEntity = storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        // 计算状态
        String paymentState = "";
        // A voided order shows 已作废 whatever its paymentState. Otherwise states 1, 2 and 3 map to
        // the unpaid, paid and repaid labels. Any other value leaves the label empty, and the
        // first line then holds 12 spaces followed by the order number.
        if (order.isNullify) {
            paymentState = "已作废";
        } else {
            switch (order.paymentState) {
                case 1:
                    paymentState = "未付款";
                    break;
                case 2:
                    paymentState = "已付款";
                    break;
                case 3:
                    paymentState = "已还款";
                    break;
                default:
                    break;
            }
        }
        // 处理数据
        printerInstance.setPrinter(13, 0);
        // The status line is printed with a different setFont argument set from the normal body
        // text. Every later block sets its own font again before printing, so the order of these
        // calls decides how each block looks.
        printerInstance.setFont(0, 1, 1, 0, 0);
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The status is padded on the right to 12 GBK bytes and the dhMy number is padded on
            // the left to 12 more, giving a 24-byte line. For example, 未付款 is 6 bytes, so six
            // spaces follow it before the right-aligned number.
            sb.append(hzAddSpaceEnd(paymentState, 12));
            sb.append(hzAddSpaceHead(MyJiSuan.generateNo(order.dhMy), 12));
            printerInstance.printText(sb.append("\n").toString());
        }
        printerInstance.setPrinter(13, 2);
        printerInstance.setFont(0, 0, 0, 0, 0);
        // Prints the creator's name on its own line, followed by a blank line. It uses the
        // setPrinter call issued just before it, whose second argument differs from the one used
        // for the status line.
        printerInstance.printText(order.createUserName + "\n\n");
        // 打印抬头
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            // The receipt title is optional. TextUtils.isEmpty treats null and an empty string
            // alike, so in either case the line is skipped rather than printed blank.
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(storeEntity.printReceiptTitle + "\n");
        }
        // 门店名称
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // Store name plus the fixed voucher suffix. The two newlines leave a blank line before
            // the buyer block.
            sb.append(storeEntity.name + "-销售凭证\n\n");
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 1, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 买家信息、单号
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The buyer line pairs buyerUsername with the number built by MyJiSuan.generateNo from
            // dhBuyer. This is a different field from the dhMy number printed on the first line.
            sb.append("买家:" + order.buyerUsername + "  " + MyJiSuan.generateNo(order.dhBuyer) + "\n");
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 1, 0);
            printerInstance.printText(sb.toString());
        }
        // 分割线
        printerInstance.setFont(0, 0, 0, 0, 0);
        // The 48-dash rule marks the width the columns are sized against. The header pads 18, 10
        // and 14 bytes, which leaves six bytes for the unpadded amount column.
        printerInstance.printText("------------------------------------------------\n");
        // 统计总件数、总数量
        double totalNum = 0d;
        double totalWeight = 0d;
        // Totals are computed before the header because both the header and every row choose their
        // quantity column from them. They run over only the list passed in, so a single-line
        // reprint sees that line's values alone.
        for (OrderCarData orderCar : orderCarList) {
            totalNum = MyJiSuan.jqJia(totalNum, orderCar.buyWarehousingNum);
            totalWeight = MyJiSuan.jqJia(totalWeight, orderCar.buyWeight);
        }
        // 数量、金额明细（合计或货款）
        {
            // 计算总计字符
            String numStr = "";
            // Chooses the quantity header. Both totals positive gives the combined weight/piece
            // label, only weight gives 数量, and only pieces gives 件数. When both are zero the header
            // cell and each row's quantity cell stay empty. Example: 12.5 weight and 0 pieces
            // gives 数量.
            if (totalNum > 0d && totalWeight > 0d) {
                numStr = "数量/件数";
            } else {
                if (totalWeight > 0d) {
                    numStr = "数量";
                }
                if (totalNum > 0d) {
                    numStr = "件数";
                }
            }
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append(hzAddSpaceEnd("货主/品名", 18));
            sb.append(hzAddSpaceEnd(numStr, 10));
            sb.append(hzAddSpaceEnd("价格", 14));
            // isShowHuokuan labels the last column 货款, and each row then prints priceGoodsSeller.
            // Otherwise the column is 合计 and rows print priceTotal, so the header and the row
            // values follow the same flag.
            sb.append(userAppConfigEntity.isShowHuokuan ? "货款" : "合计");
            printerInstance.printText(sb.append("\n").toString());
        }
        // 分割线
        printerInstance.printText("------------------------------------------------\n");
        // 商品列表
        for (int i = 0; i < orderCarList.size(); i++) {
            // Rows are numbered from 1 by the loop index, not by the line's stored position field.
            OrderCarData orderCar = orderCarList.get(i);
            // 计算单价
            String price = MyJiSuan.doubleTrans(orderCar.buyPrice) + "/";
            // The price cell starts as the price plus a slash, and buyIsWhole chooses the unit: 1
            // appends the weight unit, 2 the warehousing unit, and any other value leaves the bare
            // slash. The flags below then override in turn: hiding the unit returns the plain
            // price, hiding the price blanks the cell, and isContainFee still appends (包), even to
            // a blank cell.
            if (orderCar.buyIsWhole == 1) {
                price = price + orderCar.buyWeightUnit;
            } else if (orderCar.buyIsWhole == 2) {
                price = price + orderCar.buyWarehousingUnit;
            }
            if (!userAppConfigEntity.isShowPriceUnit) {
                // 不显示单位
                price = MyJiSuan.doubleTrans(orderCar.buyPrice);
            }
            if (!userAppConfigEntity.isShowPrice) {
                // 不显示价格
                price = "";
            }
            if (orderCar.isContainFee) {
                // 含费用
                price = price + "(包)";
            }
            // 计算【货主】
            String sellerStr = "";
            // Seller text comes from the embedded product when there is one, otherwise from the
            // line's own sellerName and batchNo. With isShowSeller off it stays empty, and the row
            // then shows only the product name, without the joining slash.
            if (orderCar.product == null) {
                if (userAppConfigEntity.isShowSeller) {
                    // 货主信息
                    sellerStr = orderCar.sellerName + "-" + orderCar.batchNo;
                }
            } else {
                if (userAppConfigEntity.isShowSeller) {
                    // 货主信息
                    sellerStr = orderCar.product.sellerName + "-" + orderCar.product.batchNo;
                }
            }
            // 计算【品名】
            String nameStr = orderCar.product == null ? orderCar.productName : orderCar.product.name;
            // 计算【货主/品名】
            String sellerNameStr = (TextUtils.isEmpty(sellerStr) ? "" : sellerStr + "/") + nameStr;
            // 计算总计字符
            String numStr = "";
            // Follows the same branch order as the header, so each row's quantity cell matches its
            // column. With both totals positive the row joins the doubleTrans of buyWeight and of
            // buyWarehousingNum with a slash, even when this particular line has one of them at
            // zero.
            if (totalNum > 0d && totalWeight > 0d) {
                numStr = MyJiSuan.doubleTrans(orderCar.buyWeight)
                        + "/" + MyJiSuan.doubleTrans(orderCar.buyWarehousingNum);
            } else {
                if (totalWeight > 0d) {
                    numStr = MyJiSuan.doubleTrans(orderCar.buyWeight);
                }
                if (totalNum > 0d) {
                    numStr = MyJiSuan.doubleTrans(orderCar.buyWarehousingNum);
                }
            }
            // 打印商品信息
            {
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                // The row number is added before padding, and hzAddSpaceEnd never truncates. A
                // seller/name text longer than 18 GBK bytes therefore pushes the quantity, price
                // and amount cells to the right instead of being cut.
                sb.append(hzAddSpaceEnd((i + 1) + "." + sellerNameStr, 18));
                sb.append(hzAddSpaceEnd(numStr, 10));
                sb.append(hzAddSpaceEnd(price, 14));
                sb.append(MyJiSuan.doubleTrans(userAppConfigEntity.isShowHuokuan ? orderCar.priceGoodsSeller : orderCar.priceTotal));
                printerInstance.setPrinter(13, 0);
                printerInstance.setFont(0, 0, 1, 0, 0);
                printerInstance.printText(sb.append("\n").toString());
            }
            // 附加费
            String fjfStr = "";
            // Additive entries are added only when isShowFjf is set, while deposit entries are
            // always listed. Each entry is written as name:amount元；, and all entries are
            // concatenated onto one line under the row.
            if (userAppConfigEntity.isShowFjf && orderCar.additiveList != null && orderCar.additiveList.size() > 0) {
                for (OrderCarAdditiveData item : orderCar.additiveList) {
                    fjfStr += item.projectName + ":" + MyJiSuan.doubleTrans(item.moneyTaxRateTotal) + "元；";
                }
            }
            // 按金
            String yjStr = "";
            if (orderCar.depositList != null && orderCar.depositList.size() > 0) {
                for (OrderCarDepositData item : orderCar.depositList) {
                    yjStr = yjStr + item.projectName + ":" + MyJiSuan.doubleTrans(item.depositTotalMoney) + "元；";
                }
            }
            // 附加费和按金一起打印
            String fjfYjStr = fjfStr + yjStr;
            // The combined additive and deposit line is skipped when both parts are empty, so
            // lines without extras add no blank line.
            if (fjfYjStr.length() > 0) {
                printerInstance.setPrinter(13, 0);
                printerInstance.setFont(0, 0, 0, 0, 0);
                printerInstance.printText(fjfYjStr + "\n");
            }
            // 合计金额
            if (userAppConfigEntity.isShowHj) {
                // The per-line 合计 appears only when isShowHj is set. It always uses priceTotal,
                // even when the column above shows priceGoodsSeller.
                printerInstance.setPrinter(13, 2);
                printerInstance.setFont(0, 0, 1, 0, 0);
                printerInstance.printText("合计:" + MyJiSuan.doubleTrans(orderCar.priceTotal) + "元\n");
            }
            // 备注
            if (userAppConfigEntity.isShowNotes && !TextUtils.isEmpty(orderCar.notesContent)) {
                // Line notes print only when isShowNotes is set and notesContent is non-empty, and
                // they are reset to the default font first.
                printerInstance.setPrinter(13, 0);
                printerInstance.setFont(0, 0, 0, 0, 0);
                printerInstance.printText("备注：" + orderCar.notesContent + "\n");
            }
        }
        // 分割线
        printerInstance.setPrinter(13, 0);
        printerInstance.setFont(0, 0, 0, 0, 0);
        printerInstance.printText("------------------------------------------------\n");
        // 付款备注
        if (!TextUtils.isEmpty(order.payNotes)) {
            // The order-level payNotes print once after all lines, separately from each line's own
            // notesContent.
            printerInstance.printText("备注：" + order.payNotes + "\n");
        }
        // 支付信息
        {
            // The piece total prints only when isShowNumSum is set and at least one piece was
            // counted. The weight total gathered above is used only to choose columns and is never
            // printed here.
            if (userAppConfigEntity.isShowNumSum && totalNum > 0d) {
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                sb.append("总件数：" + MyJiSuan.doubleTrans(totalNum));
                printerInstance.setFont(0, 0, 1, 0, 0);
                printerInstance.printText(sb.append("\n").toString());
            }
            // 合计金额
            if (isShowTotal) {
                // A positive moneyOvercharge prints as 多收 and a negative one as 优惠 with the sign
                // flipped, so -5 prints the doubleTrans of 5. Zero prints neither line.
                if (order.moneyOvercharge > 0d) {
                    printerInstance.setFont(0, 0, 0, 0, 0);
                    printerInstance.printText("多收：" + MyJiSuan.doubleTrans(order.moneyOvercharge) + "元\n");
                } else if (order.moneyOvercharge < 0d) {
                    printerInstance.setFont(0, 0, 0, 0, 0);
                    printerInstance.printText("优惠：" + MyJiSuan.doubleTrans(-order.moneyOvercharge) + "元\n");
                }
                // When arrearsPay is set the history arrears are listed here and kept out of the
                // outstanding total computed below. When it is clear, they are not listed but are
                // added to that total.
                if (order.arrearsPay) {
                    printerInstance.setFont(0, 0, 0, 0, 0);
                    printerInstance.printText("历史赊欠：" + MyJiSuan.doubleTrans(order.moneyArrears) + "元\n");
                }
                printerInstance.setFont(0, 1, 1, 0, 0);
                printerInstance.printText("总计：" + MyJiSuan.doubleTrans(moneyTotal) + "元\n");
            } else {
                printerInstance.setFont(0, 1, 1, 0, 0);
                printerInstance.printText("合计：" + MyJiSuan.doubleTrans(moneyTotal) + "元\n");
            }
            // 计算欠款
            Double moneyShouldPaySQ = 0d;
            // The outstanding total starts at zero and adds moneyArrears only when arrearsPay is
            // clear. For a live unpaid order (state 1, not voided) it adds moneyActual minus
            // repayAlreadyMoney and then rounds with MyJiSuan.sswr. Example: arrears 100, actual
            // 50, already repaid 20 gives 130.
            if (!order.arrearsPay) {
                moneyShouldPaySQ += order.moneyArrears;
            }
            // Paid, repaid and voided orders add nothing of their own here, so their outstanding
            // total is at most the history arrears.
            if (!order.isNullify && order.paymentState == 1) {
                // 添加单笔欠款
                moneyShouldPaySQ = moneyShouldPaySQ + order.moneyActual - order.repayAlreadyMoney;
                // 四舍五入
                moneyShouldPaySQ = MyJiSuan.sswr(moneyShouldPaySQ);
            }
            // 截至日期欠款
            if (userAppConfigEntity.isShowZsq && moneyShouldPaySQ > 0d) {
                // Printed only when isShowZsq is on and something is owed. substring(0, 10)
                // requires createDate to have at least ten characters, and a shorter value throws
                // StringIndexOutOfBoundsException.
                printerInstance.setFont(0, 0, 0, 0, 0);
                printerInstance.printText("截止" + order.createDate.substring(0, 10) + "您在本商行\n");
                printerInstance.setFont(0, 1, 1, 0, 0);
                printerInstance.printText("总欠：" + MyJiSuan.doubleTrans(moneyShouldPaySQ) + "元\n");
            }
            printerInstance.setFont(0, 0, 0, 0, 0);
            // 未付款、已作废不打印支付方式
            if (order.isNullify) {
                // 已作废
            } else {
                // The payment mode is printed for every non-voided state except 1. A non-empty
                // paymentModeStr is printed as it is; otherwise the name is looked up from the
                // paymentMode code through PaymentMode.fromTypeName.
                switch (order.paymentState) {
                    case 1:
                        // 未付款
                        break;
                    default:
                        if (TextUtils.isEmpty(order.paymentModeStr)) {
                            printerInstance.printText("支付方式：" + PaymentMode.fromTypeName(order.paymentMode) + "\n");
                        } else {
                            printerInstance.printText("支付方式：" + order.paymentModeStr + "\n");
                        }
                        break;
                }
            }
            // The billing time is printed as the full createDate string, unlike the total-owed
            // line, which uses only its first ten characters.
            printerInstance.printText("开单时间：" + order.createDate + "\n");
            // printTimeIsCreateTime makes the print-time line repeat the order's creation time.
            // Otherwise the line shows the device's current time from DateTimeAndroidUtil.
            if (order.printTimeIsCreateTime) {
                printerInstance.printText("打印时间：" + order.createDate + "\n");
            } else {
                printerInstance.printText("打印时间：" + DateTimeAndroidUtil.getNowTime() + "\n");
            }
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The owner name is padded to 24 bytes, so the optional phone starts halfway across
            // the 48-byte line. The operator line below uses the same split with its own flag.
            sb.append(hzAddSpaceEnd("档主：" + userEntity.username, 24));
            if (userAppConfigEntity.isShowDzdh) {
                sb.append("电话：" + userEntity.mobile);
            }
            printerInstance.printText(sb.append("\n").toString());
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // This line shows the logged-in operator from userLoginEntity, while the line above
            // shows the stall owner from userEntity. Their phone numbers are switched on by the
            // separate flags isShowCzydh and isShowDzdh.
            sb.append(hzAddSpaceEnd("操作员：" + userLoginEntity.username, 24));
            if (userAppConfigEntity.isShowCzydh) {
                sb.append("电话：" + userLoginEntity.mobile);
            }
            printerInstance.printText(sb.append("\n").toString());
        }
        // 地址
        printerInstance.printText("地址：" + storeEntity.address + "\n");
        // 打印二维码
        addPrintQrCodeHint(userAppConfigEntity, printerInstance);
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 货主批次汇总单
     */
    public static void printSellerBatchNoData(
            StoreAndHeadInfoData storeAndHeadInfoData,
            SellerBatchNoDataEvent sellerBatchNoDataEvent) {
        // Returns early when no printer is set, like the other reports. The event carries both the
        // batch data and the query whose accountBookData sets the time range.
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        // All product figures in this sheet are read from the Z-suffixed totals and lists on each
        // SPLBProductData in this batch.
        SellerBatchNoData data = sellerBatchNoDataEvent.sellerBatchNoData;
        final UserData userEntity = storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        // 计算状态
        String saleStateStr = "在售";
        // Only saleState 2 maps to 售完. Every other value, including unknown ones, prints as 在售.
        switch (data.saleState) {
            case 2:
                saleStateStr = "售完";
                break;
        }
        // 在售状态
        if (!sellerBatchNoDataEvent.isPrintMX) {
            // The sale-state banner is printed only in the non-detail form. When isPrintMX is set,
            // the sheet starts directly with the optional title.
            printerInstance.setPrinter(13, 2);
            printerInstance.setFont(0, 1, 1, 0, 0);
            printerInstance.printText(saleStateStr + "\n");
        }
        // 打印抬头
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(storeEntity.printReceiptTitle + "\n");
        }
        // 计算日期
        String timeStr = "";
        // A null accountBookData leaves the time empty. A null id means all data, and an id of -1
        // prints from startDate up to the current device time. Any other id prints startDate to
        // endDate, and an empty start or end is replaced by nothing.
        AccountBookData accountBookData = sellerBatchNoDataEvent.queryBatchNoDTO.accountBookData;
        if (accountBookData != null) {
            // The null check on id must come before the comparison with -1, because that
            // comparison unboxes id.
            if (accountBookData.id == null) {
                // 全部数据
                timeStr = "全部";
            } else if (accountBookData.id == -1) {
                // 当班数据
                timeStr = (TextUtils.isEmpty(accountBookData.startDate) ? "" : accountBookData.startDate)
                        + " 至 " + DateTimeAndroidUtil.getNowTime();
            } else {
                // 交班记录，有时间
                timeStr = (TextUtils.isEmpty(accountBookData.startDate) ? "" : accountBookData.startDate)
                        + " 至 " + (TextUtils.isEmpty(accountBookData.endDate) ? "" : accountBookData.endDate);
            }
        }
        // 汇总单名称
        printerInstance.setPrinter(13, 1);
        printerInstance.setFont(0, 1, 1, 0, 0);
        // The sheet title is the store name joined with the title supplied by the event, so the
        // same layout serves whatever heading the caller passes.
        printerInstance.printText(storeEntity.name + "-" + sellerBatchNoDataEvent.title + "\n\n");
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("时间：" + timeStr + "\n");
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("货主：");
            // With isShowSeller off the seller cell is still padded to 18 spaces, so 批次 starts at
            // the same position either way.
            sb.append(hzAddSpaceEnd(userAppConfigEntity.isShowSeller ? data.sellerUsername : "", 18));
            sb.append("批次：" + data.batchNo + "\n");
            printerInstance.printText(sb.toString());
        }
        // Both forms print the product count as numOnSale plus numSoldOut. Only the non-detail
        // form adds the separate on-sale and sold-out counts.
        if (sellerBatchNoDataEvent.isPrintMX) {
            // 打印已售商品数量
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText("共计" + (data.numOnSale + data.numSoldOut) + "个商品\n");
        } else {
            // 打印已售商品数量
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText("共计" + (data.numOnSale + data.numSoldOut) + "个商品"
                    + "   " + data.numOnSale + "个在售   " + data.numSoldOut + "个售完\n");
        }
        // 统计字段
        List<SPLBProductData> productList = new ArrayList<>();
        // Keeps only products with some pieces or some weight sold. The per-product sections, the
        // run totals and the merged fee lists all work from this filtered list, while the
        // deduction and rebate sections further down read the full data.productList.
        for (SPLBProductData product : data.productList) {
            if (product.buyWarehousingNumZ > 0d || product.buyWeightZ > 0d) {
                // 有已售
            } else {
                // 已售为0，过滤
                continue;
            }
            productList.add(product);
        }
        // 附加费、按金汇总
        List<OrderCarAdditiveData> fjfList = new ArrayList<>();
        List<OrderCarDepositData> yjList = new ArrayList<>();
        // Merges additive and deposit entries from all kept products by projectName into new
        // objects, so the products' own entries are left unchanged. Example: two products that
        // each have an entry named X, worth 3 and 4, give one X entry built through jqJia. A name
        // seen for the first time is appended, so the entries keep the order in which they first
        // appear.
        for (SPLBProductData product : productList) {
            // 计算附加费
            if (product.buyAdditiveZList != null && product.buyAdditiveZList.size() > 0) {
                for (OrderCarAdditiveData item : product.buyAdditiveZList) {
                    boolean isCarryOut = false;
                    for (OrderCarAdditiveData fjf : fjfList) {
                        // The loop does not stop at the first match. This works because each name
                        // is added to the list only once, so at most one entry can match.
                        if (fjf.projectName.equals(item.projectName)) {
                            fjf.moneyTaxRateTotalZ = MyJiSuan.jqJia(fjf.moneyTaxRateTotalZ, item.moneyTaxRateTotalZ);
                            isCarryOut = true;
                        }
                    }
                    // Creates a new entry only when no existing one has this projectName. Its
                    // starting amount is copied from the product's entry.
                    if (isCarryOut == false) {
                        // 没有累计过
                        OrderCarAdditiveData fjf = new OrderCarAdditiveData();
                        fjf.projectName = item.projectName;
                        fjf.moneyTaxRateTotalZ = item.moneyTaxRateTotalZ;
                        fjfList.add(fjf);
                    }
                }
            }
            // 计算按金
            if (product.buyDepositZList != null && product.buyDepositZList.size() > 0) {
                for (OrderCarDepositData item : product.buyDepositZList) {
                    boolean isCarryOut = false;
                    for (OrderCarDepositData yj : yjList) {
                        if (yj.projectName.equals(item.projectName)) {
                            yj.depositTotalMoneyZ = MyJiSuan.jqJia(yj.depositTotalMoneyZ, item.depositTotalMoneyZ);
                            isCarryOut = true;
                        }
                    }
                    if (isCarryOut == false) {
                        // 没有累计过
                        OrderCarDepositData yj = new OrderCarDepositData();
                        yj.projectName = item.projectName;
                        yj.depositTotalMoneyZ = item.depositTotalMoneyZ;
                        yjList.add(yj);
                    }
                }
            }
        }
        // 商品明细
        printerInstance.printText("\n");
        // The run totals for the summary block are gathered from the filtered products only.
        // Products with nothing sold therefore add nothing to 总件数 or 总数量.
        double totalNum = 0d;
        double totalWeight = 0d;
        for (int i = 0; i < productList.size(); i++) {
            SPLBProductData splbProductData = productList.get(i);
            // 计算报损信息
            Double returnNumZ = 0d;
            Double returnWeightZ = 0d;
            // The loss totals add returnNum and returnWeight over supplyFrmlossList, rounding with
            // MyJiSuan.sswr after each addition. A null or empty list leaves both at zero, and the
            // loss row is then left out below.
            if (splbProductData.supplyFrmlossList != null && splbProductData.supplyFrmlossList.size() > 0) {
                for (SupplyReturnData supplyFrmloss : splbProductData.supplyFrmlossList) {
                    returnNumZ = MyJiSuan.sswr(returnNumZ + supplyFrmloss.returnNum);
                    returnWeightZ = MyJiSuan.sswr(returnWeightZ + supplyFrmloss.returnWeight);
                }
            }
            // 计算价格信息
            // 货款
            Double priceHuokuanTotal = MyJiSuan.jian(splbProductData.buyPriceGoodsZ, splbProductData.buyPriceGoodsLcZ, 2, 4);
            // 已售均价
            Double priceJunjiaNum = 0d;
            // Each average divides the goods amount from MyJiSuan.jian by the pieces sold or by
            // the weight sold, using MyJiSuan.chu. It divides only when that divisor is positive;
            // otherwise the average stays 0 and its row is not added.
            if (splbProductData.buyWarehousingNumZ > 0d) {
                priceJunjiaNum = MyJiSuan.chu(priceHuokuanTotal, splbProductData.buyWarehousingNumZ, 2, 4);
            }
            Double priceJunjiaWeight = 0d;
            if (splbProductData.buyWeightZ > 0d) {
                priceJunjiaWeight = MyJiSuan.chu(priceHuokuanTotal, splbProductData.buyWeightZ, 2, 4);
            }
            // 打印商品汇总详情
            totalNum = MyJiSuan.jqJia(totalNum, splbProductData.buyWarehousingNumZ);
            totalWeight = MyJiSuan.jqJia(totalWeight, splbProductData.buyWeightZ);
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 0, 0, 1, 0);
            // The divider carries the product's 1-based position within the filtered list, not
            // within data.productList.
            printerInstance.printText("-------------------" + "序号" + (i + 1) + "---------------------\n");
            // 拼接数据
            List<String> strings = new ArrayList<>();
            // 详情
            strings.add("商品：" + splbProductData.name);
            strings.add("规格：" + splbProductData.specs);
            // Rows are built as label and value pairs so that they print two to a line. Each
            // optional row adds exactly two strings, using a bare label or an empty string when
            // one side is zero, which keeps the later rows in their left and right cells.
            if (splbProductData.buyWarehousingNumZ != 0d || splbProductData.buyWeightZ != 0d) {
                if (splbProductData.buyWarehousingNumZ != 0d) {
                    strings.add("已售：" + MyJiSuan.doubleTrans(splbProductData.buyWarehousingNumZ) + splbProductData.warehousingUnit);
                } else {
                    strings.add("已售：");
                }
                if (splbProductData.buyWeightZ != 0d) {
                    strings.add(MyJiSuan.doubleTrans(splbProductData.buyWeightZ) + splbProductData.weightUnit);
                } else {
                    strings.add("");
                }
            }
            // The loss row is added only when some loss was recorded. Because filtered products
            // always have sales, the sold row above is always present.
            if (returnNumZ != 0d || returnWeightZ != 0d) {
                if (returnNumZ != 0d) {
                    strings.add("报损：" + MyJiSuan.doubleTrans(returnNumZ) + splbProductData.warehousingUnit);
                } else {
                    strings.add("报损：");
                }
                if (returnWeightZ != 0d) {
                    strings.add(MyJiSuan.doubleTrans(returnWeightZ) + splbProductData.weightUnit);
                } else {
                    strings.add("");
                }
            }
            // The average row is added only when at least one average is non-zero. The sold row
            // above and this row each hold a piece value in the left cell and a weight value in
            // the right.
            if (priceJunjiaNum != 0d || priceJunjiaWeight != 0d) {
                if (priceJunjiaNum != 0d) {
                    strings.add("均价：" + MyJiSuan.doubleTrans(priceJunjiaNum) + "元/" + splbProductData.warehousingUnit);
                } else {
                    strings.add("均价：");
                }
                if (priceJunjiaWeight != 0d) {
                    strings.add(MyJiSuan.doubleTrans(priceJunjiaWeight) + "元/" + splbProductData.weightUnit);
                } else {
                    strings.add("");
                }
            }
            // The goods amount is paired with an empty string, so any fee entries after it start
            // on a new line. Each fee entry then takes a single cell.
            strings.add("货款：" + MyJiSuan.doubleTrans(priceHuokuanTotal) + "元");
            strings.add("");
            // Per-product additive and deposit amounts are listed only when isPrintFjfYj is set.
            // The merged totals further down are built in every case but printed under the same
            // flag.
            if (sellerBatchNoDataEvent.isPrintFjfYj) {
                // 计算附加费
                if (splbProductData.buyAdditiveZList != null && splbProductData.buyAdditiveZList.size() > 0) {
                    for (OrderCarAdditiveData item : splbProductData.buyAdditiveZList) {
                        strings.add(item.projectName + "：" + MyJiSuan.doubleTrans(item.moneyTaxRateTotalZ) + "元");
                    }
                }
                // 计算按金
                if (splbProductData.buyDepositZList != null && splbProductData.buyDepositZList.size() > 0) {
                    for (OrderCarDepositData item : splbProductData.buyDepositZList) {
                        strings.add(item.projectName + "：" + MyJiSuan.doubleTrans(item.depositTotalMoneyZ) + "元");
                    }
                }
            }
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 0, 0);
            // Prints each string in a 24-byte cell and ends the line after every second cell or
            // after the last one. Example: seven strings break after the 2nd, 4th, 6th and 7th, so
            // an odd count still ends its line.
            for (int j = 0; j < strings.size(); j++) {
                printerInstance.printText(hzAddSpaceEnd(strings.get(j), 24));
                if ((j + 1) % 2 == 0 || j + 1 == strings.size()) {
                    // 换行
                    printerInstance.printText("\n");
                }
            }
        }
        printerInstance.setPrinter(13, 0);
        printerInstance.setFont(0, 0, 0, 0, 0);
        printerInstance.printText("------------------------------------------------\n");
        // 汇总附加费、按金
        List<String> strings = new ArrayList<>();
        // The summary lists all merged additive totals first and then the deposit totals, each in
        // the order its name was first seen.
        for (OrderCarAdditiveData fjf : fjfList) {
            strings.add(fjf.projectName + "：" + MyJiSuan.doubleTrans(fjf.moneyTaxRateTotalZ) + "元");
        }
        for (OrderCarDepositData yj : yjList) {
            strings.add(yj.projectName + "：" + MyJiSuan.doubleTrans(yj.depositTotalMoneyZ) + "元");
        }
        // 判断类型
        if (sellerBatchNoDataEvent.isPrintMX) {
            // Detail form: the piece and weight totals, the optional fee list and the goods total
            // come first. The deduction, rebate and expense sections follow, each only when its
            // amount is positive.
            printerInstance.setFont(0, 0, 0, 1, 0);
            printerInstance.printText("----------------------汇总----------------------\n");
            {
                printerInstance.setFont(0, 0, 1, 0, 0);
                // 总件数
                printerInstance.printText(hzAddSpaceEnd("总件数：" + MyJiSuan.doubleTrans(totalNum), 24));
                // 总数量
                printerInstance.printText("总数量：" + MyJiSuan.doubleTrans(totalWeight) + "\n");
            }
            if (sellerBatchNoDataEvent.isPrintFjfYj) {
                // 附加费、押金
                for (int i = 0; i < strings.size(); i++) {
                    // Here a line ends only after every second cell. With an odd number of entries
                    // the last one is not followed by a newline, so the 总货款 text printed next
                    // continues on the same line.
                    String str = strings.get(i);
                    printerInstance.printText(hzAddSpaceEnd(str, 24));
                    if ((i + 1) % 2 == 0) {
                        // 换行
                        printerInstance.printText("\n");
                    }
                }
            }
            // 总货款
            printerInstance.printText("总货款：" + MyJiSuan.doubleTrans(data.moneyZhk) + "元\n");
            // 计算扣点
            if (data.moneyKd > 0d) {
                // Deduction lines come from the unfiltered data.productList and are printed for
                // each product whose kdMoneyTaxRateTotal is non-null and positive. The total is
                // taken from data.moneyKd, not summed from these lines.
                printerInstance.setFont(0, 0, 0, 1, 0);
                printerInstance.printText("--------------------扣点明细--------------------\n");
                printerInstance.setFont(0, 0, 1, 0, 0);
                // The rebate loop below follows the same pattern, using flMoneyTaxRateTotal and
                // data.moneyFl.
                for (SPLBProductData splbProductData : data.productList) {
                    if (splbProductData.kdMoneyTaxRateTotal != null && splbProductData.kdMoneyTaxRateTotal > 0) {
                        printerInstance.printText(splbProductData.name + "扣点：" + MyJiSuan.doubleTrans(splbProductData.kdMoneyTaxRateTotal) + "元\n");
                    }
                }
                printerInstance.printText("总扣点：" + MyJiSuan.doubleTrans(data.moneyKd) + "元\n");
            }
            // 计算返利
            if (data.moneyFl > 0d) {
                printerInstance.setFont(0, 0, 0, 1, 0);
                printerInstance.printText("--------------------返利明细--------------------\n");
                printerInstance.setFont(0, 0, 1, 0, 0);
                for (SPLBProductData splbProductData : data.productList) {
                    if (splbProductData.flMoneyTaxRateTotal != null && splbProductData.flMoneyTaxRateTotal > 0) {
                        printerInstance.printText(splbProductData.name + "返利：" + MyJiSuan.doubleTrans(splbProductData.flMoneyTaxRateTotal) + "元\n");
                    }
                }
                printerInstance.printText("总返利：" + MyJiSuan.doubleTrans(data.moneyFl) + "元\n");
            }
            // 支出信息
            if (data.moneyZzc > 0d) {
                printerInstance.setFont(0, 0, 0, 1, 0);
                printerInstance.printText("--------------------支出明细--------------------\n");
                printerInstance.setFont(0, 0, 1, 0, 0);
                // Expense lines come from data.zcList, which may be null or empty. The 合计 line
                // prints data.moneyZzc whether or not any lines were listed.
                if (data.zcList != null && data.zcList.size() > 0) {
                    for (TbProductBatchZcBean.TbProductBatchZcData item : data.zcList) {
                        printerInstance.printText(item.purpose + "：" + MyJiSuan.doubleTrans(item.money) + "元\n");
                    }
                }
                printerInstance.printText("合计：" + MyJiSuan.doubleTrans(data.moneyZzc) + "元\n");
            }
        } else {
            // Compact form: the goods total and the expense total each fill a 24-byte left cell.
            // Rebate and deduction are appended on the right only when positive, while the expense
            // total prints even when it is zero.
            printerInstance.setFont(0, 0, 1, 0, 0);
            // 总货款、返利
            String str = hzAddSpaceEnd("总货款：" + MyJiSuan.doubleTrans(data.moneyZhk) + "元", 24)
                    + (data.moneyFl > 0d ? ("返利：" + MyJiSuan.doubleTrans(data.moneyFl) + "元") : "") + "\n"
                    // 总支出、扣点
                    + hzAddSpaceEnd("总支出：" + MyJiSuan.doubleTrans(data.moneyZzc) + "元", 24)
                    + (data.moneyKd > 0d ? ("扣点：" + MyJiSuan.doubleTrans(data.moneyKd) + "元") : "") + "\n";
            // Both summary lines go to the printer in a single printText call, and each ends with
            // its own newline.
            printerInstance.printText(str);
            if (sellerBatchNoDataEvent.isPrintFjfYj) {
                // 附加费、押金
                for (int i = 0; i < strings.size(); i++) {
                    // The fee entries here use the same two-per-line rule that ends lines only
                    // after even positions. An odd count leaves the last cell open before the
                    // piece and weight totals line.
                    String str2 = strings.get(i);
                    printerInstance.setFont(0, 0, 1, 0, 0);
                    printerInstance.printText(hzAddSpaceEnd(str2, 24));
                    if ((i + 1) % 2 == 0) {
                        // 换行
                        printerInstance.printText("\n");
                    }
                }
            }
            // 总件数、总数量
            str = hzAddSpaceEnd("总件数：" + MyJiSuan.doubleTrans(totalNum), 24)
                    + "总数量：" + MyJiSuan.doubleTrans(totalWeight) + "\n";
            // In both forms the piece and weight totals come from the filtered products gathered
            // in the detail loop.
            printerInstance.printText(str);
        }
        // 应结金额
        printerInstance.setFont(0, 0, 0, 0, 0);
        printerInstance.printText("------------------------------------------------\n");
        printerInstance.setFont(0, 1, 1, 0, 0);
        // The payable figure is printed straight from data.moneyYj and is not computed from the
        // amounts shown above.
        printerInstance.printText("应结：" + MyJiSuan.doubleTrans(data.moneyYj) + "元\n\n");
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("操作员：" + userLoginEntity.username + "\n");
            sb.append("打印时间：" + DateTimeAndroidUtil.getNowTime() + "\n");
            // The trailing empty lines leave room for a handwritten note and signature before the
            // QR code, the hint and the cut.
            sb.append("备注签名区域：\n\n\n\n\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印二维码
        addPrintQrCodeHint(userAppConfigEntity, printerInstance);
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 商品汇总单
     */
    public static void printSellerBatchNoDataDetail(
            StoreAndHeadInfoData storeAndHeadInfoData,
            SellerBatchNoDataPrintEvent sellerBatchNoDataPrintEvent) {
        // Prints one product of a batch. Apart from the batch's seller and batch number, every
        // figure comes from the product picked by the event's position.
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        SellerBatchNoData data = sellerBatchNoDataPrintEvent.sellerBatchNoData;
        // sellerBatchNoDataPosition indexes data.productList directly, with no sold-quantity
        // filter. An out-of-range position throws from get.
        SPLBProductData product = data.productList.get(sellerBatchNoDataPrintEvent.sellerBatchNoDataPosition);
        final UserData userEntity = storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        // 计算状态
        String saleStateStr = "在售";
        // As on the batch sheet, only saleState 2 reads 售完, but here it is the product's own state
        // rather than the batch's.
        switch (product.saleState) {
            case 2:
                saleStateStr = "售完";
                break;
        }
        // 计算报损信息
        Double returnNumZ = 0d;
        Double returnWeightZ = 0d;
        // Loss totals are summed with rounding after each addition, as on the batch sheet, and are
        // zero when the list is null or empty.
        if (product.supplyFrmlossList != null && product.supplyFrmlossList.size() > 0) {
            for (SupplyReturnData supplyFrmloss : product.supplyFrmlossList) {
                returnNumZ = MyJiSuan.sswr(returnNumZ + supplyFrmloss.returnNum);
                returnWeightZ = MyJiSuan.sswr(returnWeightZ + supplyFrmloss.returnWeight);
            }
        }
        // 计算价格信息
        // 货款
        Double priceHuokuanTotal = MyJiSuan.jian(product.buyPriceGoodsZ, product.buyPriceGoodsLcZ, 2, 4);
        // 已售均价
        Double priceJunjiaNum = 0d;
        // Each average divides by the pieces or the weight only when that divisor is positive, so
        // a product with no sales prints zero averages.
        if (product.buyWarehousingNumZ > 0d) {
            priceJunjiaNum = MyJiSuan.chu(priceHuokuanTotal, product.buyWarehousingNumZ, 2, 4);
        }
        Double priceJunjiaWeight = 0d;
        if (product.buyWeightZ > 0d) {
            priceJunjiaWeight = MyJiSuan.chu(priceHuokuanTotal, product.buyWeightZ, 2, 4);
        }
        // 在售状态
        printerInstance.setPrinter(13, 2);
        // The state banner prints unconditionally here, followed by a blank line.
        printerInstance.setFont(0, 1, 1, 0, 0);
        printerInstance.printText(saleStateStr + "\n\n");
        // 打印抬头
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(storeEntity.printReceiptTitle + "\n");
        }
        // 汇总单名称
        printerInstance.setPrinter(13, 1);
        printerInstance.setFont(0, 1, 1, 0, 0);
        printerInstance.printText(storeEntity.name + "-商品汇总单\n\n");
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("货主：");
            sb.append(hzAddSpaceEnd(userAppConfigEntity.isShowSeller ? data.sellerUsername : "", 18));
            sb.append("批次：" + data.batchNo + "\n");
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 分割线
        printerInstance.setFont(0, 0, 0, 0, 0);
        printerInstance.printText("------------------------------------------------\n");
        // 打印商品汇总详情
        List<String> strings = new ArrayList<>();
        // 详情
        strings.add("商品：" + product.name);
        strings.add("规格：" + product.specs);
        // Unlike the batch sheet, every row is added without conditions, so zero quantities,
        // losses and averages print as values instead of being hidden. The fixed part is twelve
        // strings, which fill six full lines.
        strings.add("已售：" + MyJiSuan.doubleTrans(product.buyWarehousingNumZ) + product.warehousingUnit);
        strings.add(MyJiSuan.doubleTrans(product.buyWeightZ) + product.weightUnit);
        strings.add("报损：" + MyJiSuan.doubleTrans(returnNumZ) + product.warehousingUnit);
        strings.add(MyJiSuan.doubleTrans(returnWeightZ) + product.weightUnit);
        // The price range uses the minimum and maximum seller prices and always shows them per
        // weight unit.
        strings.add("售价：" + MyJiSuan.doubleTrans(product.buyPriceSellerMin) + "~" + MyJiSuan.doubleTrans(product.buyPriceSellerMax)
                + "元/" + product.weightUnit);
        strings.add("");
        strings.add("均价：" + MyJiSuan.doubleTrans(priceJunjiaNum) + "元/" + product.warehousingUnit);
        strings.add(MyJiSuan.doubleTrans(priceJunjiaWeight) + "元/" + product.weightUnit);
        strings.add("货款：" + MyJiSuan.doubleTrans(priceHuokuanTotal) + "元");
        strings.add("");
        // Fee entries come after the fixed rows, one per cell, only when isPrintFjfYj is set.
        if (sellerBatchNoDataPrintEvent.isPrintFjfYj) {
            // 计算附加费
            if (product.buyAdditiveZList != null && product.buyAdditiveZList.size() > 0) {
                for (OrderCarAdditiveData item : product.buyAdditiveZList) {
                    strings.add(item.projectName + "：" + MyJiSuan.doubleTrans(item.moneyTaxRateTotalZ) + "元");
                }
            }
            // 计算按金
            if (product.buyDepositZList != null && product.buyDepositZList.size() > 0) {
                for (OrderCarDepositData item : product.buyDepositZList) {
                    strings.add(item.projectName + "：" + MyJiSuan.doubleTrans(item.depositTotalMoneyZ) + "元");
                }
            }
        }
        printerInstance.setFont(0, 0, 1, 0, 0);
        // The same two-cells-per-line rule applies, with a final newline when the count is odd.
        for (int i = 0; i < strings.size(); i++) {
            printerInstance.printText(hzAddSpaceEnd(strings.get(i), 24));
            if ((i + 1) % 2 == 0 || i + 1 == strings.size()) {
                // 换行
                printerInstance.printText("\n");
            }
        }
        printerInstance.setFont(0, 0, 0, 0, 0);
        printerInstance.printText("------------------------------------------------\n");
        // 判断类型
        if (sellerBatchNoDataPrintEvent.isPrintFjfYj) {
            // The same isPrintFjfYj flag that controls the fee rows chooses the printed total:
            // buyPriceTotalZ when fees were listed and buyPriceGoodsZ when they were not.
            printerInstance.setFont(0, 0, 1, 0, 0);
            // 合计金额
            printerInstance.printText("合计：" + MyJiSuan.doubleTrans(product.buyPriceTotalZ) + "元\n");
        } else {
            printerInstance.setFont(0, 0, 1, 0, 0);
            // 货款
            printerInstance.printText("合计：" + MyJiSuan.doubleTrans(product.buyPriceGoodsZ) + "元\n");
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The footer names the logged-in operator and the current device time, followed by
            // space for a signature.
            sb.append("操作员：" + userLoginEntity.username + "\n");
            sb.append("打印时间：" + DateTimeAndroidUtil.getNowTime() + "\n");
            sb.append("备注签名区域：\n\n\n\n\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印二维码
        addPrintQrCodeHint(userAppConfigEntity, printerInstance);
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 商品明细
     */
    public static void printProductDetail(
            StoreAndHeadInfoData storeAndHeadInfoData,
            ProductDetailPrintEvent productDetailPrintEvent) {
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        SellerBatchNoData data = productDetailPrintEvent.sellerBatchNoData;
        // Reads the product at sellerBatchNoDataPosition from the event's batch, while the rows
        // printed below come from the event's separate orderCarDataList.
        SPLBProductData product = productDetailPrintEvent.sellerBatchNoData.productList.get(productDetailPrintEvent.sellerBatchNoDataPosition);
        final UserData userEntity = storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        // 计算状态
        String saleStateStr = "在售";
        switch (product.saleState) {
            case 2:
                saleStateStr = "售完";
                break;
        }
        // 在售状态
        printerInstance.setPrinter(13, 2);
        printerInstance.setFont(0, 1, 1, 0, 0);
        printerInstance.printText(saleStateStr + "\n\n");
        // 打印抬头
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(storeEntity.printReceiptTitle + "\n");
        }
        // 明细单名称
        printerInstance.setPrinter(13, 1);
        printerInstance.setFont(0, 1, 1, 0, 0);
        printerInstance.printText(storeEntity.name + "-商品明细单\n\n");
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("货主：");
            // The header packs seller/batch and product/specs into two lines, with 18-byte left
            // cells after the 6-byte labels.
            sb.append(hzAddSpaceEnd(userAppConfigEntity.isShowSeller ? data.sellerUsername : "", 18));
            sb.append("批次：" + data.batchNo + "\n");
            sb.append("商品：");
            sb.append(hzAddSpaceEnd(product.name, 18));
            sb.append("规格：" + product.specs + "\n");
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 分割线
        printerInstance.setFont(0, 0, 0, 0, 0);
        printerInstance.printText("------------------------------------------------\n");
        // 商品表头
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The table columns are 6+8+8+8+10+8 bytes, exactly the 48-byte width of the dash
            // rule, so any cell wider than its column shifts the rest of that row.
            sb.append(hzAddSpaceEnd("单号", 6));
            sb.append(hzAddSpaceEnd("买家名称", 8));
            sb.append(hzAddSpaceEnd("数量", 8));
            sb.append(hzAddSpaceEnd("件数", 8));
            sb.append(hzAddSpaceEnd("价格", 10));
            sb.append(hzAddSpaceEnd("货款", 8));
            printerInstance.printText(sb.append("\n").toString());
        }
        // 分割线
        printerInstance.printText("------------------------------------------------\n");
        // 打印商品列表
        for (int i = 0; i < productDetailPrintEvent.orderCarDataList.size(); i++) {
            // Each entry of orderCarDataList prints one table row and then a second line with its
            // date and creator.
            OrderCarData orderCarData = productDetailPrintEvent.orderCarDataList.get(i);
            // 计算单价
            String price = MyJiSuan.doubleTrans(orderCarData.buyPrice) + "元/";
            // Here 元 comes before the unit and stays on the bare price when units are hidden. The
            // hide-price rule and the (包) suffix work as on the voucher.
            if (orderCarData.buyIsWhole == 1) {
                price = price + orderCarData.buyWeightUnit;
            } else if (orderCarData.buyIsWhole == 2) {
                price = price + orderCarData.buyWarehousingUnit;
            }
            if (!userAppConfigEntity.isShowPriceUnit) {
                // 不显示单位
                price = MyJiSuan.doubleTrans(orderCarData.buyPrice) + "元";
            }
            if (!userAppConfigEntity.isShowPrice) {
                // 不显示价格
                price = "";
            }
            if (orderCarData.isContainFee) {
                // 含费用
                price = price + "(包)";
            }
            // 打印商品信息
            {
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                // The order column uses the number built by MyJiSuan.generateNo from dhProduct.
                sb.append(hzAddSpaceEnd(MyJiSuan.generateNo(orderCarData.dhProduct), 6));
                sb.append(hzAddSpaceEnd(orderCarData.buyerUsername, 8));
                sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyWeight) + orderCarData.buyWeightUnit, 8));
                sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum) + orderCarData.buyWarehousingUnit, 8));
                sb.append(hzAddSpaceEnd(price, 10));
                // Each row's goods amount is priceGoods minus priceGoodsLc, rounded by
                // MyJiSuan.sswr, and is followed by 元.
                sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(MyJiSuan.sswr(orderCarData.priceGoods - orderCarData.priceGoodsLc)) + "元", 8));
                printerInstance.setPrinter(13, 0);
                printerInstance.setFont(0, 0, 1, 0, 0);
                printerInstance.printText(sb.append("\n").toString());
            }
            // 打印日期、开单人
            printerInstance.setPrinter(13, 2);
            printerInstance.setFont(0, 0, 0, 0, 0);
            // The date and creator line is printed after setPrinter with the second argument 2,
            // the same call used before trailing lines in the other reports.
            printerInstance.printText(orderCarData.createDate + " " + orderCarData.createUserName + "\n");
        }
        // 计算均价信息
        // 货款
        Double priceHuokuanTotal = MyJiSuan.sswr(product.buyPriceGoodsZ - product.buyPriceGoodsLcZ);
        // 已售均价
        Double priceJunjiaNum = 0d;
        // Here the product-level goods amount is the plain difference of the two Z totals, rounded
        // with sswr. The averages use the same positive-divisor guard as the summary sheets.
        if (product.buyWarehousingNumZ > 0d) {
            priceJunjiaNum = MyJiSuan.chu(priceHuokuanTotal, product.buyWarehousingNumZ, 2, 4);
        }
        Double priceJunjiaWeight = 0d;
        if (product.buyWeightZ > 0d) {
            priceJunjiaWeight = MyJiSuan.chu(priceHuokuanTotal, product.buyWeightZ, 2, 4);
        }
        // 汇总数据
        printerInstance.setPrinter(13, 0);
        printerInstance.setFont(0, 0, 0, 0, 0);
        printerInstance.printText("------------------------------------------------\n");
        {
            printerInstance.setFont(0, 0, 1, 0, 0);
            // 均价
            StringBuilder sb = new StringBuilder();
            sb.append("均价：");
            // Each average is padded to 21 bytes after the 6-byte 均价： label, filling 48 bytes. 总数量
            // and 总件数 then share the next line in 24-byte halves.
            sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(priceJunjiaNum) + "元/" + product.warehousingUnit, 21));
            sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(priceJunjiaWeight) + "元/" + product.weightUnit, 21));
            sb.append("\n");
            // 总数量
            sb.append(hzAddSpaceEnd("总数量：" + MyJiSuan.doubleTrans(product.buyWeightZ) + product.weightUnit, 24));
            // 总件数
            sb.append("总件数：" + MyJiSuan.doubleTrans(product.buyWarehousingNumZ) + product.warehousingUnit);
            // 总货款
            sb.append("\n");
            // The total goods amount repeats the rounded difference used for the averages, not a
            // sum of the rows printed above.
            sb.append("总货款：" + MyJiSuan.doubleTrans(priceHuokuanTotal) + "元\n");
            printerInstance.printText(sb.toString());
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("操作员：" + userLoginEntity.username + "\n");
            sb.append("打印时间：" + DateTimeAndroidUtil.getNowTime() + "\n");
            sb.append("备注签名区域：\n\n\n\n\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印二维码
        addPrintQrCodeHint(userAppConfigEntity, printerInstance);
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 打印班次交账单
     */
    public static void printPrintAccountBookData(
            StoreAndHeadInfoData storeAndHeadInfoData,
            AccountBookDataPrintEvent accountBookDataPrintEvent) {
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        final UserData userEntity = storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        // Every figure on this statement is read from this single AccountBookData, and nothing is
        // added up from lists here.
        AccountBookData accountBookData = accountBookDataPrintEvent.accountBookData;
        // 打印抬头
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(storeEntity.printReceiptTitle + "\n");
        }
        // 交班单名称
        printerInstance.setPrinter(13, 1);
        printerInstance.setFont(0, 1, 1, 0, 0);
        printerInstance.printText(storeEntity.name + "-班次交账单" + "\n\n");
        // 交班基础信息
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // endDate is printed as it is. An empty startDate prints a dash, and classUserInfo
            // must be present because its username and mobile are read directly.
            sb.append("交账日期:" + accountBookData.endDate + "\n");
            // The previous hand-over time is startDate, so the statement covers the span from
            // startDate to endDate.
            sb.append("上次交账:" + (TextUtils.isEmpty(accountBookData.startDate) ? "-" : accountBookData.startDate) + "\n");
            // The on-duty user's name and mobile are separated by three spaces on one line.
            sb.append("当班人员:" + accountBookData.classUserInfo.username + "   " + accountBookData.classUserInfo.mobile + "\n");
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 账目统计
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("-------------------账目统计--------------------\n");
            printerInstance.setFont(0, 0, 0, 1, 0);
            printerInstance.printText(sb.toString());
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("当班开单：");
            // 当班开单： takes 10 GBK bytes and the count is padded to 19, so the amount starts at byte
            // 29. billMoney is appended raw, without doubleTrans.
            sb.append(hzAddSpaceEnd(accountBookData.billNum + "单", 19));
            // Because billMoney skips doubleTrans, its printed format may differ from the other
            // amounts on this sheet.
            sb.append(accountBookData.billMoney + "元\n");
            sb.append(hzAddSpaceEnd("总件数：" + MyJiSuan.doubleTrans(accountBookData.buyWarehousingNumSum), 24));
            sb.append("总数量：" + MyJiSuan.doubleTrans(accountBookData.buyWeightSum) + "\n");
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // Extra statistics rows are printed as name, value1 padded to 19 bytes, then value2. The
        // position of value2 shifts with the width of each name.
        if (accountBookData.zmtjDataList != null && accountBookData.zmtjDataList.size() > 0) {
            for (ZMTJData zm : accountBookData.zmtjDataList) {
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                sb.append(zm.name + "：");
                // value1 is padded as a string and must therefore be non-null.
                sb.append(hzAddSpaceEnd(zm.value1, 19));
                sb.append(zm.value2 + "\n");
                printerInstance.printText(sb.toString());
            }
        }
        // 收款还款统计
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("------------------收赊还统计-------------------\n");
            printerInstance.setFont(0, 0, 0, 1, 0);
            printerInstance.printText(sb.toString());
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The collection, credit and repayment lines are each printed only when their count is
            // positive. The repayment line also carries the 当班优惠 discount line, so a discount is
            // shown only when the repayment count is positive.
            sb.append(accountBookData.collectionNum > 0 ? ("当班收款：" + hzAddSpaceEnd(accountBookData.collectionNum + "单", 19)
                    + MyJiSuan.doubleTrans(accountBookData.collectionMoney) + "元\n") : "");
            sb.append(accountBookData.creditNum > 0 ? ("当班赊帐：" + hzAddSpaceEnd(accountBookData.creditNum + "单", 19)
                    + MyJiSuan.doubleTrans(accountBookData.creditMoney) + "元\n") : "");
            // The discount amount repaymentPreMoney has no count of its own and no separate
            // condition.
            sb.append(accountBookData.repaymentNum > 0 ? ("当班还款：" + hzAddSpaceEnd(accountBookData.repaymentNum + "单", 19)
                    + MyJiSuan.doubleTrans(accountBookData.repaymentMoney) + "元\n"
                    + "当班优惠：" + MyJiSuan.doubleTrans(accountBookData.repaymentPreMoney) + "元\n") : "");
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 货款结算支出
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("-----------------货款结算支出------------------\n");
            printerInstance.setFont(0, 0, 0, 1, 0);
            printerInstance.printText(sb.toString());
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // Settlement and expense lines follow the same rule: each appears only when its count
            // is positive, and expenses are counted in 笔 instead of 单.
            sb.append(accountBookData.settlementNum > 0 ? ("当班结算：" + hzAddSpaceEnd(accountBookData.settlementNum + "单", 19)
                    + MyJiSuan.doubleTrans(accountBookData.settlementMoney) + "元\n") : "");
            sb.append(accountBookData.expendNum > 0 ? ("当班支出：" + hzAddSpaceEnd(accountBookData.expendNum + "笔", 19)
                    + MyJiSuan.doubleTrans(accountBookData.expendMoney) + "元\n") : "");
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 单据统计
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("-------------------单据统计--------------------\n");
            printerInstance.setFont(0, 0, 0, 1, 0);
            printerInstance.printText(sb.toString());
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // Edits and voided bills share one line, and new and returning customers share the
            // next, each pair split at 24 bytes.
            sb.append(hzAddSpaceEnd("当班修改：" + (accountBookData.modifyNum) + "笔", 24));
            sb.append("当班作废：" + (accountBookData.cancelNum) + "单\n");
            sb.append(hzAddSpaceEnd("新增客户：" + (accountBookData.newCustomerOrderNum) + "人", 24));
            sb.append("老客户：" + (accountBookData.oldCustomerOrderNum) + "人\n");
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 交账明细
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("-------------------交账明细--------------------\n");
            printerInstance.setFont(0, 0, 0, 1, 0);
            printerInstance.printText(sb.toString());
        }
        {
            printerInstance.setFont(0, 0, 0, 0, 0);
            // The formula label is printed in the default font above the line of figures.
            printerInstance.printText("当班收款 + 当班还款 - 当班支出\n");
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // Prints collectionMoney + repaymentMoney - expendMoney - settlementMoney as text
            // only. No arithmetic happens here, and the 实收 figure below is read from
            // netReceiptsMoney.
            sb.append(MyJiSuan.doubleTrans(accountBookData.collectionMoney) + " + ");
            sb.append(MyJiSuan.doubleTrans(accountBookData.repaymentMoney) + " - ");
            sb.append(MyJiSuan.doubleTrans(accountBookData.expendMoney) + " - ");
            sb.append(MyJiSuan.doubleTrans(accountBookData.settlementMoney) + "\n");
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 计算支付方式
        String paymentMode = "";
        // Builds the payment breakdown from five channel amounts, appending each only when it is
        // non-zero, in a fixed order and each ending with a semicolon. If all five are zero the
        // breakdown line is just indentation.
        if (Double.valueOf(accountBookData.moneyCash) != 0d) {
            paymentMode += "现金：" + MyJiSuan.doubleTrans(accountBookData.moneyCash) + "元;";
        }
        if (Double.valueOf(accountBookData.moneyWechat) != 0d) {
            paymentMode += "微信：" + MyJiSuan.doubleTrans(accountBookData.moneyWechat) + "元;";
        }
        if (Double.valueOf(accountBookData.moneyAlipay) != 0d) {
            paymentMode += "支付宝：" + MyJiSuan.doubleTrans(accountBookData.moneyAlipay) + "元;";
        }
        if (Double.valueOf(accountBookData.moneyUnion) != 0d) {
            paymentMode += "银联：" + MyJiSuan.doubleTrans(accountBookData.moneyUnion) + "元;";
        }
        if (Double.valueOf(accountBookData.moneyQita) != 0d) {
            paymentMode += "其他：" + MyJiSuan.doubleTrans(accountBookData.moneyQita) + "元;";
        }
        // 当班实收
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The net receipts figure is read from netReceiptsMoney rather than from the breakdown
            // built above.
            sb.append("当班实收：" + MyJiSuan.doubleTrans(accountBookData.netReceiptsMoney) + "元\n");
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 支付方式
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The breakdown is indented by hzAddSpaceEnd("", 10). An empty string is 0 bytes, so
            // it gets ten spaces, the same byte width as the 当班实收： label above.
            sb.append(hzAddSpaceEnd("", 10) + paymentMode + "\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // Additive items appear under a 无需上缴 heading only when the list is non-empty. Each item is
        // printed on its own line with its name and amount.
        if (accountBookData.additiveList != null && accountBookData.additiveList.size() > 0) {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("无需上缴>\n");
            printerInstance.printText(sb.toString());
            for (AccountBookListBean.AccountBookAdditiveData item : accountBookData.additiveList) {
                // 拼接数据
                sb = new StringBuilder();
                sb.append(item.additiveName + "：" + MyJiSuan.doubleTrans(item.additiveMoney) + "元\n");
                printerInstance.printText(sb.toString());
            }
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("************************************************\n\n");
            printerInstance.printText(sb.toString());
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The paid-in amount is read from paidInMoney and printed after the star rule as the
            // closing figure.
            sb.append("当班实缴：" + MyJiSuan.doubleTrans(accountBookData.paidInMoney) + "元\n");
            printerInstance.setFont(0, 1, 1, 1, 0);
            printerInstance.printText(sb.toString());
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("操作员：" + userLoginEntity.username + "\n");
            sb.append("电话：" + userLoginEntity.mobile + "\n");
            sb.append("地址：" + storeEntity.address + "\n");
            sb.append("打印时间：" + DateTimeAndroidUtil.getNowTime() + "\n");
            // The footer lists the operator, phone, store address and print time, then leaves
            // blank lines for a signature.
            sb.append("签名区域：\n\n\n\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印二维码
        addPrintQrCodeHint(userAppConfigEntity, printerInstance);
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 赊欠对账单
     */
    public static void printSQOrder(OrderPrintSQBean.OrderPrintSQData orderPrintSQData) {
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        // Unlike the event-driven reports, the header bundle and the buyer come from the statement
        // bean itself. buyerInfo must be set, because its username is read directly.
        final UserData userEntity = orderPrintSQData.storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = orderPrintSQData.storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = orderPrintSQData.storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = orderPrintSQData.storeAndHeadInfoData.userAppConfigEntity;
        // This method prints no receipt title; the sheet begins with the store name line.
        final UserData buyerEntity = orderPrintSQData.buyerInfo;
        // 打印门店名称
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append(storeEntity.name + "-赊欠对账单" + "\n\n");
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 1, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印买家、时间
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("买家：" + buyerEntity.username + "\n");
            // Both ends of the range are cut to their first ten characters, so sqStartTime and
            // sqEndTime must each be at least that long.
            sb.append("起止时间：" + orderPrintSQData.sqStartTime.substring(0, 10) + " 至 " + orderPrintSQData.sqEndTime.substring(0, 10) + "\n\n");
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 分割线
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("------------------------------------------------\n");
            // Four 12-byte columns make up the 48-byte width between the two dash rules.
            sb.append(hzAddSpaceEnd("日期", 12));
            sb.append(hzAddSpaceEnd("单号", 12));
            sb.append(hzAddSpaceEnd("数量", 12));
            sb.append(hzAddSpaceEnd("金额", 12) + "\n");
            sb.append("------------------------------------------------\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 遍历打印
        printerInstance.setFont(0, 0, 1, 0, 0);
        // One row is printed per credit order, in the order the bean lists them.
        for (OrderData order : orderPrintSQData.orderList) {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The date cell takes characters 5 through 9 of createDate, so createDate needs at
            // least ten characters. The order cell prints dhBuyer as it is, not through
            // generateNo.
            sb.append(hzAddSpaceEnd(order.createDate.substring(5, 10), 12));
            sb.append(hzAddSpaceEnd(order.dhBuyer + "", 12));
            // The quantity column shows how many lines the order has, not its pieces or weight.
            sb.append(hzAddSpaceEnd(order.orderCarList.size() + "", 12));
            sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(order.moneyActual), 12) + "\n");
            printerInstance.printText(sb.toString());
        }
        printerInstance.printText("\n");
        // 打印总计分割线
        printerInstance.setFont(0, 0, 0, 1, 0);
        printerInstance.printText("======================总计======================\n");
        // 打印总计数据
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The piece total runs over every line of every order, but only when isShowNumSum is
            // set.
            if (userAppConfigEntity.isShowNumSum) {
                double totalNum = 0d;
                for (OrderData order : orderPrintSQData.orderList) {
                    for (OrderCarData orderCarData : order.orderCarList) {
                        totalNum = MyJiSuan.jqJia(totalNum, orderCarData.buyWarehousingNum);
                    }
                }
                sb.append("总  件  数：" + MyJiSuan.doubleTrans(totalNum) + "\n");
            }
            // 赊欠单数 counts the orders listed. The three amounts are the bean's precomputed
            // moneyOrderSum, moneyYiFuSum and moneySheQianSum, not sums of the rows above.
            sb.append("赊欠单数：" + orderPrintSQData.orderList.size() + "\n");
            sb.append("采购金额：" + MyJiSuan.doubleTrans(orderPrintSQData.moneyOrderSum) + "元\n");
            // The full-width spaces pad 已付 and 赊欠 to four characters, the same eight GBK bytes as
            // 采购金额, so the colons line up.
            sb.append("已　　付：" + MyJiSuan.doubleTrans(orderPrintSQData.moneyYiFuSum) + "元\n");
            sb.append("赊　　欠：" + MyJiSuan.doubleTrans(orderPrintSQData.moneySheQianSum) + "元\n");
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        printerInstance.printText("\n");
        // 操作人员、打印时间
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The operator's name and mobile share one line, separated by two spaces.
            sb.append("操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile + "\n");
            sb.append("打印时间：" + DateTimeAndroidUtil.getNowTime() + "\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        printerInstance.printText("\n");
        // 打印二维码
        addPrintQrCodeHint(userAppConfigEntity, printerInstance);
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 赊欠明细对账单
     */
    public static void printSQOrderDetail(OrderPrintSQBean.OrderPrintSQData orderPrintSQData) {
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        final UserData userEntity = orderPrintSQData.storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = orderPrintSQData.storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = orderPrintSQData.storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = orderPrintSQData.storeAndHeadInfoData.userAppConfigEntity;
        final UserData buyerEntity = orderPrintSQData.buyerInfo;
        // 打印门店名称
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append(storeEntity.name + "-赊欠明细对账单" + "\n\n");
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 1, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印买家、时间
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("买家：" + buyerEntity.username + "\n");
            sb.append("起止时间：" + orderPrintSQData.sqStartTime.substring(0, 10) + " 至 " + orderPrintSQData.sqEndTime.substring(0, 10) + "\n\n");
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 遍历打印
        for (OrderData order : orderPrintSQData.orderList) {
            // 清单分割线
            {
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                // Each order gets a banner with the first 16 characters of createDate and its
                // dhBuyer number, so createDate must have at least 16 characters.
                sb.append("======== " + order.createDate.substring(0, 16) + " 票号:" + order.dhBuyer + " ========\n");
                printerInstance.setPrinter(13, 1);
                printerInstance.setFont(0, 0, 0, 0, 0);
                printerInstance.printText(sb.toString());
            }
            {
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                // The header columns are 12+14+6+8+8 bytes, which makes 48.
                sb.append(hzAddSpaceEnd("品名", 12));
                sb.append(hzAddSpaceEnd("采购量", 14));
                sb.append(hzAddSpaceEnd("单价", 6));
                sb.append(hzAddSpaceEnd("其他", 8));
                sb.append(hzAddSpaceEnd("小计", 8) + "\n");
                printerInstance.setPrinter(13, 0);
                printerInstance.printText(sb.toString());
            }
            // 明细数据
            for (int i = 0; i < order.orderCarList.size(); i++) {
                // The lines are numbered from 1 within each order, so numbering starts again for
                // every banner.
                OrderCarData orderCarData = order.orderCarList.get(i);
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                // The quantity cell shows pieces and their unit, followed by the weight and its
                // unit in parentheses.
                sb.append(hzAddSpaceEnd((i + 1) + "." + orderCarData.productName, 12));
                sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum) + orderCarData.buyWarehousingUnit
                        + "(" + MyJiSuan.doubleTrans(orderCarData.buyWeight) + orderCarData.buyWeightUnit + ")", 14));
                sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyPrice), 6));
                // The 其他 column holds the line's notes, or is blank when there are none.
                sb.append(hzAddSpaceEnd(TextUtils.isEmpty(orderCarData.notesContent) ? "" : orderCarData.notesContent
                        , 8));
                sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.priceTotal), 8) + "\n");
                printerInstance.printText(sb.toString());
            }
            // 合计数据
            {
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                sb.append("合计：" + MyJiSuan.doubleTrans(order.moneyActual) + "元\n");
                // The per-order owed amount is the result of MyJiSuan.jqJian on moneyActual and
                // repayAlreadyMoney. It is printed under the order's 合计.
                sb.append("赊欠："
                        + MyJiSuan.doubleTrans(MyJiSuan.jqJian(order.moneyActual, order.repayAlreadyMoney))
                        + "元\n");
                printerInstance.setFont(0, 0, 0, 1, 0);
                printerInstance.printText(sb.toString());
            }
        }
        // 总数量、总金额
        {
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 0, 1, 0);
            printerInstance.printText("\n======================总计======================\n");
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The grand totals repeat the summary statement's figures, without the order count,
            // and add the piece total when isShowNumSum is set.
            if (userAppConfigEntity.isShowNumSum) {
                double totalNum = 0d;
                for (OrderData order : orderPrintSQData.orderList) {
                    for (OrderCarData orderCarData : order.orderCarList) {
                        totalNum = MyJiSuan.jqJia(totalNum, orderCarData.buyWarehousingNum);
                    }
                }
                sb.append("总  件  数：" + MyJiSuan.doubleTrans(totalNum) + "\n");
            }
            sb.append("采购金额：" + MyJiSuan.doubleTrans(orderPrintSQData.moneyOrderSum) + "元\n");
            sb.append("已　　付：" + MyJiSuan.doubleTrans(orderPrintSQData.moneyYiFuSum) + "元\n");
            sb.append("赊　　欠：" + MyJiSuan.doubleTrans(orderPrintSQData.moneySheQianSum) + "元\n\n");
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 操作人员、打印时间
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile + "\n");
            sb.append("打印时间：" + DateTimeAndroidUtil.getNowTime() + "\n\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印二维码
        addPrintQrCodeHint(userAppConfigEntity, printerInstance);
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 还款凭证
     */
    public static void printRepayDetail(PrintRepayDetailBean.PrintRepayDetailData printRepayDetailData) {
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        final UserData userEntity = printRepayDetailData.storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = printRepayDetailData.storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = printRepayDetailData.storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = printRepayDetailData.storeAndHeadInfoData.userAppConfigEntity;
        // The repayment record supplies the buyer, the per-order lines and the payment split. The
        // header bundle comes from the surrounding PrintRepayDetailData.
        final RepayData repayData = printRepayDetailData.repayInfo;
        // buyerInfo may be null here, and the 还欠 line below checks for that case.
        final UserData buyerEntity = repayData.buyerInfo;
        // 打印门店名称
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append(storeEntity.name + "-还款凭证\n\n");
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 1, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印买家、还款时间
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("买　　家：" + repayData.buyerName + "\n");
            // The repayment time is cut to its first 16 characters, so createDate must be at least
            // that long.
            sb.append("还款时间：" + repayData.createDate.substring(0, 16) + "\n\n");
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 遍历清单
        for (RepayOrderData repayOrder : repayData.repayOrderList) {
            // 清单分割线
            {
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                // Each repaid order's banner uses the first 16 characters of orderCreateDate and
                // the raw orderDhBuyer number.
                sb.append("======== " + repayOrder.orderCreateDate.substring(0, 16) + " 票号:" + repayOrder.orderDhBuyer + " ========\n");
                printerInstance.setPrinter(13, 1);
                printerInstance.setFont(0, 0, 0, 0, 0);
                printerInstance.printText(sb.toString());
            }
            {
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                // The header columns are 12+18+9+9 bytes, which makes 48.
                sb.append(hzAddSpaceEnd("品名", 12));
                sb.append(hzAddSpaceEnd("销量", 18));
                sb.append(hzAddSpaceEnd("单价", 9));
                sb.append(hzAddSpaceEnd("小计", 9) + "\n");
                printerInstance.setPrinter(13, 0);
                printerInstance.setFont(0, 0, 0, 1, 0);
                printerInstance.printText(sb.toString());
            }
            // 明细数据
            printerInstance.setFont(0, 0, 0, 0, 0);
            // The line rows are printed in the font set just before the loop and are not reset for
            // each row.
            for (int i = 0; i < repayOrder.orderCarList.size(); i++) {
                OrderCarData orderCarData = repayOrder.orderCarList.get(i);
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                sb.append(hzAddSpaceEnd((i + 1) + "." + orderCarData.productName, 12));
                sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum)
                        + orderCarData.buyWarehousingUnit + "(" + MyJiSuan.doubleTrans(orderCarData.buyWeight) + orderCarData.buyWeightUnit + ")", 18));
                sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyPrice), 9));
                sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.priceTotal), 9) + "\n");
                printerInstance.printText(sb.toString());
            }
            // 本单还款金额
            {
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                // Each order's repaid amount is repayRealityMoney, printed after that order's
                // lines.
                sb.append("还款：" + MyJiSuan.doubleTrans(repayOrder.repayRealityMoney) + "元\n");
                printerInstance.setFont(0, 0, 1, 0, 0);
                printerInstance.printText(sb.toString());
            }
        }
        // 付款方式
        {
            // 计算付款方式
            String paymentModeStr = "";
            // Concatenates each payment as the amount followed by the mode name in parentheses,
            // with two spaces between payments. The amount passes through Double.valueOf and the
            // name through PaymentMode.fromTypeName.
            for (RepayPaymentModeData repayPaymentMode : repayData.repayPaymentModeList) {
                // 计算支付方式
                paymentModeStr = paymentModeStr
                        + MyJiSuan.doubleTrans(Double.valueOf(repayPaymentMode.repayMoney))
                        + "(" + PaymentMode.fromTypeName(repayPaymentMode.paymentMode) + ")"
                        + "  ";
            }
            // 总计区
            {
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                sb.append("\n======================总计======================\n");
                printerInstance.setPrinter(13, 0);
                printerInstance.setFont(0, 0, 0, 0, 0);
                printerInstance.printText(sb.toString());
            }
            {
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                // The piece total adds buyWarehousingNum over every line of every repaid order,
                // only when isShowNumSum is set.
                if (userAppConfigEntity.isShowNumSum) {
                    double totalNum = 0d;
                    for (RepayOrderData repayOrder : repayData.repayOrderList) {
                        for (OrderCarData orderCar : repayOrder.orderCarList) {
                            totalNum = MyJiSuan.jqJia(totalNum, orderCar.buyWarehousingNum);
                        }
                    }
                    sb.append("总 件 数：" + MyJiSuan.doubleTrans(totalNum) + "\n");
                }
                // The order count is the size of repayOrderList.
                sb.append("还款单数：" + repayData.repayOrderList.size() + "\n");
                // A positive repayOverMoney prints as 多收金额 and a negative one as 优惠金额 with the
                // sign flipped. Zero prints neither line.
                if (repayData.repayOverMoney > 0d) {
                    sb.append("多收金额：" + MyJiSuan.doubleTrans(repayData.repayOverMoney) + "元\n");
                } else if (repayData.repayOverMoney < 0d) {
                    // 负数
                    sb.append("优惠金额：" + MyJiSuan.doubleTrans(-repayData.repayOverMoney) + "元\n");
                }
                sb.append("本次还款：" + paymentModeStr + "\n");
                // 还欠 shows the buyer's creditMoney, or a literal 0 when the repayment has no
                // buyerInfo.
                sb.append("还　　欠：" + (buyerEntity == null ? "0" : MyJiSuan.doubleTrans(buyerEntity.creditMoney)) + "\n");
                printerInstance.setFont(0, 0, 1, 0, 0);
                printerInstance.printText(sb.toString());
            }
        }
        // 分割线
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("================================================\n\n");
            // The cashier is the repayment's createUserName, not the logged-in operator used by
            // the other reports.
            sb.append("收银员：" + repayData.createUserName + "\n");
            sb.append("商行地址：" + printRepayDetailData.storeAndHeadInfoData.storeEntity.address + "\n\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印二维码
        addPrintQrCodeHint(userAppConfigEntity, printerInstance);
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 销售明细单、销售汇总单
     */
    public static void printDbdkXsmxHz(
            StoreAndHeadInfoData storeAndHeadInfoData,
            PrintDbdkXsmxHzEvent printDbdkXsmxHzEvent) {
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        // 深拷贝事件数据
        printDbdkXsmxHzEvent = MySingleCase.getGson().fromJson(MySingleCase.getGson().toJson(printDbdkXsmxHzEvent), PrintDbdkXsmxHzEvent.class);
        final UserData userEntity = storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        // 打印抬头
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(storeEntity.printReceiptTitle + "\n");
        }
        // 判断
        List<OrderCarData> orderCarList = printDbdkXsmxHzEvent.orderCarList;
        // 打印名称
        printerInstance.setPrinter(13, 1);
        printerInstance.setFont(0, 1, 1, 0, 0);
        // A non-empty orderCarList on the event selects the detail title, and a null or empty one
        // selects the summary title. The rest of the layout is driven by the group and product
        // lists, not by this choice.
        if (orderCarList != null && orderCarList.size() > 0) {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append(storeEntity.name + "-销售明细单" + "\n");
            printerInstance.printText(sb.toString());
        } else {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append(storeEntity.name + "-销售汇总单" + "\n");
            printerInstance.printText(sb.toString());
        }
        printerInstance.printText("\n");
        // 打印日期
        printerInstance.setPrinter(13, 0);
        printerInstance.setFont(0, 0, 1, 0, 0);
        // With no id, a time line prints only when classUserId is set, running from startDate to
        // the current device time. With an id it prints the stored startDate and endDate.
        if (printDbdkXsmxHzEvent.accountBookData.id == null) {
            // When both id and classUserId are null, no time line is printed at all.
            if (printDbdkXsmxHzEvent.accountBookData.classUserId != null) {
                // 当前班次的数据，起始时间是上次交账时间
                printerInstance.printText("时间：" + printDbdkXsmxHzEvent.accountBookData.startDate
                        + " 至 " + DateTimeAndroidUtil.getNowTime() + "\n");
            }
        } else {
            // 存在id，代表历史数据，且有实际的起始结束时间
            printerInstance.printText("时间：" + printDbdkXsmxHzEvent.accountBookData.startDate
                    + " 至 " + printDbdkXsmxHzEvent.accountBookData.endDate + "\n");
        }
        // 分割线
        printerInstance.setFont(0, 0, 0, 0, 0);
        printerInstance.printText("------------------------------------------------\n");
        // Groups print only when xshzdDataList has entries. The grand totals after the loop print
        // in every case.
        if (printDbdkXsmxHzEvent.xshzdDataList.size() > 0) {
            // 行间打印
            for (int xi = 0; xi < printDbdkXsmxHzEvent.xshzdDataList.size(); xi++) {
                // 换行
                if (xi != 0) {
                    // A blank line separates groups, with none before the first.
                    printerInstance.printText("\n");
                }
                XshzdData xshzd = printDbdkXsmxHzEvent.xshzdDataList.get(xi);
                {
                    // 拼接数据
                    StringBuilder sb = new StringBuilder();
                    // The seller and batch take 24-byte halves of one line.
                    sb.append(hzAddSpaceEnd("货主：" + xshzd.sellerName, 24));
                    sb.append(hzAddSpaceEnd("批次：" + xshzd.batchNo, 24));
                    sb.append("\n");
                    printerInstance.setPrinter(13, 0);
                    printerInstance.setFont(0, 0, 1, 0, 0);
                    printerInstance.printText(sb.toString());
                }
                // Each product in the group prints a numbered divider, its name and specs, the
                // optional line details and its figure pairs.
                if (xshzd.productList != null && xshzd.productList.size() > 0) {
                    // 遍历打印
                    for (int sp = 0; sp < xshzd.productList.size(); sp++) {
                        SPLBProductData product = xshzd.productList.get(sp);
                        // 打印商品信息
                        {
                            printerInstance.setPrinter(13, 1);
                            printerInstance.setFont(0, 0, 0, 0, 0);
                            // Products are numbered from 1 within each group.
                            printerInstance.printText("-------------------" + "序号" + (sp + 1) + "---------------------\n");
                            printerInstance.setPrinter(13, 0);
                            printerInstance.printText(hzAddSpaceEnd("品名：" + product.name, 24));
                            printerInstance.printText(hzAddSpaceEnd("规格：" + product.specs, 24));
                            printerInstance.printText("\n");
                        }
                        // 打印明细
                        if (product.orderCarList != null && product.orderCarList.size() > 0) {
                            {
                                // 打印明细表头
                                printerInstance.setPrinter(13, 0);
                                // 拼接数据
                                StringBuilder sb = new StringBuilder();
                                // The detail header columns are 12+10+10+9+7 bytes, which makes
                                // 48.
                                sb.append("--------------------明细列表--------------------\n");
                                sb.append(hzAddSpaceEnd("买家", 12));
                                sb.append(hzAddSpaceEnd("品名", 10));
                                sb.append(hzAddSpaceEnd("数量/件数", 10));
                                sb.append(hzAddSpaceEnd("价格", 9));
                                sb.append(hzAddSpaceEnd("货款", 7));
                                printerInstance.setFont(0, 0, 0, 0, 0);
                                printerInstance.printText(sb.append("\n------------------------------------------------").append("\n").toString());
                            }
                            for (int i = 0; i < product.orderCarList.size(); i++) {
                                OrderCarData orderCarData = product.orderCarList.get(i);
                                // 计算单价
                                String price = MyJiSuan.doubleTrans(orderCarData.buyPriceSeller) + "/";
                                if (orderCarData.buyIsWhole == 1) {
                                    price = price + orderCarData.buyWeightUnit;
                                } else if (orderCarData.buyIsWhole == 2) {
                                    price = price + orderCarData.buyWarehousingUnit;
                                }
                                if (orderCarData.isContainFee) {
                                    // 含费用
                                    price = price + "(包)";
                                }
                                // 拼接商品数据
                                StringBuilder sb = new StringBuilder();
                                // Rows use 、 after the number and always show weight/pieces,
                                // whatever the totals are.
                                sb.append(hzAddSpaceEnd((i + 1) + "、" + orderCarData.buyerUsername, 12));
                                sb.append(hzAddSpaceEnd(orderCarData.productName, 10));
                                sb.append(hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyWeight) + "/" + MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum), 10));
                                sb.append(hzAddSpaceEnd(price, 9));
                                // The goods amount is the last, unpadded cell and uses priceGoods.
                                sb.append(MyJiSuan.doubleTrans(orderCarData.priceGoods));
                                printerInstance.setPrinter(13, 0);
                                printerInstance.setFont(0, 0, 0, 0, 0);
                                printerInstance.printText(sb.append("\n").toString());
                                // 添加附加费和按金信息
                                {
                                    // 附加费
                                    String fjfStr = "";
                                    // Additive and deposit entries here are not controlled by
                                    // isShowFjf, and the 合计 line below prints for every line.
                                    if (orderCarData.additiveList != null && orderCarData.additiveList.size() > 0) {
                                        for (OrderCarAdditiveData item : orderCarData.additiveList) {
                                            fjfStr += item.projectName + ":" + MyJiSuan.doubleTrans(item.moneyTaxRateTotal) + "元；";
                                        }
                                    }
                                    // 按金
                                    String yjStr = "";
                                    if (orderCarData.depositList != null && orderCarData.depositList.size() > 0) {
                                        for (OrderCarDepositData item : orderCarData.depositList) {
                                            yjStr = yjStr + item.projectName + ":" + MyJiSuan.doubleTrans(item.depositTotalMoney) + "元；";
                                        }
                                    }
                                    // 附加费和按金一起打印
                                    String fjfYjStr = fjfStr + yjStr;
                                    if (!TextUtils.isEmpty(fjfYjStr)) {
                                        printerInstance.printText(fjfYjStr + "\n");
                                    }
                                    // 合计金额
                                    printerInstance.setPrinter(13, 2);
                                    // Each line's 合计 is printed with the setPrinter argument 2
                                    // used for trailing lines, after its optional additive and
                                    // deposit line.
                                    printerInstance.setFont(0, 0, 0, 1, 0);
                                    printerInstance.printText("合计:" + MyJiSuan.doubleTrans(orderCarData.priceTotal) + "元\n");
                                }
                                // 添加备注信息
                                {
                                    // 备注，不为空才要打印
                                    if (!TextUtils.isEmpty(orderCarData.notesContent)) {
                                        printerInstance.setPrinter(13, 0);
                                        printerInstance.setFont(0, 0, 0, 0, 0);
                                        printerInstance.printText("备注：" + orderCarData.notesContent + "\n");
                                    }
                                }
                            }
                            printerInstance.setPrinter(13, 0);
                            printerInstance.setFont(0, 0, 0, 0, 0);
                            printerInstance.printText("------------------------------------------------\n");
                        }
                        // 打印具体
                        List<String> strings = new ArrayList<>();
                        // 详情
                        strings.add("售出：" + MyJiSuan.doubleTrans(product.buyWarehousingNumZ) + product.warehousingUnit);
                        strings.add(MyJiSuan.doubleTrans(product.buyWeightZ) + product.weightUnit);
                        // 剩余 is the result of MyJiSuan.jqJian on warehousingNum and sellNum, and
                        // on weight and sellWeight.
                        strings.add("剩余：" + MyJiSuan.doubleTrans(MyJiSuan.jqJian(product.warehousingNum, product.sellNum)) + product.warehousingUnit);
                        strings.add(MyJiSuan.doubleTrans(MyJiSuan.jqJian(product.weight, product.sellWeight)) + product.weightUnit);
                        // 售价 shows the min-max seller price per weight unit when isWhole is 1, and
                        // per warehousing unit otherwise. An empty string fills the right cell.
                        strings.add("售价：" + MyJiSuan.doubleTrans(product.buyPriceSellerMin) + "-" + MyJiSuan.doubleTrans(product.buyPriceSellerMax) + "元/" + (product.isWhole == 1 ? product.weightUnit : product.warehousingUnit));
                        strings.add("");
                        // The averages come from the precomputed buyPriceSellerNumAvg and
                        // buyPriceSellerWeightAvg fields, not from a division here.
                        strings.add("均价：" + MyJiSuan.doubleTrans(product.buyPriceSellerNumAvg) + "元/" + product.warehousingUnit);
                        strings.add(MyJiSuan.doubleTrans(product.buyPriceSellerWeightAvg) + "元/" + product.weightUnit);
                        strings.add("货款：" + MyJiSuan.doubleTrans(product.buyPriceGoodsSellerZ) + "元");
                        // The goods amount and 零差 share one line. The fee entries that follow take
                        // one cell each, and 合计 comes last.
                        strings.add("零差：" + MyJiSuan.doubleTrans(product.buyPriceGoodsLcZ) + "元");
                        // 计算附加费
                        if (product.buyAdditiveZList != null) {
                            // A null fee list is skipped, and an empty one simply adds nothing.
                            for (OrderCarAdditiveData item : product.buyAdditiveZList) {
                                strings.add(item.projectName + "：" + MyJiSuan.doubleTrans(item.moneyTaxRateTotalZ) + "元");
                            }
                        }
                        // 计算按金
                        if (product.buyDepositZList != null) {
                            for (OrderCarDepositData item : product.buyDepositZList) {
                                strings.add(item.projectName + "：" + MyJiSuan.doubleTrans(item.depositTotalMoneyZ) + "元");
                            }
                        }
                        // The final 合计 uses buyPriceTotalZ. With an odd number of fee entries it
                        // ends up in a left cell.
                        strings.add("合计：" + MyJiSuan.doubleTrans(product.buyPriceTotalZ) + "元");
                        printerInstance.setPrinter(13, 0);
                        printerInstance.setFont(0, 0, 0, 0, 0);
                        // Two cells per line, with a final newline whatever the count.
                        for (int i = 0; i < strings.size(); i++) {
                            printerInstance.printText(hzAddSpaceEnd(strings.get(i), 24));
                            if ((i + 1) % 2 == 0 || i + 1 == strings.size()) {
                                // 换行
                                printerInstance.printText("\n");
                            }
                        }
                    }
                }
                // 汇总各商品信息
                {
                    // The group totals add pieces, weight and buyPriceGoodsSellerZ over the
                    // group's own products. A null product list gives zeros.
                    double numZ = 0d;
                    double weightZ = 0d;
                    double priceZ = 0d;
                    if (xshzd.productList != null) {
                        for (SPLBProductData product : xshzd.productList) {
                            numZ = MyJiSuan.jqJia(numZ, product.buyWarehousingNumZ);
                            weightZ = MyJiSuan.jqJia(weightZ, product.buyWeightZ);
                            priceZ = MyJiSuan.jqJia(priceZ, product.buyPriceGoodsSellerZ);
                        }
                    }
                    // 拼接数据
                    StringBuilder sb = new StringBuilder();
                    sb.append(hzAddSpaceEnd("售出总件数：" + MyJiSuan.doubleTrans(numZ), 24));
                    sb.append(hzAddSpaceEnd("售出总数量：" + MyJiSuan.doubleTrans(weightZ), 24));
                    sb.append("\n");
                    sb.append("总货款：" + MyJiSuan.doubleTrans(priceZ) + "元\n");
                    printerInstance.setPrinter(13, 0);
                    printerInstance.setFont(0, 0, 1, 0, 0);
                    printerInstance.printText(sb.toString());
                }
            }
        }
        // 分割线
        printerInstance.setPrinter(13, 0);
        printerInstance.setFont(0, 0, 0, 0, 0);
        printerInstance.printText("------------------------------------------------\n");
        // 全部数据汇总
        {
            // 计算汇总数据
            double totalNum = 0d;
            double totalWeight = 0d;
            double totalHuokuan = 0d;
            // The grand totals run over the event's separate productList, not over the groups
            // above, so they reflect whatever that list contains.
            for (SPLBProductData product : printDbdkXsmxHzEvent.productList) {
                totalNum = MyJiSuan.jqJia(totalNum, product.buyWarehousingNumZ);
                totalWeight = MyJiSuan.jqJia(totalWeight, product.buyWeightZ);
                totalHuokuan = MyJiSuan.jqJia(totalHuokuan, product.buyPriceGoodsSellerZ);
            }
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // Each grand total is printed on its own line, and the goods total is followed by a
            // blank line before the operator block.
            sb.append("全部总件数：" + MyJiSuan.doubleTrans(totalNum) + "\n");
            sb.append("全部总数量：" + MyJiSuan.doubleTrans(totalWeight) + "\n");
            sb.append("全部总货款：" + MyJiSuan.doubleTrans(totalHuokuan) + "元\n\n");
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 1, 0);
            printerInstance.printText(sb.toString());
        }
        // 操作员信息
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile + "\n");
            sb.append("打印时间：" + DateTimeAndroidUtil.getNowTime() + "\n");
            sb.append("签名区域：\n\n\n\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印二维码
        addPrintQrCodeHint(userAppConfigEntity, printerInstance);
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 赊欠汇总单
     */
    public static void printSQBuyerList(
            StoreAndHeadInfoData storeAndHeadInfoData,
            PrintSQBuyerEvent printSQBuyerEvent) {
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        final UserData userEntity = storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        // 获取数据
        List<UserData> userList = printSQBuyerEvent.userList;
        // 打印抬头
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(storeEntity.printReceiptTitle + "\n");
        }
        // 打印单名称
        printerInstance.setPrinter(13, 1);
        printerInstance.setFont(0, 1, 1, 0, 0);
        printerInstance.printText(storeEntity.name + "-赊欠总览" + "\n\n");
        // 分割线
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("------------------------------------------------\n");
            // The columns are 6, 24 and 6 bytes, and the amount follows unpadded.
            sb.append(hzAddSpaceEnd("序号", 6));
            sb.append(hzAddSpaceEnd("买家", 24));
            sb.append(hzAddSpaceEnd("单数", 6));
            sb.append("金额\n");
            sb.append("------------------------------------------------\n");
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 遍历打印
        double totalSQ = 0d;
        printerInstance.setFont(0, 0, 1, 0, 0);
        // A null or empty userList prints no rows and leaves the total at zero.
        if (userList != null && userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                UserData userData = userList.get(i);
                // The total is built from each buyer's orderSQMoneyActualSum in list order, the
                // same value printed in that buyer's row.
                totalSQ = MyJiSuan.jqJia(totalSQ, userData.orderSQMoneyActualSum);
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                sb.append(hzAddSpaceEnd((i + 1) + "", 6));
                sb.append(hzAddSpaceEnd(userData.username, 24));
                sb.append(hzAddSpaceEnd(userData.orderSQNumSum + "", 6));
                sb.append(MyJiSuan.doubleTrans(userData.orderSQMoneyActualSum) + "元\n");
                printerInstance.printText(sb.toString());
            }
        }
        // 数量金额
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("\n======================总计======================\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 数量
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The number of people is the list size, not a count of buyers with a non-zero amount.
            sb.append("总人数：" + userList.size() + "\n");
            sb.append("总赊欠：" + MyJiSuan.doubleTrans(totalSQ) + "元\n\n");
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 操作员信息
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile + "\n");
            sb.append("打印时间：" + DateTimeAndroidUtil.getNowTime() + "\n\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印二维码
        addPrintQrCodeHint(userAppConfigEntity, printerInstance);
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 销售码单打印
     */
    public static void printOrderSale(
            StoreAndHeadInfoData storeAndHeadInfoData,
            OrderSaleData order) {
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        final UserData userEntity = storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        // 商品集合
        List<OrderCarData> orderCarList = order.orderCarList;
        // 码单编号条码
        Barcode barcode = getBarcode1(order.orderSaleDid);
        // 打印条码
        printerInstance.setPrinter(13, 1);
        // The sale sheet begins with a barcode of orderSaleDid built by getBarcode1, printed
        // before the title so that it comes first on the paper.
        printerInstance.printBarCode(barcode);
        printerInstance.printText("\n");
        // 打印抬头
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(storeEntity.printReceiptTitle + "\n");
        }
        // 打印门店名称
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append(storeEntity.name + "-销售码单" + "\n\n");
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 1, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印买家
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("买家:" + order.buyerUsername + "\n");
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 1, 0);
            printerInstance.printText(sb.toString());
        }
        // 清单表头
        printerInstance.setPrinter(13, 0);
        printerInstance.setFont(0, 0, 0, 0, 0);
        printerInstance.printText("------------------------------------------------\n");
        // 统计总件数、总数量
        double numZ = 0d;
        double weightZ = 0d;
        // The totals are gathered first because the header and every row choose their quantity
        // column from them.
        for (OrderCarData orderCar : orderCarList) {
            numZ = MyJiSuan.jqJia(numZ, orderCar.buyWarehousingNum);
            weightZ = MyJiSuan.jqJia(weightZ, orderCar.buyWeight);
        }
        // 计算总计字符
        String numStr = "";
        // Uses the same header rule as the voucher: both totals positive gives the combined label,
        // otherwise 数量 or 件数, and empty when both are zero.
        if (numZ > 0d && weightZ > 0d) {
            numStr = "数量/件数";
        } else {
            if (weightZ > 0d) {
                numStr = "数量";
            }
            if (numZ > 0d) {
                numStr = "件数";
            }
        }
        // 拼接数据
        StringBuilder sb = new StringBuilder();
        // 打印表头
        sb.append(hzAddSpaceEnd("货主/品名", 20));
        // These widths are 20, 10 and 12 bytes, two more and two fewer than the voucher's first
        // and third columns.
        sb.append(hzAddSpaceEnd(numStr, 10));
        sb.append(hzAddSpaceEnd("价格", 12));
        // The value column is right-aligned in 6 bytes by hzAddSpaceHead, so a 4-byte amount gets
        // two leading spaces. The columns add up to 48 bytes.
        sb.append(hzAddSpaceHead(userAppConfigEntity.isShowHuokuan ? "货款" : "合计", 6));
        sb.append("\n------------------------------------------------\n");
        printerInstance.printText(sb.toString());
        // 打印详情
        for (int i = 0; i < orderCarList.size(); i++) {
            OrderCarData orderCarData = orderCarList.get(i);
            // 计算单价
            String price = MyJiSuan.doubleTrans(orderCarData.buyPrice) + "/";
            // The price rules match the voucher: the unit comes from buyIsWhole, the flags hide
            // the unit or the price, and (包) is appended afterwards.
            if (orderCarData.buyIsWhole == 1) {
                price = price + orderCarData.buyWeightUnit;
            } else if (orderCarData.buyIsWhole == 2) {
                price = price + orderCarData.buyWarehousingUnit;
            }
            if (!userAppConfigEntity.isShowPriceUnit) {
                // 不显示单位
                price = MyJiSuan.doubleTrans(orderCarData.buyPrice);
            }
            if (!userAppConfigEntity.isShowPrice) {
                // 不显示价格
                price = "";
            }
            if (orderCarData.isContainFee) {
                // 含费用
                price = price + "(包)";
            }
            // 计算【货主】
            String sellerStr = "";
            // The seller text follows the same product-or-line fallback as the voucher and is
            // controlled by isShowSeller.
            if (orderCarData.product == null) {
                if (userAppConfigEntity.isShowSeller) {
                    // 货主信息
                    sellerStr = orderCarData.sellerName + "-" + orderCarData.batchNo;
                }
            } else {
                if (userAppConfigEntity.isShowSeller) {
                    // 货主信息
                    sellerStr = orderCarData.product.sellerName + "-" + orderCarData.product.batchNo;
                }
            }
            // 计算【品名】
            String nameStr = orderCarData.product == null ? orderCarData.productName : orderCarData.product.name;
            // 计算【货主/品名】
            String sellerNameStr = (TextUtils.isEmpty(sellerStr) ? "" : sellerStr + "/") + nameStr;
            // 计算总计字符
            String numStr2 = "";
            // Each row's quantity cell follows the header's branch order, so the cell matches its
            // column.
            if (numZ > 0d && weightZ > 0d) {
                numStr2 = MyJiSuan.doubleTrans(orderCarData.buyWeight)
                        + "/" + MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum);
            } else {
                if (weightZ > 0d) {
                    numStr2 = MyJiSuan.doubleTrans(orderCarData.buyWeight);
                }
                if (numZ > 0d) {
                    numStr2 = MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum);
                }
            }
            // 拼接数据
            sb = new StringBuilder();
            // 品名
            sb.append(hzAddSpaceEnd(((i + 1) + "." + sellerNameStr), 20));
            // Quantity and price cells are padded on the right, while the amount cell is padded on
            // the left.
            sb.append(hzAddSpaceEnd(numStr2, 10));
            sb.append(hzAddSpaceEnd(price, 12));
            // With isShowHuokuan the row shows priceGoods, whereas the voucher shows
            // priceGoodsSeller under the same flag.
            sb.append(hzAddSpaceHead(MyJiSuan.doubleTrans(userAppConfigEntity.isShowHuokuan ? orderCarData.priceGoods : orderCarData.priceTotal), 6));
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.append("\n").toString());
            // 计算【附加费】
            String fjfStr = "";
            // Additive entries need isShowFjf, while deposit entries are always listed, as on the
            // voucher.
            if (userAppConfigEntity.isShowFjf && orderCarData.additiveList != null && orderCarData.additiveList.size() > 0) {
                for (OrderCarAdditiveData item : orderCarData.additiveList) {
                    fjfStr += item.projectName + ":" + MyJiSuan.doubleTrans(item.moneyTaxRateTotal) + "元；";
                }
            }
            // 按金
            String yjStr = "";
            if (orderCarData.depositList != null && orderCarData.depositList.size() > 0) {
                for (OrderCarDepositData item : orderCarData.depositList) {
                    yjStr = yjStr + item.projectName + ":" + MyJiSuan.doubleTrans(item.depositTotalMoney) + "元；";
                }
            }
            // 拼接数据
            sb = new StringBuilder();
            // The additive and deposit text is printed under the row only when it is non-empty.
            sb.append(fjfStr + yjStr);
            // 加入打印
            if (sb.length() > 0) {
                // The extras line is printed in the default font.
                printerInstance.setFont(0, 0, 0, 0, 0);
                printerInstance.printText(sb + "\n");
            }
            // 计算【合计】
            if (userAppConfigEntity.isShowHj) {
                printerInstance.setPrinter(13, 2);
                printerInstance.setFont(0, 0, 1, 0, 0);
                printerInstance.printText("合计:" + MyJiSuan.doubleTrans(orderCarData.priceTotal) + "元\n");
            }
            // 备注
            if (userAppConfigEntity.isShowNotes && !TextUtils.isEmpty(orderCarData.notesContent)) {
                printerInstance.setPrinter(13, 0);
                printerInstance.setFont(0, 0, 0, 0, 0);
                printerInstance.printText("备注：" + orderCarData.notesContent + "\n");
            }
        }
        // 商品明细分割线
        printerInstance.setPrinter(13, 0);
        printerInstance.setFont(0, 0, 0, 0, 0);
        printerInstance.printText("------------------------------------------------\n");
        // 预计总额
        printerInstance.setFont(0, 0, 1, 0, 0);
        // The expected total is read from order.moneyTotal and is not summed from the rows.
        printerInstance.printText("本单预计总额：" + MyJiSuan.doubleTrans(order.moneyTotal) + "元\n");
        // 销售员、打印时间
        printerInstance.setFont(0, 0, 0, 0, 0);
        // The salesperson comes from the order's creator fields, not from the logged-in operator.
        printerInstance.printText("销售员：" + order.createUsername + "   " + order.createMobile + "\n");
        // This sheet ends with cutPaper but without addPrintQrCodeHint, so no QR code or hint is
        // printed on it.
        printerInstance.printText("打印时间：" + DateTimeAndroidUtil.getNowTime() + "\n");
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 当班赊欠总览
     */
    public static void printDbsq(
            StoreAndHeadInfoData storeAndHeadInfoData,
            PrintDbsqEvent printDbsqEvent) {
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        final UserData userEntity = storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        // 获取数据
        List<UserData> userList = printDbsqEvent.userList;
        // 打印抬头
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(storeEntity.printReceiptTitle + "\n");
        }
        // 打印单名称
        printerInstance.setPrinter(13, 1);
        printerInstance.setFont(0, 1, 1, 0, 0);
        printerInstance.printText(storeEntity.name + "-当班赊欠总览" + "\n\n");
        // 交班数据
        {
            // The on-duty user and the time range come from the event's accountBookData, which
            // must be non-null.
            AccountBookData accountBookData = printDbsqEvent.accountBookData;
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // With no id and no classUserId nothing is appended, and printText then receives an
            // empty string.
            if (accountBookData.id == null) {
                // 当前班次的数据，起始时间是上次交账时间
                if (accountBookData.classUserId != null) {
                    // The current shift shows the on-duty user's name and a range from startDate
                    // to the current device time.
                    sb.append("当班员：" + accountBookData.classUsername + "\n");
                    sb.append("时间：" + accountBookData.startDate + " 至 " + DateTimeAndroidUtil.getNowTime() + "\n");
                }
            } else {
                // 存在id，代表历史数据，且有实际的起始结束时间
                sb.append("当班员：" + accountBookData.classUsername + "\n");
                sb.append("时间：" + accountBookData.startDate + " 至 " + accountBookData.endDate + "\n");
            }
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("------------------------------------------------\n");
            // The table header matches the credit overview: 6, 24 and 6 bytes, followed by the
            // amount.
            sb.append(hzAddSpaceEnd("序号", 6));
            sb.append(hzAddSpaceEnd("买家", 24));
            sb.append(hzAddSpaceEnd("单数", 6));
            sb.append("金额\n");
            sb.append("------------------------------------------------\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 遍历打印
        double totalSQ = 0d;
        printerInstance.setFont(0, 0, 1, 0, 0);
        if (userList != null && userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                UserData userData = userList.get(i);
                // The total adds each buyer's orderSQMoneyActualSum, the same value printed in
                // that buyer's row.
                totalSQ = MyJiSuan.jqJia(totalSQ, userData.orderSQMoneyActualSum);
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                sb.append(hzAddSpaceEnd((i + 1) + "", 6));
                sb.append(hzAddSpaceEnd(userData.username, 24));
                sb.append(hzAddSpaceEnd(userData.orderSQNumSum + "", 6));
                sb.append(MyJiSuan.doubleTrans(userData.orderSQMoneyActualSum) + "元\n");
                printerInstance.printText(sb.toString());
            }
        }
        // 数量金额
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("\n======================总计======================\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("总人数：" + userList.size() + "\n");
            sb.append("总赊欠：" + MyJiSuan.doubleTrans(totalSQ) + "元\n\n");
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 操作员信息
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile + "\n");
            sb.append("打印时间：" + DateTimeAndroidUtil.getNowTime() + "\n\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印二维码
        addPrintQrCodeHint(userAppConfigEntity, printerInstance);
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 当班历史赊欠还款总览
     */
    public static void printDblssqhk(
            StoreAndHeadInfoData storeAndHeadInfoData,
            PrintDblssqhkEvent printDblssqhkEvent) {
        PrinterInstance printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            return;
        }
        final UserData userEntity = storeAndHeadInfoData.userEntity;
        final StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        final UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        final UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        // 获取数据
        List<UserData> userList = printDblssqhkEvent.userList;
        // 打印抬头
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(storeEntity.printReceiptTitle + "\n");
        }
        // 打印单名称
        printerInstance.setPrinter(13, 1);
        printerInstance.setFont(0, 1, 1, 0, 0);
        // Same structure as the shift credit overview, but the per-buyer figures are the repayment
        // sums, orderLssqhk, instead of the credit sums.
        printerInstance.printText(storeEntity.name + "-当班历史赊欠还款总览" + "\n\n");
        // 交班数据
        {
            printerInstance.setPrinter(13, 0);
            printerInstance.setFont(0, 0, 1, 0, 0);
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            // The time block follows the same id and classUserId rules as the shift credit
            // overview.
            AccountBookData accountBookData = printDblssqhkEvent.accountBookData;
            if (accountBookData.id == null) {
                // 当前班次的数据，起始时间是上次交账时间
                if (accountBookData.classUserId != null) {
                    sb.append("当班员：" + accountBookData.classUsername + "\n");
                    sb.append("时间：" + accountBookData.startDate + " 至 " + DateTimeAndroidUtil.getNowTime() + "\n");
                }
            } else {
                // 存在id，代表历史数据，且有实际的起始结束时间
                sb.append("当班员：" + accountBookData.classUsername + "\n");
                sb.append("时间：" + accountBookData.startDate + " 至 " + accountBookData.endDate + "\n");
            }
            printerInstance.printText(sb.toString());
        }
        // 还款统计表头
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("------------------------------------------------\n");
            sb.append(hzAddSpaceEnd("序号", 6));
            sb.append(hzAddSpaceEnd("买家", 24));
            sb.append(hzAddSpaceEnd("单数", 6));
            sb.append("金额\n");
            sb.append("------------------------------------------------\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 遍历打印
        double totalSQ = 0d;
        printerInstance.setFont(0, 0, 1, 0, 0);
        if (userList != null && userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                UserData userData = userList.get(i);
                // The total adds orderLssqhkMoneyActualSum and is printed as 总还款. Each row shows
                // the repayment count orderLssqhkNumSum.
                totalSQ = MyJiSuan.jqJia(totalSQ, userData.orderLssqhkMoneyActualSum);
                // 拼接数据
                StringBuilder sb = new StringBuilder();
                sb.append(hzAddSpaceEnd((i + 1) + "", 6));
                sb.append(hzAddSpaceEnd(userData.username, 24));
                sb.append(hzAddSpaceEnd(userData.orderLssqhkNumSum + "", 6));
                sb.append(MyJiSuan.doubleTrans(userData.orderLssqhkMoneyActualSum) + "元\n");
                printerInstance.printText(sb.toString());
            }
        }
        // 数量金额
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("\n======================总计======================\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 数量
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("总人数：" + userList.size() + "\n");
            // The amount label here is 总还款 rather than 总赊欠, because the sum is built from the
            // repayment fields.
            sb.append("总还款：" + MyJiSuan.doubleTrans(totalSQ) + "元\n\n");
            printerInstance.setFont(0, 0, 1, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 操作员信息
        {
            // 拼接数据
            StringBuilder sb = new StringBuilder();
            sb.append("操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile + "\n");
            sb.append("打印时间：" + DateTimeAndroidUtil.getNowTime() + "\n");
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(sb.toString());
        }
        // 打印二维码
        addPrintQrCodeHint(userAppConfigEntity, printerInstance);
        // 剪切打印纸
        cutPaper(printerInstance);
    }

    /**
     * 二维码，提示信息打印
     */
    private static void addPrintQrCodeHint(
            UserAppConfigData userAppConfigEntity,
            PrinterInstance printerInstance) {
        // 二维码处理
        if (!TextUtils.isEmpty(userAppConfigEntity.printQrCode)) {
            // The QR code from getBarcode2 is printed only when printQrCode is non-empty. The hint
            // is checked separately and comes after it.
            Barcode barcode2 = getBarcode2(userAppConfigEntity.printQrCode);
            // 打印二维码
            printerInstance.setPrinter(13, 1);
            printerInstance.printBarCode(barcode2);
        }
        // 打印提示信息
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            // The hint prints only when printHint is non-empty, so a sheet may have the QR code,
            // the hint, both or neither.
            printerInstance.setPrinter(13, 1);
            printerInstance.setFont(0, 0, 0, 0, 0);
            printerInstance.printText(userAppConfigEntity.printHint + "\n");
        }
    }

    //汉字空格添加 - 头部
    private static String hzAddSpaceHead(String string, int number) {
        // Width is the GBK byte count: each Chinese character and full-width symbol takes two
        // bytes and each ASCII character one, so mixed text lines up in byte columns.
        int length = 0;
        try {
            // If GBK is unavailable the exception is logged and length stays 0, so the text is
            // padded as if it were empty.
            length = string.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Pads on the left up to number bytes. Text already that wide or wider is returned
        // unchanged and never cut, so "12.5" with width 6 gets two leading spaces.
        if (number > length) {
            int nu = number - length;
            for (int i = 0; i < nu; i++) {
                string = " " + string;
            }
        }
        return string;
    }

    //汉字空格添加 - 尾部
    private static String hzAddSpaceEnd(String string, int number) {
        // Uses the same width rule, but pads on the right. Example: 价格 is 4 GBK bytes, so width 14
        // appends ten spaces.
        int length = 0;
        try {
            length = string.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // When the text is already at least number bytes wide, no spaces are added and the next
        // cell starts right after it.
        if (number > length) {
            int nu = number - length;
            for (int i = 0; i < nu; i++) {
                string = string + " ";
            }
        }
        return string;
    }

    /**
     * 条码 - 销售码单编号
     */
    private static Barcode getBarcode1(String did) {
        // Builds the barcode for a sale sheet's number. The symbol-type byte and the three numeric
        // settings are fixed, so every sale sheet barcode uses the same settings.
        return new Barcode(
                (byte) 6,
                2, 162, 2,
                did);
    }

    /**
     * 二维码 - 打印二维码
     */
    private static Barcode getBarcode2(String qrCode) {
        // Builds the QR code from the configured text, again with fixed type and settings, so
        // every report prints the same code.
        return new Barcode(
                (byte) 102,
                0, 76, 10,
                qrCode);
    }

    /**
     * 剪切纸
     */
    private static void cutPaper(PrinterInstance printerInstance) {
        // Every report finishes here, and the two fixed arguments are passed unchanged to the
        // SDK's cutPaper.
        printerInstance.cutPaper(65, 30);
    }

}
