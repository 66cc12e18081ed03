/*
 * Response bean for label printing. Its data holds a list of label entries, each an order-car id
 * with its list of records, plus spacing and size ints that default to 0.
 */
package com.selvonix.yysc.bean;

import java.util.List;

//打印标签信息
public class PrintJiaBoLabelBean extends BaseBean{
    public PrintJiaBoLabelReturn data;

    public class PrintJiaBoLabelReturn{
        public List<PrintJiaBoLabelData> printJiaBoLabelDataList;
        public int printJiaboSpace;//间隔
        public int printJiaboSize;
    }

    public class PrintJiaBoLabelData{
        public Long orderCarId;//下单id
        public List<OrderCarFjListBean.OrderCarFjData> fjDataList;
    }
}
