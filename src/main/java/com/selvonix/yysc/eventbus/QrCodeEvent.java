/*
 * Carries the text content of a QR code as a single string.
 */
package com.selvonix.yysc.eventbus;

public class QrCodeEvent {
    public String qrCodeContent;
}
