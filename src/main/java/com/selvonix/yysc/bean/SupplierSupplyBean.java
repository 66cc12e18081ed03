/*
 * Response bean wrapping one supply record of the type SupplierSupplyListBean defines.
 */
package com.selvonix.yysc.bean;

public class SupplierSupplyBean extends BaseBean{
    public SupplierSupplyListBean.SupplierSupplyData data;
}
