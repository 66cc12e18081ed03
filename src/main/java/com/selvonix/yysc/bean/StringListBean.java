/*
 * Response bean whose data is a list of strings.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class StringListBean extends BaseBean{
    public List<String> data;
}
