/*
 * Response wrapper whose data is a single boxed Long, which stays null when absent.
 */
package com.selvonix.yysc.bean;

/**
 * Long类型封装Bean
 */
public class LongBean extends BaseBean {

    public Long data;
}
