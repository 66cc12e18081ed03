/*
 * Message carrying a seller batch record and its QueryBatchNoDTO; it has no printer number.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.dto.QueryBatchNoDTO;

public class WXShareBatchEvent {
    public SellerBatchNoBean.SellerBatchNoData sellerBatchNoData;
    public QueryBatchNoDTO queryBatchNoDTO;
}
