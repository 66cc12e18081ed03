/*
 * Lists buyers with per-buyer fj counts in four groups (YFJ, DFJ, QH and All), along with the
 * store line and a name-head field. Counts are primitive ints that default to 0, and isChoice is a
 * selection flag that defaults to false.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 买家数量-分类接口
 */
public class DFJBuyerReturnListBean extends BaseBean {
    public List<DFJBuyerReturnData> data;

    public class DFJBuyerReturnData {
        public Long buyerId;
        public String buyerName;
        public String buyerNameHead;
        public String storeLineName;

        public int fjNumYFJ;
        public int fjNumDFJ;
        public int fjNumQH;
        public int fjNumAll;

        public boolean isChoice;
    }
}
