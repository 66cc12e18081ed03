/*
 * Print request bundling an account book entry with order car rows, a flat product list and a list
 * of per-seller groups.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBProductBean;

import java.util.List;

public class PrintDbdkXsmxHzEvent extends BasePrint {
    public AccountBookListBean.AccountBookData accountBookData;
    public List<OrderCarBean.OrderCarData> orderCarList;
    public List<SPLBProductBean.SPLBProductData> productList;
    public List<XshzdData> xshzdDataList;

    /**
     * One group: a seller id and name, a batch number, and that group's own product list, held
     * apart from the outer productList.
     */
    public static class XshzdData{
        public Long sellerId;
        public String sellerName;
        public String batchNo;
        public List<SPLBProductBean.SPLBProductData> productList;
    }
}
