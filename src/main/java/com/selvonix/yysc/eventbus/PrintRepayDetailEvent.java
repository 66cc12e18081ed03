/*
 * Print request identifying one repayment by its boxed Long id.
 */
package com.selvonix.yysc.eventbus;

public class PrintRepayDetailEvent extends BasePrint {
    public Long repayId;
}
