/*
 * Stand-in for the mato network SDK's instrumentation (com.mato.sdk), which no registry serves: it
 * opens the connection directly.
 */
package com.mato.sdk.instrumentation;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class HttpInstrumentation {
    public static URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
