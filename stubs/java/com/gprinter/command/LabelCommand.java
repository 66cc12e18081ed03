// Stand-in for the Gprinter label-printer SDK (a device): builds a TSPL label job (GBK text
// commands, each ending in CRLF) that getCommand() returns as bytes.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {
    public enum DIRECTION {
        /**
         * Only FORWARD is offered here; the SDK's DIRECTION also has BACKWARD.
         */
        FORWARD(0);
        final int value;

        DIRECTION(int value) {
            this.value = value;
        }
    }

    public enum MIRROR {
        /**
         * Only NORMAL is offered here; the SDK's MIRROR also has MIRROR.
         */
        NORMAL(0);
        final int value;

        MIRROR(int value) {
            this.value = value;
        }
    }

    public enum DENSITY {
        /**
         * Only density 4 is offered here; the SDK's DENSITY also lists the other DNESITY levels.
         */
        DNESITY4(4);
        final int value;

        DENSITY(int value) {
            this.value = value;
        }
    }

    public enum RESPONSE_MODE {
        ON
    }

    private static final Charset GBK = Charset.forName("GBK");
    private final Vector<Byte> command = new Vector<>();

    public void addUserCommand(String text) {
        add(text);
    }

    /** Label width and height in millimetres. */
    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm\r\n");
    }

    /** Gap between labels in millimetres (0 for continuous paper). */
    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm\r\n");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.value + "," + mirror.value + "\r\n");
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y + "\r\n");
    }

    public void addDensity(DENSITY density) {
        add("DENSITY " + density.value + "\r\n");
    }

    public void addTear(RESPONSE_MODE mode) {
        add("SET TEAR " + mode.name() + "\r\n");
    }

    public void addCls() {
        add("CLS\r\n");
    }

    public void drawXmlImage(int x, int y, int width, Bitmap bitmap) {
        addBitmap(x, y, width, bitmap);
    }

    public void drawImage2(int x, int y, int width, Bitmap bitmap) {
        addBitmap(x, y, width, bitmap);
    }

    /** Prints m sets of the label, n copies each. */
    public void addPrint(int m, int n) {
        add("PRINT " + m + "," + n + "\r\n");
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    /**
     * "BITMAP x,y,widthBytes,height,0," then the rows, the image scaled to width dots. A cleared bit
     * prints a dot (dark pixels), a set bit leaves it blank.
     */
    private void addBitmap(int x, int y, int width, Bitmap bitmap) {
        if (bitmap == null || width <= 0) {
            return;
        }
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        Bitmap scaled = width == bitmap.getWidth() ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        height = scaled.getHeight();
        int rowBytes = (width + 7) / 8;
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[rowBytes * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < rowBytes * 8; col++) {
                boolean dark = false;
                if (col < width) {
                    int p = pixels[row * width + col];
                    int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                    dark = Color.alpha(p) >= 128 && lum < 128;
                }
                if (!dark) {
                    data[row * rowBytes + col / 8] |= (byte) (0x80 >> (col % 8));
                }
            }
        }
        add("BITMAP " + x + "," + y + "," + rowBytes + "," + height + ",0,");
        for (byte b : data) {
            command.add(b);
        }
        add("\r\n");
    }

    private void add(String text) {
        for (byte b : text.getBytes(GBK)) {
            command.add(b);
        }
    }
}
