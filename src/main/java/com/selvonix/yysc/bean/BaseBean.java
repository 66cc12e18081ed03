/*
 * Common base for API response beans, holding a numeric status code and a message.
 */
package com.selvonix.yysc.bean;

/**
 * api接口基类 Bean
 */
public class BaseBean {

    public Integer code;
    public String msg;
}
