/*
 * Same shape as SQPrintOrderDetailEvent: one QueryOrderDTO plus the inherited printerNum.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.dto.QueryOrderDTO;

public class SQPrintOrderEvent extends BasePrint{
    public QueryOrderDTO queryOrderDTO;
}
