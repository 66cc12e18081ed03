/*
 * Wraps a list of TbProductBatchZcData entries in a BaseBean subclass. Each entry pairs a
 * productBatchId and an accountBookId with a money amount, a purpose text and audit fields.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class TbProductBatchZcBean extends BaseBean {

    public List<TbProductBatchZcData> data;

    public static class TbProductBatchZcData{
        public Long id;
        public String createDate;
        public String updateDate;
        public Long createUserId;
        public Long updateUserId;
        public String createUsername;
        public Long productBatchId;
        public Double money;
        public String purpose;
        public Long accountBookId;
    }

}
