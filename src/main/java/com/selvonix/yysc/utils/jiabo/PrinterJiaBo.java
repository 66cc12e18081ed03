package com.selvonix.yysc.utils.jiabo;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.io.PortManager;

/**
 * Keeps the one JiaBo (Gprinter) label printer port. connect opens the port on a background thread,
 * closing the previous one first; the devices' CallbackListener hears the result.
 */
public class PrinterJiaBo {

    private static PrinterJiaBo printerJiaBo;
    /**
     * volatile so getPortManager, called on any thread, sees the port set by the connect thread.
     */
    private static volatile PortManager portManager;

    private PrinterJiaBo() {
    }

    public static synchronized PrinterJiaBo getInstance() {
        if (printerJiaBo == null) {
            printerJiaBo = new PrinterJiaBo();
        }
        return printerJiaBo;
    }

    public static void connect(final PrinterDevices devices) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock serializes connects, so two quick calls cannot interleave closing and
                // opening ports.
                synchronized (PrinterJiaBo.class) {
                    if (portManager != null) {
                        portManager.closePort();
                        // Cleared before the new open, so a failed open leaves no port and
                        // getPortManager returns null.
                        portManager = null;
                    }
                    PortManager port = new PortManager(devices);
                    if (port.openPort()) {
                        portManager = port;
                    }
                }
            }
        }).start();
    }

    /** The open port, or null when no printer is connected. */
    public static PortManager getPortManager() {
        return portManager;
    }
}
