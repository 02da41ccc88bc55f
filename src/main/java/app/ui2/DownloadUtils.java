/*
 * Two download helpers: saveStreamToFile copies an InputStream into a file and reports success as
 * a boolean, and enqueueDownload builds a GET request for a URL and queues it on a new client with
 * a DownloadCallback bound to the save path and toggle listener.
 */
package app.ui2;

import app.element.room.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import kotlin.text.StringsKt;

public final class DownloadUtils {

    public static final Logger log =
        Logger.getLogger(DownloadUtils.class.getName());

    /**
     * Returns false and logs at SEVERE on any Exception while opening, writing or closing, and
     * then leaves savePath as it was; the input stream is never closed here, so the caller keeps
     * that duty.
     */
    public static boolean saveStreamToFile(
        InputStream inputStream,
        String savePath) {
        File file = new File(savePath);
        File part;
        FileOutputStream outputStream;

        try {
            // Missing parent directories are created first so the FileOutputStream can be opened
            // for a path inside a new folder.
            File parent = file.getParentFile();
            if (parent != null && !parent.exists())
                parent.mkdirs();

            // The bytes go to a new temporary file beside savePath, which replaces savePath only
            // once it is complete, so a broken or concurrent download never leaves part of a file
            // there.
            part = File.createTempFile(file.getName(), ".part", parent);
            outputStream = new FileOutputStream(part);
        } catch (Exception error) {
            String msg = "File write error: " + error.getMessage();
            log.severe(msg);
            return false;
        }

        try {
            try {
                int read;
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1; e.g. a 10000-byte stream read
                // in full buffers takes writes of 4096, 4096 and 1808 bytes.
                while ((read = inputStream.read(buffer)) != -1)
                    outputStream.write(buffer, 0, read);
            } catch (Throwable inner) {
                // close the stream with the failure attached, then rethrow
                p5.d_2.j(outputStream, inner);
                throw inner;
            }

            // Closed only on the success path; if close itself fails, the catch below turns that
            // into false as well.
            outputStream.close();
            return part.renameTo(file);
        } catch (Exception error) {
            part.delete();
            String msg = "File write error: " + error.getMessage();
            log.severe(msg);
            return false;
        }
    }

    /**
     * Returns the call right after queueing it so the caller can keep a handle; the outcome of the
     * download is not reflected in the return value.
     */
    public static Call enqueueDownload(
        String url,
        String savePath,
        ToggleListener toggleListener) {

        q4.h.e(url, "url");
        q4.h.e(savePath, "savePath");

        if (StringsKt.startsWith(url, "ws:", true)) {
            String rest = url.substring(3);
            q4.h.d(rest, "this as java.lang.String).substring(startIndex)");
            url = "http:".concat(rest);
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            String rest = url.substring(4);
            q4.h.d(rest, "this as java.lang.String).substring(startIndex)");
            url = "https:".concat(rest);
        }

        q4.h.e(url, "<this>");
        Request request = new Request.Builder().url(url).build();
        Call call = new OkHttpClient().newCall(request);
        DownloadCallback callback = new DownloadCallback(toggleListener, savePath, 5);
        call.enqueue(callback);
        return call;
    }
}
