/*
 * Serializable print request for a seller batch record and its query, with one boolean option and
 * a position value.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.dto.QueryBatchNoDTO;

import java.io.Serializable;

public class SellerBatchNoDataPrintEvent extends BasePrint implements Serializable
{
    public SellerBatchNoBean.SellerBatchNoData sellerBatchNoData;
    public QueryBatchNoDTO queryBatchNoDTO;
    public boolean isPrintFjfYj;

    /**
     * An int, so it reads 0 when the sender never sets it.
     */
    public int sellerBatchNoDataPosition;
}
