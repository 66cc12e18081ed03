// Stand-in for the Gprinter label-printer SDK (a device): how the printer is reached.
package com.gprinter.utils;

public enum ConnMethod {
    USB, BLUETOOTH
}
