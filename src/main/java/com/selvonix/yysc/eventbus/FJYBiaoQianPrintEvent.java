/*
 * Carries a list of order car ids; it does not extend BasePrint, so it has no printerNum.
 */
package com.selvonix.yysc.eventbus;

import java.util.List;

public class FJYBiaoQianPrintEvent{
    public List<Long> orderCarIds;
}
