/*
 * Two download helpers: saveStreamToFile copies an InputStream into a file and reports success as
 * a boolean, and enqueueDownload builds a GET request for a URL and queues it on a new client's
 * dispatcher with a DownloadCallback bound to the save path and toggle listener.
 */
package app.ui2;

import androidx.emoji2.text.z_2;

import app.element.room.DownloadCallback;

import d4.q_2;

import h5.m_2;
import h5.p_2;
import h5.r_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import x4.n_2;

public final class DownloadUtils {

    public static final Logger log =
        Logger.getLogger(DownloadUtils.class.getName());

    /**
     * Returns false and logs at SEVERE on any Exception while opening, writing or closing; the
     * input stream is never closed here, so the caller keeps that duty.
     */
    public static boolean saveStreamToFile(
        InputStream inputStream,
        String savePath) {
        File file = new File(savePath);
        FileOutputStream outputStream;

        try {
            // Missing parent directories are created first so the FileOutputStream can be opened
            // for a path inside a new folder.
            File parent = file.getParentFile();
            if (parent != null && !parent.exists())
                parent.mkdirs();

            outputStream = new FileOutputStream(file);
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
            return true;
        } catch (Exception error) {
            String msg = "File write error: " + error.getMessage();
            log.severe(msg);
            return false;
        }
    }

    /**
     * Returns the call right after queueing it so the caller can keep a handle; the outcome of the
     * download is not reflected in the return value.
     */
    public static l5.i enqueueDownload(
        String url,
        String savePath,
        ToggleListener toggleListener) {

        q4.h.e(url, "url");
        q4.h.e(savePath, "savePath");

        p_2 client = new p_2();
        Map tags = new LinkedHashMap<>();
        ArrayList namesAndValues = new ArrayList<>(20);
        if (n_2.h0(url, "ws:", true)) {
            String rest = url.substring(3);
            q4.h.d(rest, "this as java.lang.String).substring(startIndex)");
            url = "http:".concat(rest);
        } else if (n_2.h0(url, "wss:", true)) {
            String rest = url.substring(4);
            q4.h.d(rest, "this as java.lang.String).substring(startIndex)");
            url = "https:".concat(rest);
        }

        q4.h.e(url, "<this>");
        m_2 urlBuilder = new m_2(0);
        l5.f_2 existing = null;
        urlBuilder.e(null, url);
        h5.n_2 httpUrl = urlBuilder.b();
        h5.l_2 headers = new h5.l_2(
            (String[]) namesAndValues.toArray(new String[0]));
        Map requestTags;
        // Nothing is ever put into tags or namesAndValues here, so the empty-map branch is always
        // taken and the header array is empty.
        if (tags.isEmpty()) {
            requestTags = q_2.a;
        } else {
            requestTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            q4.h.d(requestTags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
        }

        r_2 request =
            new r_2(httpUrl, "GET",
                    headers, null, requestTags);
        l5.i call = new l5.i(client, request);
        DownloadCallback callback = new DownloadCallback(toggleListener, savePath, 5);

        // e is checked and set in one atomic step, so a call is queued at most once; the call was
        // just created, so the check passes here.
        if (!call.e.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
        }
        call.f = p5.n_2.a.g();
        z_2 dispatcher = client.a;
        l5.f_2 asyncCall = new l5.f_2(call, callback);
        // The new call is added to b and the host comparison runs while the dispatcher is locked.
        synchronized (dispatcher) {
            ((ArrayDeque) dispatcher.b).add(asyncCall);
            String host = httpUrl.d;

            // reuse the state of a call to the same host: running calls first, then queued ones
            Iterator iterator = ((ArrayDeque) dispatcher.c).iterator();
            while (iterator.hasNext()) {
                l5.f_2 candidate = (l5.f_2) iterator.next();
                if (q4.h.a(candidate.c.b.a.d, host)) {
                    existing = candidate;
                    break;
                }
            }

            if (existing == null) {
                iterator = ((ArrayDeque) dispatcher.b).iterator();
                while (iterator.hasNext()) {
                    l5.f_2 candidate = (l5.f_2) iterator.next();
                    if (q4.h.a(candidate.c.b.a.d, host)) {
                        existing = candidate;
                        break;
                    }
                }
            }

            // Only the b field is copied from the matching call; with no match, asyncCall keeps
            // its own.
            if (existing != null) {
                asyncCall.b = existing.b;
            }
        }

        dispatcher.t();
        return call;
    }
}
