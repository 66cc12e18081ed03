// Stand-in for the Gprinter label-printer SDK (a device): the printer's command language.
package com.gprinter.utils;

public enum Command {
    TSC
}
