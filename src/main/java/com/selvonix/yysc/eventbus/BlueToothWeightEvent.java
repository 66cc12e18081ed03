/*
 * Weight reading kept as four separate strings, so any numeric parsing happens wherever the event
 * is consumed.
 */
package com.selvonix.yysc.eventbus;

public class BlueToothWeightEvent {
    public String symbol;//+-
    public String netWeight;//NET净重
    public String skinWeight;//皮重
    public String unit;//单位
}
