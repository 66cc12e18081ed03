/*
 * Response bean for one supplier. It holds ids, audit fields, a delete flag, a name with its head
 * text, mobile, address and remarks, plus a primitive isChoice flag that defaults to false.
 */
package com.selvonix.yysc.bean;

public class SupplierBean extends BaseBean{
    public SupplierData data;

    public static class SupplierData {
        public Long id;
        public Long storeId;
        public Long createUserId;
        public String createDate;
        public Long updateUserId;
        public String updateDate;
        public Boolean isDelete;

        public String name;
        public String nameHead;
        public String mobile;
        public String address;
        public String remarks;

        public boolean isChoice;
    }
}
