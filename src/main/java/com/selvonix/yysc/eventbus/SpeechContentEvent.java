/*
 * Holds a speech message; the no-arg constructor leaves speechMsg null for later assignment.
 */
package com.selvonix.yysc.eventbus;

public class SpeechContentEvent {
    public String speechMsg;

    public SpeechContentEvent() {
    }

    public SpeechContentEvent(String speechMsg)
    {
        this.speechMsg = speechMsg;
    }
}
