/*
 * Response bean whose data is a single string.
 */
package com.selvonix.yysc.bean;

public class StringBean extends BaseBean {
    public String data;
}
