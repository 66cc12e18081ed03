/*
 * Lists a user's label-print settings. Each entry links to a label print by id and has a name, an
 * integer code and a selection flag that defaults to false.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class FjyLabelPrintSetListBean extends BaseBean {

    public List<FjyLabelPrintSetData> data;

    public class FjyLabelPrintSetData {
        public Long id;
        public Long userId;
        public Long labelPrintId;
        public String name;
        public Integer code;
        public boolean isChoice;
    }
}
