/*
 * Response bean that pairs store and header info with one repay record, for printing repay
 * details.
 */
package com.selvonix.yysc.bean;

public class PrintRepayDetailBean extends BaseBean{
    public PrintRepayDetailData data;

    public class PrintRepayDetailData{
        public StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData;
        public RepayData repayInfo;
    }
}
