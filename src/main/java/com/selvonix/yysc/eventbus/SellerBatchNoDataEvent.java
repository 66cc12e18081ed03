/*
 * Print request with a seller batch record, its QueryBatchNoDTO, a title string and two boolean
 * options that default to false.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.dto.QueryBatchNoDTO;

public class SellerBatchNoDataEvent extends BasePrint{
    public SellerBatchNoBean.SellerBatchNoData sellerBatchNoData;
    public QueryBatchNoDTO queryBatchNoDTO;
    public String title;

    public boolean isPrintFjfYj;
    public boolean isPrintMX;
}
