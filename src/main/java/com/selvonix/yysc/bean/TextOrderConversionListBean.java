/*
 * Wraps a list of TextOrderConversionData entries, each holding a store's text before and after
 * conversion, with create and update dates and user ids.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class TextOrderConversionListBean extends BaseBean {

    public List<TextOrderConversionData> data;

    public static class TextOrderConversionData{
        public Long id;
        public String createDate;
        public String updateDate;
        public Long createUserId;
        public Long updateUserId;
        public Long storeId;
        public String contentBeforeConversion;
        public String contentAfterConversion;
    }

}
