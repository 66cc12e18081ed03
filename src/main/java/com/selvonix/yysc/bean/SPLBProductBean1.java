/*
 * Response bean holding one product record, of the type SPLBProductBean lists.
 */
package com.selvonix.yysc.bean;

public class SPLBProductBean1 extends BaseBean {
    public SPLBProductBean.SPLBProductData data;
}
