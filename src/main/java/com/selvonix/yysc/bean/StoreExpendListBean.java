/*
 * Response bean listing store expend records. Each record has a purpose text, boxed money, store
 * and account book ids, and creator and updater audit fields.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class StoreExpendListBean extends BaseBean{
    public List<StoreExpendData> data;

    public static class StoreExpendData {
        public Long id;
        public String purpose;
        public Double money;
        public Long storeId;
        public Long accountBookId;

        public String createDate;
        public Long createUserId;
        public String createUsername;
        public String updateDate;
        public Long updateUserId;
    }
}
