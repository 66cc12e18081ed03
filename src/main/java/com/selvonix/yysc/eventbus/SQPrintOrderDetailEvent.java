/*
 * Print request carrying a QueryOrderDTO instead of concrete order data.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.dto.QueryOrderDTO;

public class SQPrintOrderDetailEvent extends BasePrint{
    public QueryOrderDTO queryOrderDTO;
}
