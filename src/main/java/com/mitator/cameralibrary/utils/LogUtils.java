/*
 * Writes each message to logcat and appends it, with a millisecond timestamp, to a file under
 * external storage, unless OpenLog is false. Before every write, print makes sure the file's
 * directory exists, or starts the file over when it has grown too large. writeFileFromString then
 * opens the file in append mode, writes one line and closes it again, so no writer is kept between
 * calls.
 */
package com.mitator.cameralibrary.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {

    private static final String TAG = "sf_camera";

    private static final String DIR_OUTER_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.mitator/";

    /**
     * Public and mutable: when it is false, print returns at once, so neither logcat nor the file
     * gets the message.
     */
    public static boolean OpenLog = true;

    private static final SimpleDateFormat simpleDateFormatMessage = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

    private static final SimpleDateFormat simpleDateFormatFile = new SimpleDateFormat("dd");

    /**
     * One file per day of month, fixed when the class loads, for example "camera-07.log".
     */
    private static final File logFile = new File(DIR_OUTER_ROOT + "logs/camera/", "camera-" + simpleDateFormatFile.format(new Date()) + ".log");

    /**
     * Logs to logcat and appends a timestamped line to the daily file; all errors are swallowed.
     */
    public static void print(String paramString) {
        if (!OpenLog) {
            return;
        }
        try {
            Log.i(TAG, paramString);
            if (!logFile.exists()) {
                logFile.getParentFile().mkdirs();
            } else if (logFile.length() > 1024 * 1024) {
                // Past 1 MiB (1,048,576 bytes) the file is deleted, and the append below creates
                // it again, so the file holds at most about that much plus one line.
                logFile.delete();
            }
            String logMessage = simpleDateFormatMessage.format(new Date()) + "  " + paramString;
            writeFileFromString(logFile, logMessage);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void writeFileFromString(File file, String text) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file, true));
            // The line break is written before the text, so each entry starts on its own line and
            // a new file begins with an empty line.
            writer.newLine();
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
