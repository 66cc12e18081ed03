/*
 * Response bean listing return entries for supply records. Each entry links to a supply record id
 * and holds a type code, the returned number and weight with their units, remarks, audit fields
 * and a store id, and the entry class implements Serializable.
 */
package com.selvonix.yysc.bean;

import java.io.Serializable;
import java.util.List;

public class SupplyReturnListBean extends BaseBean{
    public List<SupplyReturnData> data;

    public static class SupplyReturnData implements Serializable {
        public Long id;

        public Long supplierSupplyId;//供应商供应记录id

        /**
         * returnType is boxed and may be null, so check for null or compare with equals before
         * unboxing.
         */
        public Integer returnType;//退货类型 0：退货；1：丢弃

        public Double returnNum;//退货数量
        public String supplyNumUnit;//供应数量单位
        public Double returnWeight;//退货重量
        public String supplyWeightUnit;//供应重量单位

        public String remarks;//备注

        public Long createUserId;
        public String createDate;
        public String createUsername;

        public Long updateUserId;
        public String updateDate;

        public Long storeId;
    }
}
