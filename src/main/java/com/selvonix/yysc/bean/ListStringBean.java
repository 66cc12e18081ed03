/*
 * Generic response wrapper whose data is a plain list of strings.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * string列表Bean
 */
public class ListStringBean extends BaseBean {

    public List<String> data;

}
