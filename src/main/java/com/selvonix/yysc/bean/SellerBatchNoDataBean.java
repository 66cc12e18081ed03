/*
 * Response bean wrapping a single seller batch record rather than a list.
 */
package com.selvonix.yysc.bean;

public class SellerBatchNoDataBean extends BaseBean{
    public SellerBatchNoBean.SellerBatchNoData data;
}
