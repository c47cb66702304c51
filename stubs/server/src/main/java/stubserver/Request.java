/*
 * Part of the stand-in for the app's backend (see StubServer): one call, with its query, its form
 * (url-encoded or multipart) and the files it uploaded.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    public final String method;
    public final String path;
    /** scheme, host and port the app used, for the addresses in replies */
    public final String base;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    /** uploaded files by field name: name and bytes */
    public final Map<String, Upload> files = new LinkedHashMap<>();
    String prefix = "";

    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getRawPath();
        base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        parse(exchange.getRequestURI().getRawQuery(), query, "UTF-8");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            String charset = type.contains("charset=") ? type.substring(type.indexOf("charset=") + 8).trim() : "UTF-8";
            parse(new String(body, StandardCharsets.ISO_8859_1), form, charset);
        }
    }

    /** The path after the route's prefix, split at "/" and decoded; empty parts left out. */
    public String[] segments() {
        return Arrays.stream(path.substring(prefix.length()).split("/")).filter(s -> !s.isEmpty()).map(Request::decode).toArray(String[]::new);
    }

    /** segments()[i], or "" */
    public String segment(int i) {
        String[] segments = segments();
        return i < segments.length ? segments[i] : "";
    }

    /** A query or form value, or "". */
    public String param(String name) {
        String value = query.containsKey(name) ? query.get(name) : form.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String decode(String text) {
        return decode(text, "UTF-8");
    }

    private static String decode(String text, String charset) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), charset);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static void parse(String text, Map<String, String> into, String charset) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                into.put(formDecode(pair, charset), "");
            } else {
                into.put(formDecode(pair.substring(0, eq), charset), formDecode(pair.substring(eq + 1), charset));
            }
        }
    }

    private static String formDecode(String text, String charset) {
        try {
            return URLDecoder.decode(text, charset);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private void multipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.put(name, new Upload(fileName, bytes));
            } else if (name != null) {
                form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf("; " + name + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 4;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
