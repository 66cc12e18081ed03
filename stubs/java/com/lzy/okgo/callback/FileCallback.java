package com.lzy.okgo.callback;

import android.app.Application;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo 3's FileCallback: writes the body to destFileDir/destFileName (defaults: the
 * app's external Download files dir, and the name from Content-Disposition or the URL) and reports
 * downloadProgress on the main looper.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private static final Pattern DISPOSITION_NAME = Pattern.compile("filename=\"?([^\";]+)\"?");
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = destFileDir != null ? new File(destFileDir) : defaultDir();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, destFileName != null ? destFileName : fileName(response));
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        long total = body.contentLength();
        long done = 0, start = System.nanoTime(), lastPost = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                long now = System.nanoTime();
                if (now - lastPost >= 100_000_000L) {
                    lastPost = now;
                    postProgress(done, total, start, now);
                }
            }
        }
        postProgress(done, total, start, System.nanoTime());
        return file;
    }

    private void postProgress(long done, long total, long start, long now) {
        Progress p = new Progress();
        p.currentSize = done;
        p.totalSize = total;
        p.speed = done * 1_000_000_000L / Math.max(now - start, 1);
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(p));
    }

    private static File defaultDir() {
        Application app = OkGo.getInstance().getContext();
        // Without OkGo.init this stub falls back to the JVM temp dir, while OkGo 3's getContext
        // insists that init was called first.
        if (app == null) return new File(System.getProperty("java.io.tmpdir"));
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : app.getCacheDir();
    }

    private static String fileName(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            Matcher m = DISPOSITION_NAME.matcher(disposition);
            if (m.find()) return new File(m.group(1).trim()).getName();
        }
        List<String> segments = response.request().url().pathSegments();
        for (int i = segments.size() - 1; i >= 0; i--) {
            if (!segments.get(i).isEmpty()) return segments.get(i);
        }
        return "download";
    }
}
