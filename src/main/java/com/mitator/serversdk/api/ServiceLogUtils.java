/*
 * Service-side logger that echoes each message to logcat under the sf_service_api tag and appends
 * it, timestamped, to a day-named file under external storage while OpenLog is true. print rotates
 * the file once it passes 2 MiB, then delegates the write to writeFileFromString.
 */
package com.mitator.serversdk.api;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ServiceLogUtils {

    public static final String DIR_OUTER_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.sf_service/";
    public static boolean OpenLog = true;

    private static final SimpleDateFormat simpleDateFormatMessage = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
    private static final SimpleDateFormat simpleDateFormatFile = new SimpleDateFormat("dd");
    private static final File logFile;

    static {
        final String sf_service_dir = DIR_OUTER_ROOT + "logs/sf_service_api/";
        // The name is fixed at class load from the day of month only, e.g. ssa-23.log, so it
        // repeats every month.
        final String fileName = "ssa-" + simpleDateFormatFile.format(new Date()) + ".log";
        logFile = new File(sf_service_dir, fileName);
    }

    public static void print(String paramString) {
        if (!OpenLog) {
            return;
        }
        try {
            Log.i("sf_service_api", paramString);
            if (!logFile.exists()) {
                // On the first write, the append below creates the file but not its directories.
                logFile.getParentFile().mkdirs();
            } else if (logFile.length() > 1024 * 1024 * 2) {
                // keep one overflow file, replacing any older one
                File file = new File(logFile.getParentFile(), "ssa-" + "over.log");
                if (file.exists()) {
                    file.delete();
                }
                // Past 2097152 bytes (2 MiB) the log is moved aside, so the write below starts a
                // new, empty current file.
                logFile.renameTo(file);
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
            // The flag is FileWriter's append switch; each call writes a line break first, so
            // entries never run together.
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
