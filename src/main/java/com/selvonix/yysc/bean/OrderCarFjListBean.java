/*
 * Lists fj records for order-car items. Each display value (product, buyer, piece count, weight,
 * creation date, creator and store) has a boolean *Show flag beside it, while fjBSShow stands
 * alone with no matching value field. These flags and isChoice default to false, and total and
 * position default to 0.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class OrderCarFjListBean extends BaseBean {

    public List<OrderCarFjData> data;

    public static class OrderCarFjData {
        public Long id;
        public Long orderCarId;
        //*****页面编辑所使用的内容
        public String productName;//商品名称
        public boolean productNameShow;
        public String buyerName;//买家名称
        public boolean buyerNameShow;

        public double fjNum;
        public boolean fjNumShow;
        public String fjNumUnit;//件名称
        public double fjWeight;
        public boolean fjWeightShow;
        public String fjWeightUnit;//斤单位
        public boolean fjBSShow;

        public String createDate;//创建日期
        public boolean createDateShow;
        public String createUserName;//创建人
        public boolean createUserNameShow;
        public String storeName;//门店名称
        public boolean storeNameShow;

        //*****其他字段
        public Long updateUserId;
        public String updateDate;
        public Long createUserId;
        public int total;
        public int position;
        public boolean isChoice;//选中
    }

}
