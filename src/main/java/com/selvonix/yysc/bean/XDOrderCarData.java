/*
 * Carries one XDOrderCarDataData: a list of OrderCarBean.OrderCarData plus weight, count and slot
 * totals. The totals are plain fields filled by the sender and are not recomputed from the list
 * here.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class XDOrderCarData extends BaseBean {

    public XDOrderCarDataData data;

    public class XDOrderCarDataData {

        public List<OrderCarBean.OrderCarData> xdOrderCarList;

        //订货车需达总重量
        public double xdWeightSum;
        //订货车需达总件数
        public double xdWarehousingNumSum;
        //分拣椅待分拣仓位
        public int fjNumDFJ;
        //分拣椅已分拣仓位
        public int fjNumYFJ;
        //分拣椅未区分仓位
        public int fjNumQH;
        //分拣椅待分拣总仓位
        public int fjNumAll;
        //分拣椅待分拣总重量
        public double fjWeightDFJSum;
        //分拣椅已分拣总重量
        public double fjWeightYFJSum;
        //分拣椅待分拣总件数
        public double fjWarehousingNumDFJSum;
        //分拣椅已分拣总件数
        public double fjWarehousingNumYFJSum;
    }
}
