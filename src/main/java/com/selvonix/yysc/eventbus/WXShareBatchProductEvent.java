/*
 * Like WXShareBatchEvent but adds an int position for the seller batch record, which reads 0 if
 * unset.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.dto.QueryBatchNoDTO;

public class WXShareBatchProductEvent {
    public SellerBatchNoBean.SellerBatchNoData sellerBatchNoData;
    public QueryBatchNoDTO queryBatchNoDTO;

    public int sellerBatchNoDataPosition;
}
