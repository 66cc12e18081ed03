package com.selvonix.yysc.utils.mishangprint;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Front of the Sunmi built-in printer. Its printing service is not part of this build, so the
 * service is never bound: sunmiPrinter stays NoSunmiPrinter (PrinterUtils.printerBefore is false)
 * and the print calls do nothing.
 */
public class SunmiPrintHelper {

    public static final int NoSunmiPrinter = 0;
    public static final int FoundSunmiPrinter = 1;
    public static final int LostSunmiPrinter = 2;

    /** Printer state: NoSunmiPrinter, FoundSunmiPrinter or LostSunmiPrinter. */
    public int sunmiPrinter = NoSunmiPrinter;

    /**
     * Created eagerly when the class loads, so getInstance needs no lock.
     */
    private static final SunmiPrintHelper helper = new SunmiPrintHelper();

    private SunmiPrintHelper() {
    }

    public static SunmiPrintHelper getInstance() {
        return helper;
    }

    /** Binds the printer service; with no service to bind, the printer is not found. */
    public void initSunmiPrinterService(Context context) {
        // Reset on every call, so a repeated init never reports a printer.
        sunmiPrinter = NoSunmiPrinter;
    }

    /**
     * This and the print calls below return at once without output.
     */
    public void setAlign(int align) {
    }

    public void printText(String content, float size, boolean isBold, boolean isUnderLine) {
    }

    public void printText(String content, float size, boolean isBold, boolean isUnderLine, String typeface) {
    }

    public void print1Line() {
    }

    public void print3Line() {
    }

    public void printTable(String[] texts, int[] widths, int[] aligns) {
    }

    public void feedPaper() {
    }

    public void cutpaper() {
    }

    public void printBitmap(Bitmap bitmap) {
    }
}
