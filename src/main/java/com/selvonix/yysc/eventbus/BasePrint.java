/*
 * Parent of the print events, giving each subclass an int printerNum that reads 0 when unset.
 */
package com.selvonix.yysc.eventbus;

public class BasePrint {
    public int printerNum;
}
