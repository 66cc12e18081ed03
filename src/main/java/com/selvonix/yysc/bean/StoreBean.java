/*
 * Response bean for one store: its id, creation date, name, address and receipt title text.
 */
package com.selvonix.yysc.bean;

public class StoreBean extends BaseBean{
    public StoreData data;

    public class StoreData{
        public Long id;
        public String createDate;
        public String name;
        public String address;
        public String printReceiptTitle;
    }
}
