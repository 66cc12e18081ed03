package com.selvonix.yysc.utils.xunfei;

/**
 * Plain holder for the fields parsed out of one recognized phrase; every field stays null unless
 * the parser found its segment.
 */
public class DistinguishObj {
    public String sellerName;    //市场
    public String productName;        //产品名称
    public String number;        //件数
    public String weight;        //重量
    public String batchNo;        //批次号
    public String price;            //价格


}
