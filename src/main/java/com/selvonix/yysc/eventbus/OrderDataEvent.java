/*
 * Field-less marker message with no data attached.
 */
package com.selvonix.yysc.eventbus;

public class OrderDataEvent {
}
