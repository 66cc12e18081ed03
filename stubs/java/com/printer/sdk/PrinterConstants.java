// Stand-in for the SPRT receipt-printer SDK (a device): its settings and codes.
package com.printer.sdk;

public class PrinterConstants {
    /** Printable width in dots (576 for 80 mm paper). */
    public static int paperWidth = 576;

    public enum PAlign { NONE }

    /** Message codes sent to the caller's Handler. */
    public static class Connect {
        public static final int SUCCESS = 101;
        public static final int FAILED = 102;
        public static final int CLOSED = 103;
    }

    /** Commands of PrinterInstance.setPrinter. */
    public static class Command {
        public static final int ALIGN = 13;
    }
}
