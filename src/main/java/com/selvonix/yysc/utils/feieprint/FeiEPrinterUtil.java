/*
 * Turns order, batch, shift and credit records into markup strings for a receipt printer, with one
 * public builder per document type, each returning the whole ticket as a single String. Every
 * builder reads the shop, the owner, the logged-in operator and the app's display switches from a
 * StoreAndHeadInfoData, then appends a header, dividers, table rows, totals and a footer in a
 * fixed order. Columns are laid out with the padding helpers at the end. hzAddSpaceEnd and
 * hzAddSpaceHead count GBK bytes, so a Chinese character fills two cells, while addSpace and
 * addSpaceHead count characters. Table widths add up to the 48 cells of the dash dividers.
 */
package com.selvonix.yysc.utils.feieprint;

import android.text.TextUtils;

import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderPrintSQBean;
import com.selvonix.yysc.bean.OrderSaleBean;
import com.selvonix.yysc.bean.PrintRepayDetailBean;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.StoreBean;
import com.selvonix.yysc.bean.SupplyReturnListBean;
import com.selvonix.yysc.bean.TbProductBatchZcBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.eventbus.AccountBookDataPrintEvent;
import com.selvonix.yysc.eventbus.OrderDataPrintEvent;
import com.selvonix.yysc.eventbus.PrintDbdkXsmxHzEvent;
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
 * Holds only static members. Apart from URL, nothing is kept between calls; each builder works
 * from the beans passed to it and returns the text without printing it.
 */
public class FeiEPrinterUtil {
    /**
     * Base address for the printer service's open API. It is read from the yysc.feie.url system
     * property when that is set, and otherwise falls back to the built-in default; the field is
     * public and can be reassigned at run time.
     */
    public static String URL = System.getProperty("yysc.feie.url", "http://api.feieyun.cn/Api/Open/");

    //整单打印
    public static String getFeiEPrintStr(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, OrderBean.OrderData orderData) {
        // Whole-order receipt: passes every cart line, the order's moneyActual as the grand total,
        // and isAllProduct = true. That flag turns on the overcharge, discount and earlier-debt
        // lines before the 总计 line.
        return getFeiEPrintStr(storeAndHeadInfoData, orderData, orderData.orderCarList, orderData.moneyActual, true);
    }
    //单个商品打印
    public static String getFeiEPrintStr(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, OrderDataPrintEvent event) {
        // Single-line receipt: the chosen cart line is wrapped in a new one-item list and its own
        // priceTotal becomes the printed total. isAllProduct = false makes the footer show 合计 in
        // place of the order-level adjustments.
        OrderBean.OrderData orderData = event.data;
        List<OrderCarBean.OrderCarData> orderCarList = new ArrayList<>();
        // Throws IndexOutOfBoundsException when orderCarDataPosition lies outside the order's cart
        // list. The element taken is the same object the order's list holds.
        OrderCarBean.OrderCarData orderCarData = orderData.orderCarList.get(event.orderCarDataPosition);
        // Writes position = 1 onto that shared element, so the new value is also seen through
        // orderData.orderCarList after this call returns.
        orderCarData.position = 1;
        orderCarList.add(orderCarData);
        return getFeiEPrintStr(storeAndHeadInfoData, orderData, orderCarList, orderCarData.priceTotal, false);
    }
    /**
     * Shared body of both receipt overloads. orderCarList decides which rows are printed and what
     * the piece and quantity totals count. orderData still supplies the header, notes, debt and
     * payment facts for the whole order. totalPrice is printed as the last money line, labelled 总计
     * when isAllProduct is true and 合计 otherwise.
     */
    private static String getFeiEPrintStr(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, OrderBean.OrderData orderData, List<OrderCarBean.OrderCarData> orderCarList, Double totalPrice, boolean isAllProduct) {
        String text;//作废或付款状态
        // A voided order shows 已作废 (voided) whatever its paymentState. Otherwise, state 1 prints
        // 未付款 (unpaid), 2 prints 已付款 (paid) and 3 prints 已还款 (repaid). State 0 or any other value
        // leaves the status word empty.
        if(orderData.isNullify){
            text = "已作废";
        }else{
            switch (orderData.paymentState) {
                case 0:
                    text = "";
                    break;
                case 1:
                    text = "未付款";
                    break;
                case 2:
                    text = "已付款";
                    break;
                case 3:
                    text = "已还款";
                    break;
                default:
                    text = "";
                    break;
            }
        }
        // The four entities come from the same StoreAndHeadInfoData and must all be non-null,
        // since their fields are read directly below.
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        String prints = "";
        // First row: the status word is left-aligned in 12 GBK cells and the number from
        // MyJiSuan.generateNo of dhMy is right-aligned in 12 cells, both in <B> tags. The
        // creator's name follows on its own right-aligned line. For example, 未付款 is 6 bytes, so 6
        // spaces follow it.
        prints += "<B>" + hzAddSpaceEnd(text, 12) + "</B><B>" + hzAddSpaceHead(MyJiSuan.generateNo(orderData.dhMy), 12) + "</B><BR><RIGHT>" + orderData.createUserName + "</RIGHT>";//向右对齐
        // The custom receipt title line is printed only when the store has one; a null or empty
        // title skips it entirely.
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            prints += "<C><BOLD>" + storeEntity.printReceiptTitle + "</BOLD></C><BR>";//商行抬头
        }
        prints += "<CB>" + storeEntity.name + "-销售凭证</CB><BR>";//商行名称
        // Bold buyer name, then two spaces and the buyer-side number built by MyJiSuan.generateNo
        // from dhBuyer.
        prints += "<L><BOLD>买家:" + orderData.buyerUsername + "</BOLD></L>  " + MyJiSuan.generateNo(orderData.dhBuyer) + "<BR>";
        prints += "------------------------------------------------<BR>";//分割线
        // Piece and quantity totals are taken over the rows being printed only, so a single-item
        // receipt counts just that item. They decide the quantity column below and feed the 总件数
        // line later.
        double totalSum = 0;//总件数
        double totalWeight = 0;//总数量
        for (OrderCarBean.OrderCarData orderCarData : orderCarList) {
            totalSum = MyJiSuan.jqJia(totalSum, orderCarData.buyWarehousingNum);
            totalWeight = MyJiSuan.jqJia(totalWeight, orderCarData.buyWeight);
        }
        String dataTitle = "";
        // Column choice: both totals positive gives 数量/件数 (quantity/pieces), only quantity gives
        // 数量, and only pieces gives 件数. If neither is positive, the header cell stays blank.
        // Because the both-positive case is tested first, the two inner checks can never both
        // hold.
        if (totalSum > 0 && totalWeight > 0) {
            dataTitle = "数量/件数";
        } else {
            if (totalWeight > 0) {
                dataTitle = "数量";
            }
            if (totalSum > 0) {
                dataTitle = "件数";
            }
        }
        // Header cells are 20 + 10 + 12 + 6 = 48, matching the dash divider. The last heading
        // reads 货款 (goods money) when isShowHuokuan is on and 合计 (total) otherwise, and it is
        // right-aligned.
        prints += hzAddSpaceEnd("货主/品名", 20) + hzAddSpaceEnd(dataTitle, 10) + hzAddSpaceEnd("价格", 12) + hzAddSpaceHead(userAppConfigEntity.isShowHuokuan ? "货款" : "合计", 6) + "<BR>";
        prints += "------------------------------------------------<BR>";//分割线
        for (int j = 0; j < orderCarList.size(); j++) {
            OrderCarBean.OrderCarData orderCarData = orderCarList.get(j);
            // Price text is built in layers. First comes the value plus 元/ and the unit chosen by
            // buyIsWhole (1 = weight unit, 2 = piece unit; other values leave just 元/). It is then
            // cut to the bare number when units are hidden, and blanked when prices are hidden.
            String tempPrice = MyJiSuan.doubleTrans(orderCarData.buyPrice) + "元/";
            if (orderCarData.buyIsWhole == 1) {
                tempPrice += orderCarData.buyWeightUnit;
            } else if (orderCarData.buyIsWhole == 2) {
                tempPrice += orderCarData.buyWarehousingUnit;
            }
            if (!userAppConfigEntity.isShowPriceUnit) {
                tempPrice = MyJiSuan.doubleTrans(orderCarData.buyPrice);
            }
            if (!userAppConfigEntity.isShowPrice) {
                tempPrice = "";
            }
            // The 包 marker is appended after the visibility checks, so a line with isContainFee
            // still shows (包) even when isShowPrice is off.
            if (orderCarData.isContainFee) {
                tempPrice += "(包)";
            }
            String strLeft = "";
            // Seller-batch prefix: when the line has no linked product, the cart line's own
            // sellerName and batchNo are used; otherwise those of the product are used. With
            // isShowSeller off, the prefix stays empty.
            if(orderCarData.product == null){
                if (userAppConfigEntity.isShowSeller) {
                    strLeft = orderCarData.sellerName + "-" + orderCarData.batchNo;
                }
            }else {
                if (userAppConfigEntity.isShowSeller) {
                    strLeft = orderCarData.product.sellerName + "-" + orderCarData.product.batchNo;
                }
            }
            // The name follows the same product-or-line rule, and the prefix is joined with a
            // slash only when present. For example, seller A, batch 12 and product 苹果 give
            // A-12/苹果, while a hidden seller gives just 苹果.
            String productName = orderCarData.product == null ? orderCarData.productName : orderCarData.product.name;
            strLeft = (TextUtils.isEmpty(strLeft) ? "" : strLeft + "/") + productName;
            String dataNum = "";
            // The row's quantity cell mirrors the header choice, keyed on the totals and not on
            // this row's values. A row with no pieces therefore still prints its zero in a pieces
            // column when other rows have pieces.
            if (totalSum > 0 && totalWeight > 0) {
                dataNum = MyJiSuan.doubleTrans(orderCarData.buyWeight) + "/" + MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum);
            } else {
                if (totalWeight > 0) {
                    dataNum = MyJiSuan.doubleTrans(orderCarData.buyWeight);
                }
                if (totalSum > 0) {
                    dataNum = MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum);
                }
            }
            // Row layout: index and name in 20 GBK cells, quantity in 10, price in 12, then money
            // right-aligned in 6 character cells by addSpaceHead. Money is priceGoodsSeller when
            // isShowHuokuan is on, otherwise priceTotal. Padding never truncates, so a long name
            // pushes the later cells to the right.
            prints += "<L><BOLD>" + hzAddSpaceEnd((j + 1) + "." + strLeft, 20) + hzAddSpaceEnd(dataNum, 10) + hzAddSpaceEnd(tempPrice, 12) + addSpaceHead(MyJiSuan.doubleTrans(userAppConfigEntity.isShowHuokuan ? orderCarData.priceGoodsSeller : orderCarData.priceTotal), 6) + "</BOLD></L><BR>";//向右对齐
            String strFees = "";
            // Additive fee items join the fee line only when isShowFjf is on. Each entry reads
            // name:amount元； and entries simply run on one after another.
            if(userAppConfigEntity.isShowFjf){
                List<OrderCarBean.OrderCarAdditiveData> additiveList = orderCarData.additiveList;
                if (additiveList != null && additiveList.size() > 0) {
                    for (OrderCarBean.OrderCarAdditiveData orderCarAdditiveData : additiveList) {
                        strFees += orderCarAdditiveData.projectName + ":" + MyJiSuan.doubleTrans(orderCarAdditiveData.moneyTaxRateTotal) + "元；";
                    }
                }
            }
            // Deposit items are added to the same line whatever isShowFjf says, using
            // depositTotalMoney for each entry.
            List<OrderCarBean.OrderCarDepositData> depositList = orderCarData.depositList;
            if (depositList != null && depositList.size() > 0) {
                for (OrderCarBean.OrderCarDepositData orderCarDepositData : depositList) {
                    strFees += orderCarDepositData.projectName + ":" + MyJiSuan.doubleTrans(orderCarDepositData.depositTotalMoney) + "元；";
                }
            }
            // The fee line is emitted only if something was collected, so a row with neither fees
            // nor deposits adds no empty line.
            if (strFees.length() > 0) {
                prints += strFees + "<BR>";
            }
            // The row total goes on a right-aligned line without its own <BR>. When totals are
            // hidden but fees are shown, a <BR> is added instead, and the <BR> that ends every row
            // closes both cases.
            if (userAppConfigEntity.isShowHj) {
                prints += "<RIGHT><L><BOLD>合计:" + MyJiSuan.doubleTrans(orderCarData.priceTotal) + "元<BOLD></L></RIGHT>";//向右对齐
            }
            if (userAppConfigEntity.isShowFjf && !userAppConfigEntity.isShowHj) {
                prints += "<BR>";
            }
            // The per-line note is printed only when isShowNotes is on and the note is non-empty.
            if (userAppConfigEntity.isShowNotes && !TextUtils.isEmpty(orderCarData.notesContent)) {
                prints += "备注：" + orderCarData.notesContent + "<BR>";
            }
            // Blank line separating each row from the next.
            prints += "<BR>";
        }
        prints += "------------------------------------------------<BR>";//分割线
        // Order-level payNotes are printed whenever non-empty, independent of isShowNotes, which
        // only governs the per-line notes above.
        if (!TextUtils.isEmpty(orderData.payNotes)) {
            prints += "备注：" + orderData.payNotes + "<BR>";//订单备注
        }
        // The piece total shows only when isShowNumSum is on and at least one piece was counted.
        if (userAppConfigEntity.isShowNumSum && totalSum > 0) {
            prints += "<B>总件数：" + MyJiSuan.doubleTrans(totalSum) + "</B><BR>";//总件数
        }
        // Whole-order footer: a positive moneyOvercharge prints as 多收 (charged extra), and a
        // negative one prints as 优惠 (discount) with its sign flipped; zero prints neither. Earlier
        // debt (moneyArrears) prints only when arrearsPay is set.
        if(isAllProduct) {
            if (orderData.moneyOvercharge > 0) {
                prints += "多收：" + MyJiSuan.doubleTrans(orderData.moneyOvercharge) + "元<BR>";//多收金额
            } else if (orderData.moneyOvercharge < 0) {
                prints += "优惠：" + MyJiSuan.doubleTrans(-orderData.moneyOvercharge) + "元<BR>";//优惠金额
            }
            if(orderData.arrearsPay) {
                prints += "历史赊欠：" + MyJiSuan.doubleTrans(orderData.moneyArrears) + "元<BR>";//历史赊欠金额
            }
            prints += "<B>总计：" + MyJiSuan.doubleTrans(totalPrice) + "元</B><BR>";//总计
        }else{
            prints += "<B>合计：" + MyJiSuan.doubleTrans(totalPrice) + "元</B><BR>";//合计
        }
        // Outstanding-debt figure: it starts from moneyArrears unless arrearsPay is set, in which
        // case it starts from 0. For an unpaid, non-voided order it then adds what is still open
        // on this order. Example: moneyArrears 100, arrearsPay false, moneyActual 50 and
        // repayAlreadyMoney 20 give 100 + 50 - 20 = 130, passed through MyJiSuan.sswr.
        double strZsqSum = orderData.arrearsPay ? 0 : orderData.moneyArrears;
        if (!orderData.isNullify && orderData.paymentState == 1) {
            strZsqSum = MyJiSuan.sswr(strZsqSum + orderData.moneyActual - orderData.repayAlreadyMoney);
        }
        // Debt is printed only when positive and only with isShowZsq on. The "as of" date is the
        // first 10 characters of createDate, so createDate must have at least 10 characters or
        // substring throws.
        if (userAppConfigEntity.isShowZsq && strZsqSum > 0) {
            prints += "截止" + orderData.createDate.substring(0, 10) + "您在本商行<BR>";//总赊欠
            prints += "<B>总欠：" + MyJiSuan.doubleTrans(strZsqSum) + "元</B><BR>";//总赊欠
        }
        // The payment method appears only for non-voided orders that are not unpaid. A non-empty
        // paymentModeStr wins; otherwise the paymentMode code is turned into a name by
        // PaymentMode.fromTypeName.
        if (!orderData.isNullify && orderData.paymentState != 1) {
            if(TextUtils.isEmpty(orderData.paymentModeStr)) {
                prints += "支付方式：" + PaymentMode.fromTypeName(orderData.paymentMode) + "<BR>";//支付方式
            }else{
                prints += "支付方式：" + orderData.paymentModeStr + "<BR>";//支付方式
            }
        }
        prints += "开单时间：" + orderData.createDate + "<BR>";//单据生成时间
        // The printed time is the order's creation time when printTimeIsCreateTime is set, and
        // otherwise the device's current time from DateTimeAndroidUtil.getNowTime.
        if (orderData.printTimeIsCreateTime) {
            prints += "打印时间：" + orderData.createDate + "<BR>";//打印时间
        }else{
            prints += "打印时间：" + DateTimeAndroidUtil.getNowTime() + "<BR>";//打印时间
        }
        // The owner's name is padded to 16 GBK cells so that the optional phone starts in a fixed
        // column. The operator line below is built the same way under its own switch, isShowCzydh.
        String strLeft = hzAddSpaceEnd("档主：" + userEntity.username, 16);
        if (userAppConfigEntity.isShowDzdh) {
            strLeft += "电话：" + userEntity.mobile;
        }
        prints += strLeft + "<BR>";//档主和档主电话
        strLeft = hzAddSpaceEnd("操作员：" + userLoginEntity.username, 16);
        if (userAppConfigEntity.isShowCzydh) {
            strLeft += "电话：" + userLoginEntity.mobile;
        }
        prints += strLeft + "<BR>";//登录用户和登录用户电话
        prints += "地址：" + storeEntity.address + "<BR>";//商行地址
        // Footer shared by most builders: a QR code from printQrCode and a centred hint from
        // printHint, each printed only when non-empty. The hint ends without a <BR>.
        if(!TextUtils.isEmpty(userAppConfigEntity.printQrCode)){
            prints += "<QR>" + userAppConfigEntity.printQrCode + "</QR><BR>";//二维码
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            prints += "<C>"+userAppConfigEntity.printHint+"</C>";//打印提示
        }
        return prints;
    }

    /**
     * Settlement sheet for one seller batch. isPrintMX picks the detailed variant (per-fee totals
     * plus deduction, rebate and expense breakdowns) over the compact two-column summary.
     * isPrintFjfYj decides whether fee and deposit cells are printed. Products with nothing sold
     * are left out of the per-product section and of the merged fee totals.
     */
    public static String getSellerBatchNoData(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, SellerBatchNoDataEvent sellerBatchNoDataEvent) {
        SellerBatchNoBean.SellerBatchNoData sellerBatchNoData = sellerBatchNoDataEvent.sellerBatchNoData;
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        String prints = "";
        String text;
        // saleState 2 prints 售完 (sold out); 1 and every other value print 在售 (on sale).
        switch (sellerBatchNoData.saleState) {
            case 1:
                text = "在售";
                break;
            case 2:
                text = "售完";
                break;
            default:
                text = "在售";
                break;
        }
        // The status word is printed only on the compact variant, followed by an empty line.
        if (!sellerBatchNoDataEvent.isPrintMX) {
            prints += "<RIGHT><B>" + text + "</B><BR><BR>";//批次状态
        }
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            prints += "<C><BOLD>" + storeEntity.printReceiptTitle + "</BOLD></C><BR>";//商行抬头
        }
        String strTime = "";
        // Period line: no account book leaves it blank, and a null id prints 全部 (all). An id of -1
        // runs from startDate to the current time; any other id prints startDate to endDate. A
        // missing date prints as empty text around the 至.
        AccountBookListBean.AccountBookData accountBookData = sellerBatchNoDataEvent.queryBatchNoDTO.accountBookData;
        if (accountBookData != null) {
            if (accountBookData.id == null) {
                strTime = "全部";
            } else if (accountBookData.id == -1) {
                strTime = (TextUtils.isEmpty(accountBookData.startDate) ? "" : accountBookData.startDate) + " 至 " + DateTimeAndroidUtil.getNowTime();
            } else {
                strTime = (TextUtils.isEmpty(accountBookData.startDate) ? "" : accountBookData.startDate) + " 至 " + (TextUtils.isEmpty(accountBookData.endDate) ? "" : accountBookData.endDate);
            }
        }
        // When isShowSeller is off, the seller name is blanked but its 18-cell slot is kept, so 批次
        // (batch) stays in the same column either way.
        prints += "<CB>" + storeEntity.name + "-" + sellerBatchNoDataEvent.title + "</CB><BR>时间：" + strTime + "<BR><L><BOLD>货主：" + hzAddSpaceEnd(userAppConfigEntity.isShowSeller ? sellerBatchNoData.sellerUsername : "", 18) + "批次：" + sellerBatchNoData.batchNo + "</BOLD></L><BR>";
        if (sellerBatchNoDataEvent.isPrintMX) {
            // The product count is numOnSale + numSoldOut taken from the batch, not the size of
            // productList.
            prints += "<L><BOLD>共计" + (sellerBatchNoData.numOnSale + sellerBatchNoData.numSoldOut) + "个商品</BOLD></L><BR>";
        } else {
            prints += "<L><BOLD>共计" + (sellerBatchNoData.numOnSale + sellerBatchNoData.numSoldOut) + "个商品   " + sellerBatchNoData.numOnSale + "个在售   " + sellerBatchNoData.numSoldOut + "个售完 </BOLD></L><BR>";
        }
        List<SPLBProductBean.SPLBProductData> productList = new ArrayList<>();
        // Keeps only products with sold pieces or sold weight above zero, in a new list;
        // sellerBatchNoData.productList itself is left as it is.
        for (SPLBProductBean.SPLBProductData productData : sellerBatchNoData.productList) {
            if (productData.buyWarehousingNumZ > 0 || productData.buyWeightZ > 0) {//排除商品还没销售的无用信息
                productList.add(productData);
            }
        }
        // Fee and deposit totals across the kept products, merged by projectName into fresh
        // objects so the product beans are not changed. Example: 冷藏费 10 and 冷藏费 5 on two products
        // plus 包装费 3 give two entries, 冷藏费 15 and 包装费 3, in first-seen order.
        List<OrderCarBean.OrderCarAdditiveData> orderCarAdditiveDataList = new ArrayList<>();
        List<OrderCarBean.OrderCarDepositData> orderCarDepositDataList = new ArrayList<>();
        for (SPLBProductBean.SPLBProductData productData : productList) {
            List<OrderCarBean.OrderCarAdditiveData> buyAdditiveZList = productData.buyAdditiveZList;
            if (buyAdditiveZList != null && buyAdditiveZList.size() > 0) {//总附加费
                for (OrderCarBean.OrderCarAdditiveData orderCarAdditiveData : buyAdditiveZList) {
                    boolean isFind = false;
                    // Linear search of the running list. A name is only added when it is not
                    // found, so each name appears once and at most one entry can match.
                    for (OrderCarBean.OrderCarAdditiveData dataAllFee : orderCarAdditiveDataList) {
                        if (dataAllFee.projectName.equals(orderCarAdditiveData.projectName)) {
                            // The found entry's moneyTaxRateTotalZ grows by the product's amount
                            // through MyJiSuan.jqJia.
                            dataAllFee.moneyTaxRateTotalZ = MyJiSuan.jqJia(dataAllFee.moneyTaxRateTotalZ, orderCarAdditiveData.moneyTaxRateTotalZ);
                            isFind = true;
                        }
                    }
                    if (!isFind) {
                        OrderCarBean.OrderCarAdditiveData dataAllFee = new OrderCarBean.OrderCarAdditiveData();
                        dataAllFee.projectName = orderCarAdditiveData.projectName;
                        dataAllFee.moneyTaxRateTotalZ = orderCarAdditiveData.moneyTaxRateTotalZ;
                        orderCarAdditiveDataList.add(dataAllFee);
                    }
                }
            }
            // Deposits follow the same merge-by-projectName rule, summing depositTotalMoneyZ.
            List<OrderCarBean.OrderCarDepositData> buyDepositZList = productData.buyDepositZList;
            if (buyDepositZList != null && buyDepositZList.size() > 0) {
                for (OrderCarBean.OrderCarDepositData orderCarDepositData : buyDepositZList) {
                    boolean isFind = false;
                    for (OrderCarBean.OrderCarDepositData dataAllFee : orderCarDepositDataList) {
                        if (dataAllFee.projectName.equals(orderCarDepositData.projectName)) {
                            dataAllFee.depositTotalMoneyZ = MyJiSuan.jqJia(dataAllFee.depositTotalMoneyZ, orderCarDepositData.depositTotalMoneyZ);
                            isFind = true;
                        }
                    }
                    if (!isFind) {
                        OrderCarBean.OrderCarDepositData dataAllFee = new OrderCarBean.OrderCarDepositData();
                        dataAllFee.projectName = orderCarDepositData.projectName;
                        dataAllFee.depositTotalMoneyZ = orderCarDepositData.depositTotalMoneyZ;
                        orderCarDepositDataList.add(dataAllFee);
                    }
                }
            }
        }
        prints += "<BR>";
        // sumW accumulates sold pieces and sumN accumulates sold weight; they print later as 总件数
        // and 总数量 respectively.
        double sumW = 0;
        double sumN = 0;
        for (int i = 0; i < productList.size(); i++) {
            SPLBProductBean.SPLBProductData splbProductData = productList.get(i);
            double backNum = 0;//退货数
            double backWeight = 0;//退货量
            // Loss records (报损) are summed per product, with each running total passed through
            // MyJiSuan.sswr after every addition.
            List<SupplyReturnListBean.SupplyReturnData> supplyFrmlossList = splbProductData.supplyFrmlossList;
            if (supplyFrmlossList != null && supplyFrmlossList.size() > 0) {
                for (SupplyReturnListBean.SupplyReturnData supplyReturnData : supplyFrmlossList) {
                    backNum = MyJiSuan.sswr(backNum + supplyReturnData.returnNum);
                    backWeight = MyJiSuan.sswr(backWeight + supplyReturnData.returnWeight);
                }
            }
            Double moneyG = MyJiSuan.jian(splbProductData.buyPriceGoodsZ, splbProductData.buyPriceGoodsLcZ, 2, 4);//货款减零差
            // Averages per piece and per weight unit are computed from the net goods money with
            // MyJiSuan.chu. A zero or negative divisor gives 0 without calling it. Example: net
            // money 200 over 40 pieces gives an average of 5 per piece.
            double averageNum = splbProductData.buyWarehousingNumZ > 0 ? MyJiSuan.chu(moneyG, splbProductData.buyWarehousingNumZ, 2, 4) : 0;//均件价
            double averageWeight = splbProductData.buyWeightZ > 0 ? MyJiSuan.chu(moneyG, splbProductData.buyWeightZ, 2, 4) : 0;//均量价
            // Product separator carrying the 1-based index in the middle of a dash line.
            prints += "-------------------序号" + (i + 1) + "---------------------<BR>";
            // Cells are added in pairs so that the two-column layout below keeps each label beside
            // its partner: a label cell with the piece figure, then a cell with the weight figure.
            // Where a side is zero, the bare label or an empty string holds the slot.
            List<String> hzList = new ArrayList<>();
            hzList.add("商品：" + splbProductData.name);
            hzList.add("规格：" + splbProductData.specs);
            // Because products with nothing sold were dropped above, this sold pair is present for
            // every product printed here.
            if (splbProductData.buyWarehousingNumZ != 0 || splbProductData.buyWeightZ != 0) {
                if (splbProductData.buyWarehousingNumZ != 0) {
                    hzList.add("已售：" + MyJiSuan.doubleTrans(splbProductData.buyWarehousingNumZ) + splbProductData.warehousingUnit);
                } else {
                    hzList.add("已售：");
                }
                if (splbProductData.buyWeightZ != 0) {
                    hzList.add(MyJiSuan.doubleTrans(splbProductData.buyWeightZ) + splbProductData.weightUnit);
                } else {
                    hzList.add("");
                }
            }
            // The loss and average pairs appear only when at least one side is non-zero. A zero
            // side still leaves its label or an empty cell, so the pairing is kept.
            if (backNum != 0 || backWeight != 0) {
                if (backNum != 0) {
                    hzList.add("报损：" + MyJiSuan.doubleTrans(backNum) + splbProductData.warehousingUnit);
                } else {
                    hzList.add("报损：");
                }
                if (backWeight != 0) {
                    hzList.add(MyJiSuan.doubleTrans(backWeight) + splbProductData.weightUnit);
                } else {
                    hzList.add("");
                }
            }
            if (averageNum != 0 || averageWeight != 0) {
                if (averageNum != 0) {
                    hzList.add("均价：" + MyJiSuan.doubleTrans(averageNum) + "元/" + splbProductData.warehousingUnit);
                } else {
                    hzList.add("均价：");
                }
                if (averageWeight != 0) {
                    hzList.add(MyJiSuan.doubleTrans(averageWeight) + "元/" + splbProductData.weightUnit);
                } else {
                    hzList.add("");
                }
            }
            // Goods money takes a whole row: the empty string after it is its partner cell.
            hzList.add("货款：" + MyJiSuan.doubleTrans(moneyG) + "元");
            hzList.add("");
            // Per-product fee and deposit cells follow only with isPrintFjfYj on. They are not
            // paired, so an odd count ends on a half row that the last-cell rule below closes.
            if (sellerBatchNoDataEvent.isPrintFjfYj) {
                List<OrderCarBean.OrderCarAdditiveData> buyAdditiveZList = splbProductData.buyAdditiveZList;
                if (buyAdditiveZList != null && buyAdditiveZList.size() > 0) {//总附加费
                    for (OrderCarBean.OrderCarAdditiveData orderCarAdditiveData : buyAdditiveZList) {
                        hzList.add(orderCarAdditiveData.projectName + "：" + MyJiSuan.doubleTrans(orderCarAdditiveData.moneyTaxRateTotalZ) + "元");//总附加费
                    }
                }
                List<OrderCarBean.OrderCarDepositData> buyDepositZList = splbProductData.buyDepositZList;
                if (buyDepositZList != null && buyDepositZList.size() > 0) {
                    for (OrderCarBean.OrderCarDepositData orderCarDepositData : buyDepositZList) {
                        hzList.add(orderCarDepositData.projectName + "：" + MyJiSuan.doubleTrans(orderCarDepositData.depositTotalMoneyZ) + "元");//总押金
                    }
                }
            }
            // Per-batch totals include every kept product, independent of which cells were printed
            // for it.
            sumW = MyJiSuan.jqJia(sumW, splbProductData.buyWarehousingNumZ);
            sumN = MyJiSuan.jqJia(sumN, splbProductData.buyWeightZ);
            //排版
            for (int j = 0; j < hzList.size(); j++) {
                // Two 24-cell columns per printed row: a <BR> follows every second cell and also
                // the last cell. For example, 5 cells print as rows (1,2), (3,4) and (5).
                prints += "<L><BOLD>" + hzAddSpaceEnd(hzList.get(j), 24) + "</BOLD></L>";
                if ((j + 1) % 2 == 0 || (j + 1) == hzList.size()) {
                    prints += "<BR>";
                }
            }
        }
        prints += "------------------------------------------------<BR>";
        // Cells for the merged fee and deposit totals built earlier, fees first and then deposits.
        List<String> hzList = new ArrayList<>();
        for (OrderCarBean.OrderCarAdditiveData orderCarAdditiveData : orderCarAdditiveDataList) {
            hzList.add(orderCarAdditiveData.projectName + "：" + MyJiSuan.doubleTrans(orderCarAdditiveData.moneyTaxRateTotalZ) + "元");//总附加费
        }
        for (OrderCarBean.OrderCarDepositData orderCarDepositData : orderCarDepositDataList) {
            hzList.add(orderCarDepositData.projectName + "：" + MyJiSuan.doubleTrans(orderCarDepositData.depositTotalMoneyZ) + "元");//总押金
        }
        // Detailed variant: piece and weight totals, an optional fee grid, total goods money, then
        // breakdowns of deductions (扣点), rebates (返利) and expenses (支出). Each breakdown is shown
        // only when its batch total is positive.
        if (sellerBatchNoDataEvent.isPrintMX) {
            prints += "----------------------汇总----------------------<BR>";
            prints += "<L><BOLD>" + hzAddSpaceEnd("总件数：" + MyJiSuan.doubleTrans(sumW), 24) + "总数量：" + MyJiSuan.doubleTrans(sumN) + "</BOLD></L><BR>";
            if (sellerBatchNoDataEvent.isPrintFjfYj) {
                //排版
                for (int j = 0; j < hzList.size(); j++) {
                    prints += "<L><BOLD>" + hzAddSpaceEnd(hzList.get(j), 24) + "</BOLD></L>";
                    // In this grid a <BR> is written only after the second cell of each pair.
                    if ((j + 1) % 2 == 0) {
                        prints += "<BR>";
                    }
                }
            }
            prints += "<L><BOLD>总货款：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyZhk) + "元</BOLD></L><BR>";//总货款
            if (sellerBatchNoData.moneyKd > 0) {
                prints += "--------------------扣点明细--------------------<BR>";
                // Deduction lines walk the full productList, not the filtered one, so any product
                // with a positive kdMoneyTaxRateTotal is listed whether or not it sold. A null
                // amount is skipped.
                for (int i = 0; i < sellerBatchNoData.productList.size(); i++) {
                    SPLBProductBean.SPLBProductData splbProductData = sellerBatchNoData.productList.get(i);
                    if (splbProductData.kdMoneyTaxRateTotal != null && splbProductData.kdMoneyTaxRateTotal > 0) {
                        prints += "<BOLD>" + splbProductData.name + "扣点：" + MyJiSuan.doubleTrans(splbProductData.kdMoneyTaxRateTotal) + "元</BOLD><BR>";
                    }
                }
                // The total deduction printed is the batch's moneyKd as supplied, not the sum of
                // the lines above.
                prints += "<L><BOLD>总扣点：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyKd) + "元</BOLD></L><BR>";//总扣点
            }
            if (sellerBatchNoData.moneyFl > 0) {
                prints += "--------------------返利明细--------------------<BR>";
                // Rebate lines use the same rule over the full productList, with
                // flMoneyTaxRateTotal.
                for (int i = 0; i < sellerBatchNoData.productList.size(); i++) {
                    SPLBProductBean.SPLBProductData splbProductData = sellerBatchNoData.productList.get(i);
                    if (splbProductData.flMoneyTaxRateTotal != null && splbProductData.flMoneyTaxRateTotal > 0) {
                        prints += "<BOLD>" + splbProductData.name + "返利：" + MyJiSuan.doubleTrans(splbProductData.flMoneyTaxRateTotal) + "元</BOLD><BR>";
                    }
                }
                prints += "<L><BOLD>总返利：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyFl) + "元</BOLD></L><BR>";//总返利
            }
            if (sellerBatchNoData.moneyZzc > 0) {
                prints += "--------------------支出明细--------------------<BR>";
                // Expense items come from zcList when it is non-empty, each as purpose and amount.
                // The 合计 line then prints moneyZzc from the batch.
                if (sellerBatchNoData.zcList != null && sellerBatchNoData.zcList.size() > 0) {
                    for (int i = 0; i < sellerBatchNoData.zcList.size(); i++) {
                        TbProductBatchZcBean.TbProductBatchZcData tbProductBatchZcData = sellerBatchNoData.zcList.get(i);
                        prints += "<BOLD>" + tbProductBatchZcData.purpose + "：" + MyJiSuan.doubleTrans(tbProductBatchZcData.money) + "元</BOLD><BR>";
                    }
                }
                prints += "<L><BOLD>合计：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyZzc) + "元</BOLD></L><BR>";//总支出
            }
        } else {
            // Compact variant: total goods money and rebate share one row, and total expense and
            // deduction share the next. Each right-hand part appears only when its amount is
            // positive, but its left cell is always padded to 24.
            prints += "<L><BOLD>" + hzAddSpaceEnd("总货款：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyZhk) + "元", 24) + (sellerBatchNoData.moneyFl > 0 ? "返利：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyFl) + "元" : "") + "</BOLD></L><BR>";//总货款+返利
            prints += "<L><BOLD>" + hzAddSpaceEnd("总支出：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyZzc) + "元", 24) + (sellerBatchNoData.moneyKd > 0 ? "扣点：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyKd) + "元" : "") + "</BOLD></L><BR>";//总支出+扣点
            if (sellerBatchNoDataEvent.isPrintFjfYj) {
                //排版
                for (int j = 0; j < hzList.size(); j++) {
                    prints += "<L><BOLD>" + hzAddSpaceEnd(hzList.get(j), 24) + "</BOLD></L>";
                    if ((j + 1) % 2 == 0) {
                        prints += "<BR>";
                    }
                }
            }
            // Piece and weight totals close the compact variant after the optional fee grid.
            prints += "<L><BOLD>" + hzAddSpaceEnd("总件数：" + MyJiSuan.doubleTrans(sumW), 24) + "总数量：" + MyJiSuan.doubleTrans(sumN) + "</BOLD></L><BR>";//总件数和总数量
        }
        prints += "------------------------------------------------<BR>";
        // The amount due (应结) is the batch's moneyYj as supplied; it is not recomputed from the
        // figures above.
        prints += "</BOLD><B>应结：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyYj) + "元</B><BR></BOLD>";//应结
        prints += "操作员：" + userLoginEntity.username + "<BR>";//操作员名称
        prints += "打印时间：" + DateTimeAndroidUtil.getNowTime() + "<BR>";//打印时间
        // Blank lines leave room for a handwritten note and signature.
        prints += "备注签名区域：<BR><BR><BR><BR><BR>";
        if(!TextUtils.isEmpty(userAppConfigEntity.printQrCode)){
            prints += "<QR>" + userAppConfigEntity.printQrCode + "</QR><BR>";//二维码
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            prints += "<C>"+userAppConfigEntity.printHint+"</C>";//打印提示
        }
        return prints;
    }

    /**
     * Summary sheet for one product of a batch, picked by sellerBatchNoDataPosition, which must be
     * a valid index into the unfiltered productList. Unlike the batch sheet, every pair is printed
     * even when its values are zero.
     */
    public static String getSellerBatchNoDataDetail(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, SellerBatchNoDataPrintEvent sellerBatchNoDataPrintEvent) {
        SellerBatchNoBean.SellerBatchNoData sellerBatchNoData = sellerBatchNoDataPrintEvent.sellerBatchNoData;
        SPLBProductBean.SPLBProductData splbProductData = sellerBatchNoData.productList.get(sellerBatchNoDataPrintEvent.sellerBatchNoDataPosition);
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        String prints = "";
        String text;
        // saleState 2 prints 售完; 1 and any other value print 在售.
        switch (splbProductData.saleState) {
            case 1:
                text = "在售";
                break;
            case 2:
                text = "售完";
                break;
            default:
                text = "在售";
                break;
        }
        // Loss totals here use boxed Double values, each passed through MyJiSuan.sswr as it grows.
        Double backNum = 0d;//退货数
        Double backWeight = 0d;//退货量
        List<SupplyReturnListBean.SupplyReturnData> supplyFrmlossList = splbProductData.supplyFrmlossList;
        if (supplyFrmlossList != null && supplyFrmlossList.size() > 0) {
            for (SupplyReturnListBean.SupplyReturnData supplyReturnData : supplyFrmlossList) {
                backNum = MyJiSuan.sswr(backNum + supplyReturnData.returnNum);
                backWeight = MyJiSuan.sswr(backWeight + supplyReturnData.returnWeight);
            }
        }
        Double moneyG = MyJiSuan.jian(splbProductData.buyPriceGoodsZ, splbProductData.buyPriceGoodsLcZ, 2, 4);//货款减零差
        // When the sold pieces or sold weight is zero or negative, the matching average is 0 and
        // no division is made.
        Double averageNum = splbProductData.buyWarehousingNumZ > 0 ? MyJiSuan.chu(moneyG, splbProductData.buyWarehousingNumZ, 2, 4) : 0;//均件价
        Double averageWeight = splbProductData.buyWeightZ > 0 ? MyJiSuan.chu(moneyG, splbProductData.buyWeightZ, 2, 4) : 0;//均量价
        prints += "<RIGHT><B>" + text + "</B><BR><BR>";//销售状态
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            prints += "<C><BOLD>" + storeEntity.printReceiptTitle + "</BOLD></C><BR>";//商行抬头
        }
        // Title line for the product summary (商品汇总单), followed by the seller and batch row with
        // the seller shown only when isShowSeller is on.
        prints += "<CB>" + storeEntity.name + "-商品汇总单</CB> <BR>";
        prints += "<L><BOLD>货主：" + hzAddSpaceEnd(userAppConfigEntity.isShowSeller ? sellerBatchNoData.sellerUsername : "", 18) + "批次：" + sellerBatchNoData.batchNo + "</BOLD></L><BR>------------------------------------------------<BR>";

        List<String> hzList = new ArrayList<>();
        hzList.add("商品：" + splbProductData.name);
        hzList.add("规格：" + splbProductData.specs);
        // Sold pieces and sold weight form one pair, then loss pieces and loss weight form the
        // next.
        hzList.add("已售：" + MyJiSuan.doubleTrans(splbProductData.buyWarehousingNumZ) + splbProductData.warehousingUnit);
        hzList.add(MyJiSuan.doubleTrans(splbProductData.buyWeightZ) + splbProductData.weightUnit);
        hzList.add("报损：" + MyJiSuan.doubleTrans(backNum) + splbProductData.warehousingUnit);
        hzList.add(MyJiSuan.doubleTrans(backWeight) + splbProductData.weightUnit);
        // Selling price range from buyPriceSellerMin to buyPriceSellerMax, always given per weight
        // unit, with an empty partner cell to fill the row.
        hzList.add("售价：" + MyJiSuan.doubleTrans(splbProductData.buyPriceSellerMin) + "~" + MyJiSuan.doubleTrans(splbProductData.buyPriceSellerMax) + "元/" + splbProductData.weightUnit);
        hzList.add("");
        hzList.add("均价：" + MyJiSuan.doubleTrans(averageNum) + "元/" + splbProductData.warehousingUnit);
        hzList.add(MyJiSuan.doubleTrans(averageWeight) + "元/" + splbProductData.weightUnit);
        hzList.add("货款：" + MyJiSuan.doubleTrans(moneyG) + "元");
        hzList.add("");
        // Fee and deposit cells are appended only with isPrintFjfYj on, one cell per item.
        if (sellerBatchNoDataPrintEvent.isPrintFjfYj) {
            List<OrderCarBean.OrderCarAdditiveData> buyAdditiveZList = splbProductData.buyAdditiveZList;
            if (buyAdditiveZList != null && buyAdditiveZList.size() > 0) {//总附加费
                for (OrderCarBean.OrderCarAdditiveData orderCarAdditiveData : buyAdditiveZList) {
                    hzList.add(orderCarAdditiveData.projectName + "：" + MyJiSuan.doubleTrans(orderCarAdditiveData.moneyTaxRateTotalZ) + "元");//总附加费
                }
            }
            List<OrderCarBean.OrderCarDepositData> buyDepositZList = splbProductData.buyDepositZList;
            if (buyDepositZList != null && buyDepositZList.size() > 0) {
                for (OrderCarBean.OrderCarDepositData orderCarDepositData : buyDepositZList) {
                    hzList.add(orderCarDepositData.projectName + "：" + MyJiSuan.doubleTrans(orderCarDepositData.depositTotalMoneyZ) + "元");//总押金
                }
            }
        }
        //排版
        for (int j = 0; j < hzList.size(); j++) {
            // Same two-column grid rule: a <BR> after every second cell and after the last one.
            prints += "<L><BOLD>" + hzAddSpaceEnd(hzList.get(j), 24) + "</BOLD></L>";
            if ((j + 1) % 2 == 0 || (j + 1) == hzList.size()) {
                prints += "<BR>";
            }
        }
        prints += "------------------------------------------------<BR>";
        // With fee printing on, the total is buyPriceTotalZ; otherwise it is buyPriceGoodsZ,
        // without the buyPriceGoodsLcZ subtraction used for moneyG.
        if (sellerBatchNoDataPrintEvent.isPrintFjfYj) {
            prints += "<BOLD><B>合计：" + MyJiSuan.doubleTrans(splbProductData.buyPriceTotalZ) + "元</B></BOLD><BR>";
        } else {
            prints += "<BOLD><B>合计：" + MyJiSuan.doubleTrans(splbProductData.buyPriceGoodsZ) + "元</B></BOLD><BR>";
        }
        prints += "操作员：" + userLoginEntity.username + "<BR>";//操作员名称
        prints += "打印时间：" + DateTimeAndroidUtil.getNowTime() + "<BR>";//打印时间
        prints += "备注签名区域：<BR><BR><BR><BR><BR>";
        if(!TextUtils.isEmpty(userAppConfigEntity.printQrCode)){
            prints += "<QR>" + userAppConfigEntity.printQrCode + "</QR><BR>";//二维码
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            prints += "<C>"+userAppConfigEntity.printHint+"</C>";//打印提示
        }
        return prints;
    }

    /**
     * Detail sheet listing each sale of one product. The product is picked from the batch by
     * position, and the rows come from the event's orderCarDataList, one two-line entry per sale.
     */
    public static String getProductDetail(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, ProductDetailPrintEvent productDetailPrintEvent) {
        SellerBatchNoBean.SellerBatchNoData sellerBatchNoData = productDetailPrintEvent.sellerBatchNoData;
        SPLBProductBean.SPLBProductData splbProductData = productDetailPrintEvent.sellerBatchNoData.productList.get(productDetailPrintEvent.sellerBatchNoDataPosition);
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        String prints = "";
        String text;
        switch (splbProductData.saleState) {
            case 1:
                text = "在售";
                break;
            case 2:
                text = "售完";
                break;
            default:
                text = "在售";
                break;
        }
        // The sale state is printed at the top right on every detail sheet.
        prints += "<RIGHT><B>" + text + "</B><BR><BR>";//销售状态
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            prints += "<C><BOLD>" + storeEntity.printReceiptTitle + "</BOLD></C><BR>";//商行抬头
        }
        prints += "<CB>" + storeEntity.name + "-商品明细单</CB><BR>";
        prints += "<L><BOLD>货主：" + hzAddSpaceEnd(userAppConfigEntity.isShowSeller ? sellerBatchNoData.sellerUsername : "", 18) + "批次：" + sellerBatchNoData.batchNo + "</BOLD></L><BR>";
        // The product name is padded to 18 cells so the 规格 (spec) label lines up with 批次 on the
        // row above.
        prints += "<L><BOLD>商品：" + hzAddSpaceEnd(splbProductData.name, 18) + "规格：" + splbProductData.specs + "</BOLD></L><BR>------------------------------------------------<BR>";

        // Column heading as fixed text; the rows below use widths 6 + 8 + 8 + 8 + 10 + 8 = 48.
        prints += "单号 买家名称  数量   件数   价格     货款 <BR>------------------------------------------------<BR>";
        for (int i = 0; i < productDetailPrintEvent.orderCarDataList.size(); i++) {
            OrderCarBean.OrderCarData orderCarData = productDetailPrintEvent.orderCarDataList.get(i);
            // Price text follows the receipt's layering rules, except that when units are hidden
            // it keeps the 元 suffix.
            String tempPrice = MyJiSuan.doubleTrans(orderCarData.buyPrice) + "元/";
            if (orderCarData.buyIsWhole == 1) {
                tempPrice += orderCarData.buyWeightUnit;
            } else if (orderCarData.buyIsWhole == 2) {
                tempPrice += orderCarData.buyWarehousingUnit;
            }
            if (!userAppConfigEntity.isShowPriceUnit) {
                tempPrice = MyJiSuan.doubleTrans(orderCarData.buyPrice) + "元";
            }
            if (!userAppConfigEntity.isShowPrice) {
                tempPrice = "";
            }
            if (orderCarData.isContainFee) {
                tempPrice += "(包)";
            }
            // The order number is padded by character count with addSpace, while buyer, quantity,
            // pieces, price and net goods money are padded by GBK bytes. Net money is priceGoods
            // minus priceGoodsLc through MyJiSuan.sswr. A second, right-aligned line carries the
            // sale's time and creator.
            prints += "<BOLD>" + addSpace(MyJiSuan.generateNo(orderCarData.dhProduct), 6) + hzAddSpaceEnd(orderCarData.buyerUsername, 8) + hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyWeight) + (orderCarData.buyWeightUnit), 8) + hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum) + (orderCarData.buyWarehousingUnit), 8) + hzAddSpaceEnd(tempPrice, 10) + hzAddSpaceEnd(MyJiSuan.doubleTrans(MyJiSuan.sswr(orderCarData.priceGoods - orderCarData.priceGoodsLc)) + "元", 8) + "</BOLD><BR><RIGHT>" + orderCarData.createDate + " " + orderCarData.createUserName + "</RIGHT><BR>";
        }
        // Net goods money for the whole product is computed here with a plain subtraction passed
        // through MyJiSuan.sswr.
        Double moneyG = MyJiSuan.sswr(splbProductData.buyPriceGoodsZ - splbProductData.buyPriceGoodsLcZ);//货款减零差
        Double averageNum = splbProductData.buyWarehousingNumZ > 0 ? MyJiSuan.chu(moneyG, splbProductData.buyWarehousingNumZ, 2, 4) : 0;//均件价
        Double averageWeight = splbProductData.buyWeightZ > 0 ? MyJiSuan.chu(moneyG, splbProductData.buyWeightZ, 2, 4) : 0;//均量价
        prints += "------------------------------------------------<BR>";
        // Both averages share one line, per piece first and per weight unit second; each is 0 when
        // its divisor is not positive.
        prints += "<L><BOLD>均价：" + MyJiSuan.doubleTrans(averageNum) + "元/" + splbProductData.warehousingUnit + " " + MyJiSuan.doubleTrans(averageWeight) + "元/" + splbProductData.weightUnit + "</BOLD></L><BR>";
        prints += "<L><BOLD>总数量：" + MyJiSuan.doubleTrans(splbProductData.buyWeightZ) + splbProductData.weightUnit + "            总件数：" + MyJiSuan.doubleTrans(splbProductData.buyWarehousingNumZ) + splbProductData.warehousingUnit + "</BOLD></L><BR>";
        prints += "</BOLD><B>总货款：" + MyJiSuan.doubleTrans(moneyG) + "元</B><BR>";
        prints += "</BOLD><BR>操作员：" + userLoginEntity.username + "<BR>";//操作员名称
        prints += "打印时间：" + DateTimeAndroidUtil.getNowTime() + "<BR>";//打印时间
        prints += "备注签名区域：<BR><BR><BR><BR><BR>";
        if(!TextUtils.isEmpty(userAppConfigEntity.printQrCode)){
            prints += "<QR>" + userAppConfigEntity.printQrCode + "</QR><BR>";//二维码
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            prints += "<C>"+userAppConfigEntity.printHint+"</C>";//打印提示
        }
        return prints;
    }

    /**
     * Shift handover sheet (班次交账单) built from one AccountBookData. It prints a header with the
     * handover and previous handover dates, then sections for accounts,
     * receipts/credit/repayments, settlements and expenses, and document counts. It ends with the
     * received total and its channel breakdown, and the amount handed in.
     */
    public static String getPrintAccountBookData(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, AccountBookDataPrintEvent accountBookDataPrintEvent) {
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        AccountBookListBean.AccountBookData accountBookData = accountBookDataPrintEvent.accountBookData;

        String prints = "";
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            prints += "<C><BOLD>" + storeEntity.printReceiptTitle + "</BOLD></C><BR>";//商行抬头
        }
        prints += "<CB>" + storeEntity.name + "-班次交账单</CB><BR>";
        prints += "<L><BOLD>交账日期:" + accountBookData.endDate + "</BOLD></L><BR>";
        // A missing previous handover date prints as a dash.
        prints += "<L><BOLD>上次交账:" + (TextUtils.isEmpty(accountBookData.startDate) ? "-" : accountBookData.startDate) + "</BOLD></L><BR>";
        // classUserInfo must be present; its name and phone identify the person on duty.
        prints += "<L><BOLD>当班人员:" + accountBookData.classUserInfo.username + "   " + accountBookData.classUserInfo.mobile + "</BOLD></L><BR>";

        prints += "-------------------账目统计--------------------<BR>";
        // After the 10-byte label, the bill count is padded to 19 cells, so the amount starts at
        // cell 29 as on the lines below. billMoney is joined as-is, not through doubleTrans.
        prints += "<L><BOLD>当班开单：" + hzAddSpaceEnd(accountBookData.billNum + "单", 19) + accountBookData.billMoney + "元</BOLD></L><BR>";
        prints += hzAddSpaceEnd("总件数：" + MyJiSuan.doubleTrans(accountBookData.buyWarehousingNumSum), 24) + "总数量：" + MyJiSuan.doubleTrans(accountBookData.buyWeightSum) + "<BR>";
        // Free-form statistic rows from zmtjDataList, each as name, value1 padded to 19 cells,
        // then value2. A null or empty list prints none.
        if (accountBookData.zmtjDataList != null && accountBookData.zmtjDataList.size() > 0) {
            for (AccountBookListBean.ZMTJData zmtjData : accountBookData.zmtjDataList) {
                prints += zmtjData.name + "：" + hzAddSpaceEnd(zmtjData.value1, 19) + zmtjData.value2 + "<BR>";
            }
        }
        prints += "------------------收赊还统计-------------------<BR>";
        // Collections, credit sales and repayments each get a line only when their count is
        // positive. The repayment line also carries the discount given on repayments
        // (repaymentPreMoney). If all three counts are zero, the section holds an empty bold
        // block.
        prints += "<L><BOLD>" + (accountBookData.collectionNum > 0 ? "当班收款：" + hzAddSpaceEnd(accountBookData.collectionNum + "单", 19) + MyJiSuan.doubleTrans(accountBookData.collectionMoney) + "元" + "<BR>" : "") + (accountBookData.creditNum > 0 ? "当班赊帐：" + hzAddSpaceEnd(accountBookData.creditNum + "单", 19) + MyJiSuan.doubleTrans(accountBookData.creditMoney) + "元" + "<BR>" : "") + (accountBookData.repaymentNum > 0 ? "当班还款：" + hzAddSpaceEnd(accountBookData.repaymentNum + "单", 19) + MyJiSuan.doubleTrans(accountBookData.repaymentMoney) + "元" + "<BR>当班优惠：" + MyJiSuan.doubleTrans(accountBookData.repaymentPreMoney) + "元" : "") + "</BOLD></L><BR>";
        prints += "-----------------货款结算支出------------------<BR>";
        // Settlements and expenses follow the same positive-count rule.
        prints += "<L><BOLD>" + (accountBookData.settlementNum > 0 ? "当班结算：" + hzAddSpaceEnd(accountBookData.settlementNum + "单", 19) + MyJiSuan.doubleTrans(accountBookData.settlementMoney) + "元<BR>" : "") + (accountBookData.expendNum > 0 ? "当班支出：" + hzAddSpaceEnd(accountBookData.expendNum + "笔", 19) + MyJiSuan.doubleTrans(accountBookData.expendMoney) + "元<BR>" : "") + "</BOLD></L><BR>";
        prints += "-------------------单据统计--------------------<BR>";
        // Fixed two-column block: modifications beside voids, then new customers beside returning
        // customers, each left cell 24 cells wide.
        prints += "<L><BOLD>" + hzAddSpaceEnd("当班修改：" + accountBookData.modifyNum + "笔", 24) + "当班作废：" + accountBookData.cancelNum + "单<BR>" + hzAddSpaceEnd("新增客户：" + accountBookData.newCustomerOrderNum + "人", 24) + "老客户：" + accountBookData.oldCustomerOrderNum + "人<BR>" + "</BOLD></L><BR>";
        prints += "-------------------交账明细--------------------<BR>";
        prints += "当班收款 + 当班还款 - 当班支出<BR>";
        prints += MyJiSuan.doubleTrans(accountBookData.collectionMoney) + " + " + MyJiSuan.doubleTrans(accountBookData.repaymentMoney) + " - " + MyJiSuan.doubleTrans(accountBookData.expendMoney) + " - " + MyJiSuan.doubleTrans(accountBookData.settlementMoney) + "<BR>";
        // The received total is netReceiptsMoney as supplied, not computed from the figures
        // printed above it.
        prints += "<L><BOLD>当班实收：" + MyJiSuan.doubleTrans(accountBookData.netReceiptsMoney) + "元</BOLD></L><BR>";
        String text = "";
        // Five payment channels are listed only when their amount is non-zero, each ending with a
        // semicolon. Each value goes through Double.valueOf and is compared numerically with zero,
        // and the whole list is indented by ten spaces.
        if (Double.valueOf(accountBookData.moneyCash) != 0) {
            text += "现金：" + MyJiSuan.doubleTrans(accountBookData.moneyCash) + "元;";
        }
        if (Double.valueOf(accountBookData.moneyWechat) != 0) {
            text += "微信：" + MyJiSuan.doubleTrans(accountBookData.moneyWechat) + "元;";
        }
        if (Double.valueOf(accountBookData.moneyAlipay) != 0) {
            text += "支付宝：" + MyJiSuan.doubleTrans(accountBookData.moneyAlipay) + "元;";
        }
        if (Double.valueOf(accountBookData.moneyUnion) != 0) {
            text += "银联：" + MyJiSuan.doubleTrans(accountBookData.moneyUnion) + "元;";
        }
        if (Double.valueOf(accountBookData.moneyQita) != 0) {
            text += "其他：" + MyJiSuan.doubleTrans(accountBookData.moneyQita) + "元;";
        }
        prints += "          " + text + "<BR>";
        // The items under the 无需上缴 heading appear only when additiveList is non-empty, each with
        // its name and amount on its own line.
        if (accountBookData.additiveList != null && accountBookData.additiveList.size() > 0) {
            prints += "无需上缴><BR>";
            for (AccountBookListBean.AccountBookAdditiveData additiveData : accountBookData.additiveList) {
                prints += additiveData.additiveName + "：" + MyJiSuan.doubleTrans(additiveData.additiveMoney) + "元<BR>";
            }
        }
        prints += "************************************************<BR><BR>";
        // The amount handed in is paidInMoney as supplied.
        prints += "<BOLD><B>当班实缴：" + MyJiSuan.doubleTrans(accountBookData.paidInMoney) + "元</B></BOLD><BR>";
        prints += "操作员：" + userLoginEntity.username + "<BR>";//操作员名称
        prints += "电话：" + userLoginEntity.mobile + "<BR>";//操作员电话
        prints += "地址：" + storeEntity.address + "<BR>";
        prints += "打印时间：" + DateTimeAndroidUtil.getNowTime() + "<BR>";//打印时间
        prints += "签名区域：<BR><BR><BR><BR>";
        if(!TextUtils.isEmpty(userAppConfigEntity.printQrCode)){
            prints += "<QR>" + userAppConfigEntity.printQrCode + "</QR><BR>";//二维码
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            prints += "<C>"+userAppConfigEntity.printHint+"</C>";//打印提示
        }
        return prints;
    }

    /**
     * Credit statement for one buyer: one row per order with date, buyer number, line count and
     * amount, then the totals. sqStartTime and sqEndTime must each have at least 10 characters,
     * since their first 10 are printed.
     */
    public static String getPrintSQOrder(OrderPrintSQBean.OrderPrintSQData orderPrintSQData) {
        StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData = orderPrintSQData.storeAndHeadInfoData;
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        UserBean.UserData buyerInfo = orderPrintSQData.buyerInfo;

        String prints = "<C><B><BOLD>" + storeEntity.name + "</BOLD></B></C><BR>";//商行名称
        prints += "<C><B><BOLD>赊欠对账单</BOLD></B></C><BR>";//标题
        prints += "买家：" + buyerInfo.username + "<BR>";//买家
        prints += "起止时间：" + orderPrintSQData.sqStartTime.substring(0, 10) + " 至 " + orderPrintSQData.sqEndTime.substring(0, 10) + "<BR><BR>";//起止时间

        prints += "------------------------------------------------<BR>";//分割线
        // Four 12-cell columns make up the 48-cell table.
        prints += hzAddSpaceEnd("日期", 12) + hzAddSpaceEnd("单号", 12) + hzAddSpaceEnd("数量", 12) + hzAddSpaceEnd("金额", 12) + "<BR>------------------------------------------------<BR>";//描述
        for (OrderBean.OrderData orderData : orderPrintSQData.orderList) {
            // The date cell is characters 5 to 9 of createDate. The 数量 cell is the number of cart
            // lines in the order, not a sum of pieces or weight.
            prints += hzAddSpaceEnd(orderData.createDate.substring(5, 10), 12) + hzAddSpaceEnd(orderData.dhBuyer + "", 12) + hzAddSpaceEnd(orderData.orderCarList.size() + "", 12) + hzAddSpaceEnd(MyJiSuan.doubleTrans(orderData.moneyActual), 12) + "<BR>";//描述
        }
        prints += "<BR>======================总计======================<BR>";//分割线
        // The piece total is computed here from every cart line, and only when isShowNumSum is on.
        // The money totals below come precomputed on orderPrintSQData.
        if (userAppConfigEntity.isShowNumSum) {
            double totalNum = 0;
            for (OrderBean.OrderData orderData : orderPrintSQData.orderList) {
                for (OrderCarBean.OrderCarData orderCarData : orderData.orderCarList) {
                    totalNum = MyJiSuan.jqJia(totalNum, orderCarData.buyWarehousingNum);
                }
            }
            prints += "<L><BOLD>总  件  数：" + MyJiSuan.doubleTrans(totalNum) + "</BOLD></L><BR>";//总件数
        }
        // The credit order count is simply the number of orders passed in.
        prints += "<L><BOLD>赊欠单数：" + orderPrintSQData.orderList.size() + "</BOLD></L><BR>";
        prints += "<L><BOLD>采购金额：" + MyJiSuan.doubleTrans(orderPrintSQData.moneyOrderSum) + "元</BOLD></L><BR>";
        prints += "<L><BOLD>已　　付：" + MyJiSuan.doubleTrans(orderPrintSQData.moneyYiFuSum) + "元</BOLD></L><BR>";
        prints += "<L><BOLD>赊　　欠：" + MyJiSuan.doubleTrans(orderPrintSQData.moneySheQianSum) + "元</BOLD></L><BR><BR>";
        prints += "操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile + "<BR>";
        prints += "打印时间：" + DateTimeAndroidUtil.getNowTime() + "<BR><BR>";
        if (!TextUtils.isEmpty(userAppConfigEntity.printQrCode)) {
            prints += "<QR>" + userAppConfigEntity.printQrCode + "</QR><BR>";//二维码
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            prints += "<C>"+userAppConfigEntity.printHint+"</C>";//打印提示
        }
        return prints;
    }

    /**
     * Detailed credit statement. Each order gets a centred header with the first 16 characters of
     * createDate and the buyer number, a five-column item table, and the order's total and unpaid
     * part. The same totals block as the plain statement follows.
     */
    public static String getPrintSQOrderDetail(OrderPrintSQBean.OrderPrintSQData orderPrintSQData) {

        StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData = orderPrintSQData.storeAndHeadInfoData;
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        UserBean.UserData buyerInfo = orderPrintSQData.buyerInfo;

        String prints = "<C><B><BOLD>" + storeEntity.name + "</BOLD></B></C><BR>";//商行名称
        prints += "<C><B><BOLD>赊欠明细对账单</BOLD></B></C><BR>";//标题
        prints += "买家：" + buyerInfo.username + "<BR>";//买家
        prints += "起止时间：" + orderPrintSQData.sqStartTime.substring(0, 10) + " 至 " + orderPrintSQData.sqEndTime.substring(0, 10) + "<BR><BR>";//起止时间

        for (OrderBean.OrderData orderData : orderPrintSQData.orderList) {
            prints += "<C>======== " + orderData.createDate.substring(0, 16) + " 票号:" + orderData.dhBuyer + " ========</C>";//分割线
            // Widths are 12 + 14 + 6 + 8 + 8 = 48; the 其他 (other) column carries the line's note.
            prints += hzAddSpaceEnd("品名", 12) + hzAddSpaceEnd("采购量", 14) + hzAddSpaceEnd("单价", 6) + hzAddSpaceEnd("其他", 8) + hzAddSpaceEnd("小计", 8) + "<BR>";//描述
            for (int j = 0; j < orderData.orderCarList.size(); j++) {
                OrderCarBean.OrderCarData orderCarData = orderData.orderCarList.get(j);
                // The quantity cell shows pieces with the weight in brackets, for example 3箱(45斤),
                // padded as one 14-cell value.
                prints += hzAddSpaceEnd((j + 1) + "." + orderCarData.productName, 12) + hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum) + orderCarData.buyWarehousingUnit + "(" + MyJiSuan.doubleTrans(orderCarData.buyWeight) + orderCarData.buyWeightUnit + ")", 14) + hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyPrice), 6) + hzAddSpaceEnd(TextUtils.isEmpty(orderCarData.notesContent) ? "" : orderCarData.notesContent, 8) + hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.priceTotal), 8) + "<BR>";//描述
            }
            prints += "合计：" + MyJiSuan.doubleTrans(orderData.moneyActual) + "元<BR>";//合计金额
            // The unpaid part of each order is moneyActual less repayAlreadyMoney through
            // MyJiSuan.jqJian; an order of 80 with 30 repaid prints 50.
            prints += "赊欠：" + MyJiSuan.doubleTrans(MyJiSuan.jqJian(orderData.moneyActual, orderData.repayAlreadyMoney)) + "元<BR>";//赊欠金额
        }
        prints += "<BR>======================总计======================<BR>";//分割线
        if (userAppConfigEntity.isShowNumSum) {
            double totalNum = 0;
            for (OrderBean.OrderData orderData : orderPrintSQData.orderList) {
                for (OrderCarBean.OrderCarData orderCarData : orderData.orderCarList) {
                    totalNum = MyJiSuan.jqJia(totalNum, orderCarData.buyWarehousingNum);
                }
            }
            prints += "<L><BOLD>总  件  数：" + MyJiSuan.doubleTrans(totalNum) + "</BOLD></L><BR>";//总件数
        }
        prints += "<L><BOLD>采购金额：" + MyJiSuan.doubleTrans(orderPrintSQData.moneyOrderSum) + "元</BOLD></L><BR>";
        prints += "<L><BOLD>已　　付：" + MyJiSuan.doubleTrans(orderPrintSQData.moneyYiFuSum) + "元</BOLD></L><BR>";
        prints += "<L><BOLD>赊　　欠：" + MyJiSuan.doubleTrans(orderPrintSQData.moneySheQianSum) + "元</BOLD></L><BR><BR>";
        prints += "操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile + "<BR>";
        prints += "打印时间：" + DateTimeAndroidUtil.getNowTime() + "<BR><BR>";
        if (!TextUtils.isEmpty(userAppConfigEntity.printQrCode)) {
            prints += "<QR>" + userAppConfigEntity.printQrCode + "</QR><BR>";//二维码
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            prints += "<C>"+userAppConfigEntity.printHint+"</C>";//打印提示
        }
        return prints;
    }

    /**
     * Repayment voucher. It lists every order the repayment covered, with its items and the amount
     * applied to it, then shows totals, any overcharge or discount, the amount per payment method
     * and the buyer's remaining debt.
     */
    public static String getPrintRepayDetail(PrintRepayDetailBean.PrintRepayDetailData printRepayDetailData) {
        StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData = printRepayDetailData.storeAndHeadInfoData;
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        RepayData repayData = printRepayDetailData.repayInfo;
        UserBean.UserData buyerInfo = repayData.buyerInfo;

        String prints = "<C><B><BOLD>" + storeEntity.name + "</BOLD></B></C><BR>";//商行名称
        prints += "<C><B><BOLD>还款凭证</BOLD></B></C><BR>";//标题
        // The header uses repayData.buyerName, while the remaining debt further down comes from
        // buyerInfo.
        prints += "买　　家：" + repayData.buyerName + "<BR>";//买家
        // createDate must have at least 16 characters, since its first 16 are printed.
        prints += "还款时间：" + repayData.createDate.substring(0, 16) + "<BR>";//还款时间
        prints += "<BR>";
        for (RepayData.RepayOrderData repayOrderData : repayData.repayOrderList) {
            prints += "<C>======== " + repayOrderData.orderCreateDate.substring(0, 16) + " 票号:" + repayOrderData.orderDhBuyer + " ========</C>";//分割线
            // Widths are 12 + 18 + 9 + 9 = 48.
            prints += hzAddSpaceEnd("品名", 12) + hzAddSpaceEnd("销量", 18) + hzAddSpaceEnd("单价", 9) + hzAddSpaceEnd("小计", 9) + "<BR>";//描述
            for (int j = 0; j < repayOrderData.orderCarList.size(); j++) {
                OrderCarBean.OrderCarData orderCarData = repayOrderData.orderCarList.get(j);
                prints += hzAddSpaceEnd((j + 1) + "." + orderCarData.productName, 12) + hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum) + orderCarData.buyWarehousingUnit + "(" + MyJiSuan.doubleTrans(orderCarData.buyWeight) + orderCarData.buyWeightUnit + ")", 18) + hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyPrice), 9) + hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.priceTotal), 9) + "<BR>";//描述
            }
            // The amount applied to each order is repayRealityMoney from the data, printed after
            // that order's items.
            prints += "还款：" + MyJiSuan.doubleTrans(repayOrderData.repayRealityMoney) + "元<BR>";
        }
        //多收或者优惠
        String overChargeText = repayData.repayOverMoney > 0 ? "<L><BOLD>多收金额：" + MyJiSuan.doubleTrans(repayData.repayOverMoney) + "元</BOLD></L><BR>" : (repayData.repayOverMoney < 0 ? "<L><BOLD>优惠金额：" + MyJiSuan.doubleTrans(-repayData.repayOverMoney) + "元</BOLD></L><BR>" : "");
        // Payment split text: each method prints as amount(method name) followed by two spaces,
        // for example 50(A)  30(B)  for two methods. An empty list leaves only the label.
        String moneyRepaySumText = "";
        for (RepayData.RepayPaymentModeData repayPaymentModeData : repayData.repayPaymentModeList) {
            String paymentModeStr = PaymentMode.fromTypeName(repayPaymentModeData.paymentMode);
            moneyRepaySumText += MyJiSuan.doubleTrans(repayPaymentModeData.repayMoney) + "(" + paymentModeStr + ")  ";
        }
        prints += "<BR>======================总计======================<BR>";//分割线
        // The piece total runs over every covered order's cart lines, only with isShowNumSum on.
        if (userAppConfigEntity.isShowNumSum) {
            double totalNum = 0;
            for (RepayData.RepayOrderData repayOrderData : repayData.repayOrderList) {
                for (OrderCarBean.OrderCarData orderCarData : repayOrderData.orderCarList) {
                    totalNum = MyJiSuan.jqJia(totalNum, orderCarData.buyWarehousingNum);
                }
            }
            prints += "<L><BOLD>总 件 数：" + MyJiSuan.doubleTrans(totalNum) + "</BOLD></L><BR>";//总件数
        }
        prints += "<L><BOLD>还款单数：" + repayData.repayOrderList.size() + "</BOLD></L><BR>";
        // The overcharge or discount text built above goes after the order count; when
        // repayOverMoney is zero it adds nothing.
        prints += overChargeText;//多收或者优惠
        prints += "<L><BOLD>本次还款：" + moneyRepaySumText + "</BOLD></L><BR>";
        // The remaining debt is the buyer's current creditMoney, or the text 0 when no buyer info
        // came with the repayment.
        prints += "<L><BOLD>还　　欠：" + (buyerInfo == null ? "0" : MyJiSuan.doubleTrans(buyerInfo.creditMoney)) + "</BOLD></L><BR>";
        prints += "================================================<BR><BR>";
        prints += "收银员：" + repayData.createUserName + "<BR>";
        prints += "商行地址：" + storeAndHeadInfoData.storeEntity.address + "<BR><BR>";
        if (!TextUtils.isEmpty(userAppConfigEntity.printQrCode)) {
            prints += "<QR>" + userAppConfigEntity.printQrCode + "</QR><BR>";//二维码
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            prints += "<C>"+userAppConfigEntity.printHint+"</C>";//打印提示
        }
        return prints;
    }

    /**
     * Sales detail or summary for a shift or period, grouped by seller batch. Each group prints
     * its products with an optional per-sale table and a paired summary grid, then group
     * subtotals. The grand total at the end sums the event's separate productList, not the group
     * lists.
     */
    public static String getPrintDbdkXsmxHz(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, PrintDbdkXsmxHzEvent printDbdkXsmxHzEvent) {

        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        String prints = "";
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            prints += "<C><BOLD>" + storeEntity.printReceiptTitle + "</BOLD></C><BR>";//商行抬头
        }
        // Every value printed below is read from this copy. Fields that Gson does not serialise,
        // such as transient ones, come back with default values in it.
        PrintDbdkXsmxHzEvent printDbdkXsmxHzEventCopy = MySingleCase.getGson().fromJson(MySingleCase.getGson().toJson(printDbdkXsmxHzEvent), PrintDbdkXsmxHzEvent.class);//深拷贝一份数据
        // The title depends on whether the event carries sale lines: a non-empty orderCarList
        // gives 销售明细单 (detail), otherwise 销售汇总单 (summary).
        if (printDbdkXsmxHzEventCopy.orderCarList != null && printDbdkXsmxHzEventCopy.orderCarList.size() > 0) {
            prints += "<CB>" + storeEntity.name + "-销售明细单</CB><BR>";//商行名称
        } else {
            prints += "<CB>" + storeEntity.name + "-销售汇总单</CB><BR>";//商行名称
        }
        AccountBookListBean.AccountBookData accountBookData = printDbdkXsmxHzEventCopy.accountBookData;
        if (accountBookData.id == null) {//选择全部时，可能是全部、班次
            if (accountBookData.classUserId != null) {//班次
                // A shift without an id has no end date yet, so the current time closes the range.
                // With neither id nor classUserId, no time line is printed at all.
                prints += "时间：" + accountBookData.startDate + " 至 " + DateTimeAndroidUtil.getNowTime() + "<BR>";
            }
        } else {
            prints += "时间：" + accountBookData.startDate + " 至 " + accountBookData.endDate + "<BR>";
        }
        prints += "------------------------------------------------<BR>";//分割线

        List<PrintDbdkXsmxHzEvent.XshzdData> xshzdDataList = printDbdkXsmxHzEventCopy.xshzdDataList;
        // xshzdDataList must be non-null; an empty list goes straight to the grand totals.
        if (xshzdDataList.size() > 0) {
            for (int j = 0; j < xshzdDataList.size(); j++) {
                // Groups after the first are separated by a blank line.
                if (j != 0) {
                    prints += "<BR>";
                }
                PrintDbdkXsmxHzEvent.XshzdData xshzdData = xshzdDataList.get(j);
                // Seller and batch share one row as two 24-cell halves.
                prints += "<L><BOLD>" + hzAddSpaceEnd("货主：" + xshzdData.sellerName, 24) + "</BOLD></L><L><BOLD>" + hzAddSpaceEnd("批次：" + xshzdData.batchNo, 24) + "</BOLD></L><BR>";
                List<SPLBProductBean.SPLBProductData> productList = xshzdData.productList;
                if (productList != null && productList.size() > 0) {
                    for (int i = 0; i < productList.size(); i++) {
                        SPLBProductBean.SPLBProductData productEvent = productList.get(i);
                        // Each product starts with a separator carrying its 1-based index, then
                        // name and spec in two 24-cell halves.
                        prints += "<C>-------------------序号" + (i + 1) + "---------------------</C><BR>" + hzAddSpaceEnd("品名：" + productEvent.name, 24) + hzAddSpaceEnd("规格：" + productEvent.specs, 24) + "<BR>";
                        List<OrderCarBean.OrderCarData> orderCarList = productEvent.orderCarList;
                        if (orderCarList != null && orderCarList.size() > 0) {
                            // Sale table widths are 12 + 10 + 10 + 9 + 7 = 48. The last cell is
                            // written without padding.
                            prints += "-------------------明细列表--------------------<BR>" + hzAddSpaceEnd("买家", 12) + hzAddSpaceEnd("品名", 10) + hzAddSpaceEnd("数量/件数", 10) + hzAddSpaceEnd("价格", 9) + hzAddSpaceEnd("货款", 7) + "<BR>------------------------------------------------<BR>";
                            for (int i1 = 0; i1 < orderCarList.size(); i1++) {
                                OrderCarBean.OrderCarData orderCarData = orderCarList.get(i1);
                                // The price here is the seller price buyPriceSeller, without 元 and
                                // without the visibility switches. The unit follows buyIsWhole as
                                // on the receipt.
                                String tempPrice = MyJiSuan.doubleTrans(orderCarData.buyPriceSeller) + "/";
                                if (orderCarData.buyIsWhole == 1) {
                                    tempPrice += orderCarData.buyWeightUnit;
                                } else if (orderCarData.buyIsWhole == 2) {
                                    tempPrice += orderCarData.buyWarehousingUnit;
                                }
                                if (orderCarData.isContainFee) {
                                    tempPrice += "(包)";
                                }
                                // Each sale row shows index and buyer, product, weight/pieces,
                                // price and priceGoods.
                                prints += hzAddSpaceEnd((i1 + 1) + "、" + orderCarData.buyerUsername, 12) + hzAddSpaceEnd(orderCarData.productName, 10) + hzAddSpaceEnd(MyJiSuan.doubleTrans(orderCarData.buyWeight) + "/" + MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum), 10) + hzAddSpaceEnd(tempPrice, 9) + MyJiSuan.doubleTrans(orderCarData.priceGoods) + "<BR>";

                                List<OrderCarBean.OrderCarAdditiveData> additiveList = orderCarData.additiveList;
                                String strAdditiveList = "";
                                if (additiveList != null && additiveList.size() > 0) {
                                    for (OrderCarBean.OrderCarAdditiveData additiveData : additiveList) {
                                        strAdditiveList += additiveData.projectName + ":" + MyJiSuan.doubleTrans(additiveData.moneyTaxRateTotal) + "元；";
                                    }
                                }
                                List<OrderCarBean.OrderCarDepositData> depositList = orderCarData.depositList;
                                String strDepositList = "";
                                if (depositList != null && depositList.size() > 0) {
                                    for (OrderCarBean.OrderCarDepositData depositData : depositList) {
                                        strDepositList += depositData.projectName + ":" + MyJiSuan.doubleTrans(depositData.depositTotalMoney) + "元；";
                                    }
                                }
                                // Fees and deposits share one line, printed only when at least one
                                // entry exists; no isShowFjf check applies here.
                                if (!TextUtils.isEmpty(strAdditiveList + strDepositList)) {
                                    prints += strAdditiveList + strDepositList + "<BR>";
                                }
                                // The sale's priceTotal follows on its own right-aligned line,
                                // then the note when non-empty.
                                prints += "<RIGHT><BOLD>" + "合计:" + MyJiSuan.doubleTrans(orderCarData.priceTotal) + "元</BOLD></RIGHT><BR>";//向右对齐
                                if (!TextUtils.isEmpty(orderCarData.notesContent)) {
                                    prints += "备注：" + orderCarData.notesContent + "<BR>";
                                }
                            }
                            prints += "------------------------------------------------<BR>";
                        }
                        // Summary grid for the product: sold, remaining, price range, averages,
                        // goods money and 零差, one cell per fee and deposit total, then the 合计
                        // cell.
                        List<String> hzList = new ArrayList<>();
                        hzList.add("售出：" + MyJiSuan.doubleTrans(productEvent.buyWarehousingNumZ) + productEvent.warehousingUnit);
                        hzList.add(MyJiSuan.doubleTrans(productEvent.buyWeightZ) + productEvent.weightUnit);
                        // Remaining pieces are warehousingNum less sellNum through
                        // MyJiSuan.jqJian, for example 100 stocked and 60 sold prints 40;
                        // remaining weight is computed the same way.
                        hzList.add("剩余：" + MyJiSuan.doubleTrans(MyJiSuan.jqJian(productEvent.warehousingNum, productEvent.sellNum)) + productEvent.warehousingUnit);
                        hzList.add(MyJiSuan.doubleTrans(MyJiSuan.jqJian(productEvent.weight, productEvent.sellWeight)) + productEvent.weightUnit);
                        // The price range unit is the weight unit when isWhole is 1 and the piece
                        // unit for any other value.
                        hzList.add("售价：" + MyJiSuan.doubleTrans(productEvent.buyPriceSellerMin) + "-" + MyJiSuan.doubleTrans(productEvent.buyPriceSellerMax) + "元/" + ((productEvent.isWhole == 1) ? productEvent.weightUnit : productEvent.warehousingUnit));
                        hzList.add("");
                        hzList.add("均价：" + MyJiSuan.doubleTrans(productEvent.buyPriceSellerNumAvg) + "元/" + productEvent.warehousingUnit);
                        hzList.add(MyJiSuan.doubleTrans(productEvent.buyPriceSellerWeightAvg) + "元/" + productEvent.weightUnit);
                        hzList.add("货款：" + MyJiSuan.doubleTrans(productEvent.buyPriceGoodsSellerZ) + "元");
                        hzList.add("零差：" + MyJiSuan.doubleTrans(productEvent.buyPriceGoodsLcZ) + "元");//零差
                        List<OrderCarBean.OrderCarAdditiveData> buyAdditiveZList = productEvent.buyAdditiveZList;
                        // Fee and deposit totals are added whenever their lists are non-null, with
                        // no print switch.
                        if (buyAdditiveZList != null) {
                            for (OrderCarBean.OrderCarAdditiveData additiveData : buyAdditiveZList) {
                                hzList.add(additiveData.projectName + "：" + MyJiSuan.doubleTrans(additiveData.moneyTaxRateTotalZ) + "元");//总附加费
                            }
                        }
                        List<OrderCarBean.OrderCarDepositData> buyDepositZList = productEvent.buyDepositZList;
                        if (buyDepositZList != null) {
                            for (OrderCarBean.OrderCarDepositData depositData : buyDepositZList) {
                                hzList.add(depositData.projectName + "：" + MyJiSuan.doubleTrans(depositData.depositTotalMoneyZ) + "元");//总押金
                            }
                        }
                        hzList.add("合计：" + MyJiSuan.doubleTrans(productEvent.buyPriceTotalZ) + "元");
                        //排版
                        for (int k = 0; k < hzList.size(); k++) {
                            // Cells here are padded to 24 with no bold tags, and a <BR> ends every
                            // second cell and the last.
                            prints += hzAddSpaceEnd(hzList.get(k), 24);
                            if ((k + 1) % 2 == 0 || (k + 1) == hzList.size()) {
                                prints += "<BR>";
                            }
                        }
                    }
                }
                // Group subtotals over this group's products. When the list is null, they print as
                // zeros.
                double totalSellWeight = 0;//销售数量
                double totalSellNum = 0;//销售件数
                double totalMoney = 0;//销售总价
                if (productList != null) {
                    for (SPLBProductBean.SPLBProductData splbProductData : productList) {
                        totalSellNum = MyJiSuan.jqJia(totalSellNum, splbProductData.buyWarehousingNumZ);
                        totalSellWeight = MyJiSuan.jqJia(totalSellWeight, splbProductData.buyWeightZ);
                        totalMoney = MyJiSuan.jqJia(totalMoney, splbProductData.buyPriceGoodsSellerZ);
                    }
                }
                prints += "<L>" + hzAddSpaceEnd("售出总件数：" + MyJiSuan.doubleTrans(totalSellNum), 24) + "</L><L>" + hzAddSpaceEnd("售出总数量：" + MyJiSuan.doubleTrans(totalSellWeight), 24) + "</L><BR><L>总货款：" + MyJiSuan.doubleTrans(totalMoney) + "元</L><BR>";
            }
        }
        prints += "------------------------------------------------<BR>";
        //总件数
        double totalSellWeight = 0;//销售数量
        double totalSellNum = 0;//销售件数
        double totalMoney = 0;//销售总价
        // Grand totals over the copy's own productList, which must be non-null.
        for (SPLBProductBean.SPLBProductData splbProductData : printDbdkXsmxHzEventCopy.productList) {
            totalSellNum = MyJiSuan.jqJia(totalSellNum, splbProductData.buyWarehousingNumZ);
            totalSellWeight = MyJiSuan.jqJia(totalSellWeight, splbProductData.buyWeightZ);
            totalMoney = MyJiSuan.jqJia(totalMoney, splbProductData.buyPriceGoodsSellerZ);
        }
        prints += "<L><BOLD>全部总件数：" + MyJiSuan.doubleTrans(totalSellNum) + "</BOLD></L><BR>";
        prints += "<L><BOLD>全部总数量：" + MyJiSuan.doubleTrans(totalSellWeight) + "</BOLD></L><BR>";
        prints += "<L><BOLD>全部总货款：" + MyJiSuan.doubleTrans(totalMoney) + "元</BOLD></L><BR><BR>";
        prints += "操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile + "<BR>";
        prints += "打印时间：" + DateTimeAndroidUtil.getNowTime() + "<BR>";//打印时间
        // Blank lines leave room for a signature before the QR code and hint.
        prints += "签名区域：<BR><BR><BR><BR>";
        if(!TextUtils.isEmpty(userAppConfigEntity.printQrCode)){
            prints += "<QR>" + userAppConfigEntity.printQrCode + "</QR><BR>";//二维码
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            prints += "<C>"+userAppConfigEntity.printHint+"</C>";//打印提示
        }
        return prints;
    }

    /**
     * Credit overview across buyers: one row per buyer with index, name, number of credit orders
     * and credit amount, then the buyer count and the summed credit.
     */
    public static String getPrintSQBuyerList(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, PrintSQBuyerEvent printSQBuyerEvent) {
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        List<UserBean.UserData> userList = printSQBuyerEvent.userList;

        String prints = "";
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            prints += "<C><BOLD>" + storeEntity.printReceiptTitle + "</BOLD></C><BR>";//商行抬头
        }
        prints += "<CB>" + storeEntity.name + "-赊欠总览</CB><BR>";//商行名称
        prints += "------------------------------------------------<BR>";//分割线
        // Heading widths are 6 + 24 + 6, with the amount filling the rest of the 48 cells.
        prints += "<BOLD>" + hzAddSpaceEnd("序号", 6) + hzAddSpaceEnd("买家", 24) + hzAddSpaceEnd("单数", 6) + "金额</BOLD><BR>"
                + "------------------------------------------------<BR>";//分割线
        double totalMoneyActualSQ = 0;
        if (userList != null && userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                UserBean.UserData user = userList.get(i);
                // The running total is built from each buyer's orderSQMoneyActualSum as the rows
                // are printed, so it always matches the listed amounts.
                totalMoneyActualSQ = MyJiSuan.jqJia(totalMoneyActualSQ, user.orderSQMoneyActualSum);
                prints += "<BOLD>" + hzAddSpaceEnd((i + 1) + "", 6) + hzAddSpaceEnd(user.username, 24) + hzAddSpaceEnd((user.orderSQNumSum + ""), 6) + MyJiSuan.doubleTrans(user.orderSQMoneyActualSum) + "元</BOLD><BR>";//描述
            }
        }
        prints += "<BR>======================总计======================<BR>";//分割线
        // A null user list prints a count of 0 and a total of 0.
        prints += "<L><BOLD>总人数：" + (userList == null ? 0 : userList.size()) + "</BOLD></L><BR>";
        prints += "<L><BOLD>总赊欠：" + MyJiSuan.doubleTrans(totalMoneyActualSQ) + "元</BOLD></L><BR>";

        prints += "<BR>操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile + "<BR>";
        prints += "打印时间：" + DateTimeAndroidUtil.getNowTime() + "<BR><BR>";
        if (!TextUtils.isEmpty(userAppConfigEntity.printQrCode)) {
            prints += "<QR>" + userAppConfigEntity.printQrCode + "</QR><BR>";//二维码
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            prints += "<C>"+userAppConfigEntity.printHint+"</C>";//打印提示
        }
        return prints;
    }

    /**
     * Sales code sheet for a pending sale. A barcode of orderSaleDid comes first, then the same
     * table as the sales receipt and an expected total; no QR code or hint is added.
     */
    public static String getPrintOrderSale(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, OrderSaleBean.OrderSaleData orderSaleData) {
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        List<OrderCarBean.OrderCarData> orderCarList = orderSaleData.orderCarList;

        String prints = "<C><BC128_A>" + orderSaleData.orderSaleDid + "</BC128_A></C><BR>";//条形码
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            prints += "<C><BOLD>" + storeEntity.printReceiptTitle + "</BOLD></C><BR>";//商行抬头
        }
        prints += "<CB>" + storeEntity.name + "-销售码单</CB><BR>";//商行名称
        prints += "<L><BOLD>买家:" + orderSaleData.buyerUsername + "</BOLD></L><BR>";
        prints += "------------------------------------------------<BR>";//分割线
        double totalSum = 0;//总件数
        double totalWeight = 0;//总数量
        // Piece and quantity totals choose the quantity column exactly as on the receipt.
        for (OrderCarBean.OrderCarData orderCarData : orderCarList) {
            totalSum = MyJiSuan.jqJia(totalSum, orderCarData.buyWarehousingNum);
            totalWeight = MyJiSuan.jqJia(totalWeight, orderCarData.buyWeight);
        }
        String dataTitle = "";
        if (totalSum > 0 && totalWeight > 0) {
            dataTitle = "数量/件数";
        } else {
            if (totalWeight > 0) {
                dataTitle = "数量";
            }
            if (totalSum > 0) {
                dataTitle = "件数";
            }
        }
        prints += hzAddSpaceEnd("货主/品名", 20) + hzAddSpaceEnd(dataTitle, 10) + hzAddSpaceEnd("价格", 12) + hzAddSpaceHead(userAppConfigEntity.isShowHuokuan ? "货款" : "合计", 6) + "<BR>";
        prints += "------------------------------------------------<BR>";//分割线
        for (int j = 0; j < orderCarList.size(); j++) {
            OrderCarBean.OrderCarData orderCarData = orderCarList.get(j);
            // The price text starts with the value and a slash but no 元, then follows the same
            // hiding rules and (包) marker as the receipt.
            String tempPrice = MyJiSuan.doubleTrans(orderCarData.buyPrice) + "/";
            if (orderCarData.buyIsWhole == 1) {
                tempPrice += orderCarData.buyWeightUnit;
            } else if (orderCarData.buyIsWhole == 2) {
                tempPrice += orderCarData.buyWarehousingUnit;
            }
            if (!userAppConfigEntity.isShowPriceUnit) {
                tempPrice = MyJiSuan.doubleTrans(orderCarData.buyPrice);
            }
            if (!userAppConfigEntity.isShowPrice) {
                tempPrice = "";
            }
            if (orderCarData.isContainFee) {
                tempPrice += "(包)";
            }
            String strLeft = "";
            if(orderCarData.product == null){
                if (userAppConfigEntity.isShowSeller) {
                    strLeft = orderCarData.sellerName + "-" + orderCarData.batchNo;
                }
            }else {
                if (userAppConfigEntity.isShowSeller) {
                    strLeft = orderCarData.product.sellerName + "-" + orderCarData.product.batchNo;
                }
            }
            String productName = orderCarData.product == null ? orderCarData.productName : orderCarData.product.name;
            strLeft = (TextUtils.isEmpty(strLeft) ? "" : strLeft + "/") + productName;
            String dataNum = "";
            if (totalSum > 0 && totalWeight > 0) {
                dataNum = MyJiSuan.doubleTrans(orderCarData.buyWeight) + "/" + MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum);
            } else {
                if (totalWeight > 0) {
                    dataNum = MyJiSuan.doubleTrans(orderCarData.buyWeight);
                }
                if (totalSum > 0) {
                    dataNum = MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum);
                }
            }
            // With isShowHuokuan on, the money cell shows priceGoods here, where the receipt uses
            // priceGoodsSeller.
            prints += "<L><BOLD>" + hzAddSpaceEnd((j + 1) + "." + strLeft, 20) + hzAddSpaceEnd(dataNum, 10) + hzAddSpaceEnd(tempPrice, 12) + addSpaceHead(MyJiSuan.doubleTrans(userAppConfigEntity.isShowHuokuan ? orderCarData.priceGoods : orderCarData.priceTotal), 6) + "</BOLD></L><BR>";//向右对齐
            String strFees = "";
            if(userAppConfigEntity.isShowFjf){
                List<OrderCarBean.OrderCarAdditiveData> additiveList = orderCarData.additiveList;
                if (additiveList != null && additiveList.size() > 0) {
                    for (OrderCarBean.OrderCarAdditiveData orderCarAdditiveData : additiveList) {
                        strFees += orderCarAdditiveData.projectName + ":" + MyJiSuan.doubleTrans(orderCarAdditiveData.moneyTaxRateTotal) + "元；";
                    }
                }
            }
            List<OrderCarBean.OrderCarDepositData> depositList = orderCarData.depositList;
            if (depositList != null && depositList.size() > 0) {
                for (OrderCarBean.OrderCarDepositData orderCarDepositData : depositList) {
                    strFees += orderCarDepositData.projectName + ":" + MyJiSuan.doubleTrans(orderCarDepositData.depositTotalMoney) + "元；";
                }
            }
            // Fees and deposits are printed only when isShowFjf is on; deposits are collected into
            // strFees either way but dropped when it is off.
            if (userAppConfigEntity.isShowFjf && strFees.length() > 0) {
                prints += strFees + "<BR>";
            }
            if (userAppConfigEntity.isShowHj) {
                // Unlike the receipt, the line total here ends with its own <BR>, and no extra
                // blank line follows each row.
                prints += "<RIGHT><L><BOLD>合计:" + MyJiSuan.doubleTrans(orderCarData.priceTotal) + "元<BOLD></L></RIGHT><BR>";//向右对齐
            }
            if (userAppConfigEntity.isShowNotes && !TextUtils.isEmpty(orderCarData.notesContent)) {
                prints += "备注：" + orderCarData.notesContent + "<BR>";
            }
        }
        prints += "------------------------------------------------<BR>";//分割线
        // The expected total is moneyTotal as supplied, not a sum of the rows.
        prints += "<B>本单预计总额：" + MyJiSuan.doubleTrans(orderSaleData.moneyTotal) + "元</B><BR>";
        prints += "销售员：" + orderSaleData.createUsername + "   " + orderSaleData.createMobile + "<BR>";
        prints += "打印时间：" + DateTimeAndroidUtil.getNowTime() + "<BR>";//打印时间
        return prints;
    }

    /**
     * Shift credit overview: the same buyer table as getPrintSQBuyerList, headed by the person on
     * duty and the period.
     */
    public static String getPrintDbsq(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, PrintDbsqEvent printDbsqEvent) {
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        List<UserBean.UserData> userList = printDbsqEvent.userList;

        String prints = "";
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            prints += "<C><BOLD>" + storeEntity.printReceiptTitle + "</BOLD></C><BR>";//商行抬头
        }
        prints += "<CB>" + storeEntity.name + "-当班赊欠总览</CB><BR>";//商行名称
        AccountBookListBean.AccountBookData accountBookData = printDbsqEvent.accountBookData;
        if (accountBookData.id == null) {//选择全部时，可能是全部、班次
            if (accountBookData.classUserId != null) {//班次
                prints += "当班员：" + accountBookData.classUsername + "<BR>";//当班员
                prints += "时间：" + accountBookData.startDate + " 至 " + DateTimeAndroidUtil.getNowTime() + "<BR>";//时间
            }
        } else {
            // With a specific account book, both the duty person and its closing date are printed.
            prints += "当班员：" + accountBookData.classUsername + "<BR>";//当班员
            prints += "时间：" + accountBookData.startDate + " 至 " + accountBookData.endDate + "<BR>";//时间
        }
        prints += "------------------------------------------------<BR>";//分割线
        prints += "<BOLD>" + hzAddSpaceEnd("序号", 6) + hzAddSpaceEnd("买家", 24) + hzAddSpaceEnd("单数", 6) + "金额</BOLD><BR>"
                + "------------------------------------------------<BR>";//分割线
        double totalMoneyActualSQ = 0;
        if (userList != null && userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                UserBean.UserData user = userList.get(i);
                // The total sums orderSQMoneyActualSum over the listed buyers; a null list gives
                // 0.
                totalMoneyActualSQ = MyJiSuan.jqJia(totalMoneyActualSQ, user.orderSQMoneyActualSum);
                prints += "<BOLD>" + hzAddSpaceEnd((i + 1) + "", 6) + hzAddSpaceEnd(user.username, 24) + hzAddSpaceEnd((user.orderSQNumSum + ""), 6) + MyJiSuan.doubleTrans(user.orderSQMoneyActualSum) + "元</BOLD><BR>";//描述
            }
        }
        prints += "<BR>======================总计======================<BR>";//分割线
        prints += "<L><BOLD>总人数：" + (userList == null ? 0 : userList.size()) + "</BOLD></L><BR>";
        prints += "<L><BOLD>总赊欠：" + MyJiSuan.doubleTrans(totalMoneyActualSQ) + "元</BOLD></L><BR>";

        prints += "<BR>操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile + "<BR>";
        prints += "打印时间：" + DateTimeAndroidUtil.getNowTime() + "<BR><BR>";
        if (!TextUtils.isEmpty(userAppConfigEntity.printQrCode)) {
            prints += "<QR>" + userAppConfigEntity.printQrCode + "</QR><BR>";//二维码
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            prints += "<C>"+userAppConfigEntity.printHint+"</C>";//打印提示
        }
        return prints;
    }

    /**
     * Overview of earlier credit repaid during a shift. The layout matches the shift credit
     * overview, but rows count and sum the orderLssqhk fields and the total is labelled 总还款 (total
     * repaid).
     */
    public static String getPrintDblssqhk(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, PrintDblssqhkEvent printDblssqhkEvent) {
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        List<UserBean.UserData> userList = printDblssqhkEvent.userList;

        String prints = "";
        if (!TextUtils.isEmpty(storeEntity.printReceiptTitle)) {
            prints += "<C><BOLD>" + storeEntity.printReceiptTitle + "</BOLD></C><BR>";//商行抬头
        }
        prints += "<CB>" + storeEntity.name + "-当班历史赊欠还款总览</CB><BR>";//商行名称
        AccountBookListBean.AccountBookData accountBookData = printDblssqhkEvent.accountBookData;
        if (accountBookData.id == null) {//选择全部时，可能是全部、班次
            if (accountBookData.classUserId != null) {//班次
                prints += "当班员：" + accountBookData.classUsername + "<BR>";//当班员
                prints += "时间：" + accountBookData.startDate + " 至 " + DateTimeAndroidUtil.getNowTime() + "<BR>";//时间
            }
        } else {
            prints += "当班员：" + accountBookData.classUsername + "<BR>";//当班员
            prints += "时间：" + accountBookData.startDate + " 至 " + accountBookData.endDate + "<BR>";//时间
        }
        prints += "------------------------------------------------<BR>";//分割线
        prints += "<BOLD>" + hzAddSpaceEnd("序号", 6) + hzAddSpaceEnd("买家", 24) + hzAddSpaceEnd("单数", 6) + "金额</BOLD><BR>"
                + "------------------------------------------------<BR>";//分割线
        double totalMoneyActualSQ = 0;
        if (userList != null && userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                UserBean.UserData user = userList.get(i);
                // The running total uses orderLssqhkMoneyActualSum, the same value printed on each
                // row.
                totalMoneyActualSQ = MyJiSuan.jqJia(totalMoneyActualSQ, user.orderLssqhkMoneyActualSum);
                prints += "<BOLD>" + hzAddSpaceEnd((i + 1) + "", 6) + hzAddSpaceEnd(user.username, 24) + hzAddSpaceEnd((user.orderLssqhkNumSum + ""), 6) + MyJiSuan.doubleTrans(user.orderLssqhkMoneyActualSum) + "元</BOLD><BR>";//描述
            }
        }
        prints += "<BR>======================总计======================<BR>";//分割线
        prints += "<L><BOLD>总人数：" + (userList == null ? 0 : userList.size()) + "</BOLD></L><BR>";
        prints += "<L><BOLD>总还款：" + MyJiSuan.doubleTrans(totalMoneyActualSQ) + "元</BOLD></L><BR>";

        prints += "<BR>操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile + "<BR>";
        prints += "打印时间：" + DateTimeAndroidUtil.getNowTime() + "<BR><BR>";
        if (!TextUtils.isEmpty(userAppConfigEntity.printQrCode)) {
            prints += "<QR>" + userAppConfigEntity.printQrCode + "</QR><BR>";//二维码
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
            prints += "<C>"+userAppConfigEntity.printHint+"</C>";//打印提示
        }
        return prints;
    }

    /**
     * 汉字补在头部,补充string到指定length
     *
     * @param str    需要加入字段
     * @param length 目标总长度
     * @return 长度达到length的字符串，用空格补充在头部
     */
    public static String hzAddSpaceHead(String str, int length) {
        // Left-pads with spaces until the GBK byte length reaches length, which right-aligns text
        // in which each Chinese character fills two cells. Example: hzAddSpaceHead("货款", 6) gives
        // four spaces then 货款. Text already at or over length is returned unchanged, never cut.
        int needAddSize = 0;
        int hzSize; //GBK字节长度
        try {
            // If the GBK charset were unavailable, the size would count as 0 and the full length
            // of spaces would be added.
            hzSize = str.getBytes("gbk").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            hzSize = 0;
        }
        if (length > hzSize) {
            needAddSize = length - hzSize;
        }

        //补空格
        for (int i = 0; i < needAddSize; i++) {
            // One space is prepended per missing cell, so at most length spaces are added.
            str = " " + str;
        }
        return str;
    }

    /**
     * 汉字是2个字节,补充string到指定length
     *
     * @param str    需要加入字段
     * @param length 目标总长度
     * @return 长度达到length的字符串，用空格补充在尾部
     */
    public static String hzAddSpaceEnd(String str, int length) {
        // Right-pads to length GBK bytes. Example: hzAddSpaceEnd("价格", 12) appends 8 spaces
        // because 价格 is 4 bytes; a full-width colon such as the one in 商品： also counts as 2.
        int needAddSize = 0;
        int hzSize; //GBK字节长度
        try {
            hzSize = str.getBytes("gbk").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            hzSize = 0;
        }
        // Longer text gets no padding and keeps its full length, so it shifts every later cell on
        // the line.
        if (length > hzSize) {
            needAddSize = length - hzSize;
        }

        //补空格
        for (int i = 0; i < needAddSize; i++) {
            str += " ";
        }
        return str;
    }

    /**
     * 英文补在尾部 ；例如 addSpace("55", 6) return "55    "
     * 汉字按1个字符计
     */
    public static String addSpace(String str, int length) {
        // Counts Java chars, so a Chinese character counts as one cell here. It suits single-byte
        // text such as generated numbers; with Chinese text, the columns would not line up with
        // the GBK-padded cells.
        int needAddSize = 0;
        if (str.length() < length)
            needAddSize = length - str.length();
        //补空格
        for (int i = 0; i < needAddSize; i++) {
            str += " ";
        }
        return str;
    }

    /**
     * 英文补在头部 ；例如 addSpaceHead("55", 6) return "    55"
     * 汉字按1个字符计
     */
    public static String addSpaceHead(String str, int length) {
        // Right-aligns by character count. The receipts use it for the 6-cell money column, for
        // example "12.5" gets two leading spaces; longer text is left unchanged.
        int needAddSize = 0;
        if (str.length() < length)
            needAddSize = length - str.length();
        //补空格
        for (int i = 0; i < needAddSize; i++) {
            str = " " + str;
        }
        return str;
    }
}
