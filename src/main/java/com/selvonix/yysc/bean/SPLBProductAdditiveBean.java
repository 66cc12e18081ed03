/*
 * Response bean whose data is a list of product additive entries defined in SPLBProductBean.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class SPLBProductAdditiveBean extends BaseBean{
    public List<SPLBProductBean.SPLBProductAdditiveData> data;
}
