/*
 * Writes SDK log lines both to logcat and to a day-named file under external storage, unless the
 * OpenLog switch is off. print prepares the file, creating its directory or deleting it past 1
 * MiB, then hands a timestamped line to writeFileFromString, which appends it.
 */
package com.mitator.saas.fresh.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {

    private static final String TAG = "saas_sdk";

    private static final String DIR_OUTER_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.mitator/";

    public static boolean OpenLog = true;

    private static final SimpleDateFormat simpleDateFormatMessage = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

    private static final SimpleDateFormat simpleDateFormatFile = new SimpleDateFormat("dd");

    /**
     * The name is fixed once at class load from the day of month, e.g. saas-07.log on the 7th, so
     * the same name comes back each month and later entries append to it.
     */
    private static final File logFile = new File(DIR_OUTER_ROOT + "logs/saas/", "saas-" + simpleDateFormatFile.format(new Date()) + ".log");

    public static void print(String paramString) {
        if (!OpenLog) {
            return;
        }
        try {
            Log.i(TAG, paramString);
            if (!logFile.exists()) {
                logFile.getParentFile().mkdirs();
            } else if (logFile.length() > 1024 * 1024) {
                logFile.delete();
            }
            String logMessage = simpleDateFormatMessage.format(new Date()) + "  " + paramString;
            writeFileFromString(logFile, logMessage, true);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    public static boolean writeFileFromString(File paramFile, String paramString, boolean paramBoolean) {
        boolean success = false;
        if (paramFile == null || paramString == null) {
            return false;
        }

        BufferedWriter writer = null;

        try {
            writer = new BufferedWriter(new FileWriter(paramFile, paramBoolean));
            writer.newLine();
            writer.write(paramString);
            success = true;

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
        return success;
    }
}
