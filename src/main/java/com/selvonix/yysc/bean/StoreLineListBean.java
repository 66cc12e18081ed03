/*
 * Response bean listing store line records, each with an id, a line name and its head text, a
 * store id, and creation and update audit fields.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class StoreLineListBean extends BaseBean{
    public List<StoreLineData> data;

    public static class StoreLineData {
        public Long id;
        public Long createUserId;
        public String createDate;
        public String lineName;
        public String lineNameHead;
        public Long storeId;
        public Long updateUserId;
        public String updateDate;
    }
}
