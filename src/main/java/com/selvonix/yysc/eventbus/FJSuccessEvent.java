/*
 * Field-less marker message; its type alone is the signal.
 */
package com.selvonix.yysc.eventbus;

public class FJSuccessEvent {
}
