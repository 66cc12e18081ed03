/*
 * Field-less subclass of BaseEvent, so it is serializable through its parent.
 */
package com.selvonix.yysc.eventbus;

public class PingDan2Event extends BaseEvent {
}
