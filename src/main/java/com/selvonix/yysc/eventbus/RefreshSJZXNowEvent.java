/*
 * Field-less marker message; the type itself is the signal.
 */
package com.selvonix.yysc.eventbus;

public class RefreshSJZXNowEvent {
}
