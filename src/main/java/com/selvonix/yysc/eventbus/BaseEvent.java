/*
 * Empty serializable base type; PingDanEvent and PingDan2Event extend it without adding fields.
 */
package com.selvonix.yysc.eventbus;

import java.io.Serializable;

public class BaseEvent implements Serializable {
}
