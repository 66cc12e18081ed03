/*
 * Lists saved order-car notes for a store. Each note has an id, its text, a creator id and a
 * creation date. The data class is a non-static inner class, so each instance is bound to an outer
 * instance.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 备注列表
 */
public class OrderCarNotesListBean extends BaseBean {

    public List<OrderCarNotesData> data;

    public class OrderCarNotesData {
        public Long id;
        public Long storeId;
        public String notesContent;

        public Long createUserId;
        public String createDate;
    }
}
