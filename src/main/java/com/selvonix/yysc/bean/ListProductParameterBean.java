/*
 * Wraps a response that lists a product's specification options as plain strings.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 商品规格
 */
public class ListProductParameterBean extends BaseBean {

    public List<String> data;

}
