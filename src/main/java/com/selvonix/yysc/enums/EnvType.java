/*
 * Declares three int constants rather than an enum, so nothing limits an int to 1, 2 or 3.
 */
package com.selvonix.yysc.enums;

public  class EnvType {

    public static final int DEVELOP = 1;  //开发环境
    public static final int CHECK = 2;    //验收环境
    public static final int PRODUCT = 3;  //生产环境
}
