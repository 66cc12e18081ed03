/*
 * Message identifying an order only by its boxed Long id.
 */
package com.selvonix.yysc.eventbus;

public class WXShareOrderEvent {
    public Long orderId;
}
