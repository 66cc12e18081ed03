/*
 * Response bean listing supplier records of the type SupplierBean defines.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class SupplierListBean extends BaseBean{
    public List<SupplierBean.SupplierData> data;
}
