/*
 * Field-less subclass of BaseEvent, serializable only through its parent type.
 */
package com.selvonix.yysc.eventbus;

public class PingDanEvent extends BaseEvent {
}
