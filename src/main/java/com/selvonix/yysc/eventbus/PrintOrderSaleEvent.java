/*
 * Print request identifying a sale record by its boxed Long id.
 */
package com.selvonix.yysc.eventbus;

public class PrintOrderSaleEvent extends BasePrint{
    public Long orderSaleId;
}
