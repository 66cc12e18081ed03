/*
 * Serializable print request combining a QueryOrderCarListData, one seller batch record and a list
 * of order car rows, plus the inherited printer number.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.QueryOrderCarListData;
import com.selvonix.yysc.bean.SellerBatchNoBean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailPrintEvent extends BasePrint implements Serializable
{
    public QueryOrderCarListData queryOrderCarListData;
    public SellerBatchNoBean.SellerBatchNoData sellerBatchNoData;
    public List<OrderCarBean.OrderCarData> orderCarDataList;

    /**
     * Position value for the seller batch record; being an int, it reads 0 if never set.
     */
    public int sellerBatchNoDataPosition;
}
