/*
 * Print request identifying an order by a boxed Long id, which may be null.
 */
package com.selvonix.yysc.eventbus;

public class PrintOrderEvent extends BasePrint{
    public Long orderId;
}
