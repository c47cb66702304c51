/*
 * Wraps one lazily created Volley queue for the app's JSON calls. get, post and the two file posts
 * each build a request and pass it to add. add gives it the caller's tag, a 15-second timeout with
 * no retry and no caching, then queues it. listener and errorListener adapt Volley's callbacks to
 * ResultCallback. For uploads, multipartBody first assembles the whole multipart body in memory
 * and reports progress as file bytes are copied in; the request then returns that array as its
 * body.
 */
package news.cnr.cn.net;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.Map;

import news.cnr.cn.App;
import news.cnr.cn.common.net.NormalPostRequest;

import org.json.JSONObject;

/**
 * 网络请求: every reply is a JSON object handed to the callback on the main thread. Requests carry
 * the caller's tag, so cancel(tag) drops those still pending.
 */
public class VolleyNetUtil {
    /**
     * Marks the parts of every multipart body. It is written between parts and also declared in
     * the Content-Type, so the two must stay equal.
     */
    private static final String BOUNDARY = "----CnrFormBoundary7MA4YWxkTrZu0gW";
    private static final int TIMEOUT_MS = 15000;
    /**
     * Created on first use by getQueue and shared by every request; cancel reaches it the same
     * way.
     */
    private static RequestQueue queue;

    public interface ResultCallback {
        void OnSuccess(JSONObject result);

        /**
         * From errorListener, msg is never null and e is the VolleyError. From
         * postFileHasProgress, e is the IOException met while building the body.
         */
        void onFailure(String msg, Throwable e);
    }

    /**
     * Upload progress: bytes of the files written so far, their total, and whether all are written.
     */
    public interface ProgressListner {
        /**
         * currentBytes counts up across all files together, and contentLength is the sum of their
         * lengths.
         */
        void onProgress(long currentBytes, long contentLength, boolean done);
    }

    /**
     * A form field sent beside the files.
     */
    public static class Param {
        String key;
        String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * synchronized so two threads arriving first at the same moment still create only one queue.
     */
    private static synchronized RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(App.getInstance());
        }
        return queue;
    }

    public static void get(String url, ResultCallback callback, Object tag) {
        get(url, false, callback, tag);
    }

    /**
     * @param refresh true for lists: the reply is never taken from Volley's cache
     */
    public static void get(String url, boolean refresh, ResultCallback callback, Object tag) {
        // The url is percent-encoded first. The cast selects the JSONObject constructor among the
        // overloads, and the null body makes this a plain GET.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, encodeUrl(url), (JSONObject) null, listener(callback), errorListener(callback));
        request.setShouldCache(!refresh);
        add(request, tag);
    }

    public static void post(String url, final Map<String, String> params, ResultCallback callback, Object tag) {
        add(new NormalPostRequest(encodeUrl(url), listener(callback), errorListener(callback)) {
            @Override
            protected Map<String, String> getParams() {
                // The caller's map itself is returned, not a copy.
                return params;
            }
        }, tag);
    }

    /**
     * multipart/form-data: the params as fields, then files[i] under fileKeys[i]. files may be null.
     */
    public static void postFile(String url, File[] files, String[] fileKeys, Object tag, ResultCallback callback, Param... params) {
        // No progress listener, so multipartBody reports nothing.
        postFileHasProgress(url, files, fileKeys, tag, callback, null, params);
    }

    public static void postFileHasProgress(String url, File[] files, String[] fileKeys, Object tag, ResultCallback callback,
                                           ProgressListner progressListner, Param... params) {
        final byte[] body;
        try {
            // Built synchronously on the calling thread, reading every file before anything is
            // queued, so progress callbacks run on that thread.
            body = multipartBody(files, fileKeys, params, progressListner);
        } catch (IOException e) {
            // A read failure goes straight to the callback on the calling thread, and no request
            // is sent.
            callback.onFailure(e.getMessage(), e);
            return;
        }
        add(new NormalPostRequest(encodeUrl(url), listener(callback), errorListener(callback)) {
            @Override
            public String getBodyContentType() {
                // Must name the same BOUNDARY that multipartBody wrote into the body.
                return "multipart/form-data; boundary=" + BOUNDARY;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return body;
            }
        }, tag);
    }

    public static void cancel(Object tag) {
        // A null tag is skipped rather than passed to Volley's cancelAll.
        if (tag != null) {
            getQueue().cancelAll(tag);
        }
    }

    /**
     * Percent-encodes (UTF-8) what a URL may not hold as it is, spaces, line breaks and non-ASCII
     * characters, as Android's HTTP stack does with the addresses the app builds from user input.
     */
    static String encodeUrl(String url) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < url.length(); ) {
            int c = url.codePointAt(i);
            // Advances by one or two chars, so a surrogate pair is encoded as one code point.
            i += Character.charCount(c);
            // Printable ASCII from 0x21 to 0x7E is kept, '%', '?' and '&' among it, so
            // already-encoded parts and query separators survive. Space (0x20), control
            // characters, DEL and all non-ASCII characters are encoded.
            if (c > ' ' && c < 0x7f) {
                out.append((char) c);
            } else {
                try {
                    // Example: 'é' (U+00E9) gives the UTF-8 bytes C3 A9 and so "%C3%A9"; a space
                    // gives "%20". Masking with 0xff gives each byte as 0 to 255.
                    for (byte b : new String(Character.toChars(c)).getBytes("UTF-8")) {
                        out.append(String.format("%%%02X", b & 0xff));
                    }
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this is not expected to be
                    // reached.
                    throw new IllegalStateException(e);
                }
            }
        }
        return out.toString();
    }

    private static void add(Request<JSONObject> request, Object tag) {
        // With a null tag the request still runs, but cancel cannot reach it.
        request.setTag(tag);
        // replies are live data (the server's time among them): none is kept or served from the cache
        request.setShouldCache(false);
        // A 15-second timeout, zero retries and a backoff multiplier of 1: a request that times
        // out fails at once instead of being sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        getQueue().add(request);
    }

    private static Response.Listener<JSONObject> listener(final ResultCallback callback) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.OnSuccess(response);
            }
        };
    }

    private static Response.ErrorListener errorListener(final ResultCallback callback) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the error carries no message, its toString is used instead, so msg is never
                // null.
                callback.onFailure(error.getMessage() != null ? error.getMessage() : error.toString(), error);
            }
        };
    }

    /**
     * Order: text fields first, then one part per file, then the closing delimiter.
     */
    private static byte[] multipartBody(File[] files, String[] fileKeys, Param[] params, ProgressListner progressListner) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (params != null) {
            for (Param param : params) {
                // A param without a key is left out; a null value is sent as an empty field.
                if (param.key == null) {
                    continue;
                }
                writeText(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + param.key + "\"\r\n\r\n"
                        + (param.value == null ? "" : param.value) + "\r\n");
            }
        }
        long total = 0;
        long written = 0;
        if (files != null) {
            for (File file : files) {
                // Summed before copying so every progress call has the same denominator. A missing
                // file makes the FileInputStream below throw, and that failure reaches the
                // callback.
                total += file.length();
            }
            byte[] buffer = new byte[8192];
            // fileKeys needs at least files.length entries, and fileKeys[i] names files[i].
            for (int i = 0; i < files.length; i++) {
                // Guessed from the file name's extension; when it yields null,
                // application/octet-stream is sent.
                String type = URLConnection.guessContentTypeFromName(files[i].getName());
                writeText(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + fileKeys[i] + "\"; filename=\""
                        + files[i].getName() + "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n");
                InputStream in = new FileInputStream(files[i]);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        written += n;
                        if (progressListner != null) {
                            // done is true on the read that brings written up to total. Example:
                            // files of 5000 and 3000 bytes, each read in one go, give (5000, 8000,
                            // false) and then (8000, 8000, true).
                            progressListner.onProgress(written, total, written == total);
                        }
                    }
                } finally {
                    // Closed even when a read throws, before the IOException leaves this method.
                    in.close();
                }
                // The CRLF ends the file's data before the next boundary line.
                writeText(out, "\r\n");
            }
        }
        // The trailing "--" marks the last boundary, and it is written even when there are no
        // fields and no files.
        writeText(out, "--" + BOUNDARY + "--\r\n");
        return out.toByteArray();
    }

    private static void writeText(ByteArrayOutputStream out, String text) throws UnsupportedEncodingException {
        // Written as UTF-8, so non-ASCII field values and file names take their UTF-8 bytes.
        byte[] bytes = text.getBytes("UTF-8");
        out.write(bytes, 0, bytes.length);
    }
}
