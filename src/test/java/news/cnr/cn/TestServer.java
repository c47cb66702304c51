package news.cnr.cn;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

import android.os.Looper;

/**
 * Test helper: the address that ApiConstant reads (set once per JVM, before ApiConstant loads), a
 * server on it that answers every path with a given body (or the stub server), and a wait that delivers Volley's replies.
 */
public class TestServer {
    public static final int PORT;

    static {
        if (System.getProperty("cnr.server") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("cnr.server", "http://127.0.0.1:" + socket.getLocalPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        String server = System.getProperty("cnr.server");
        PORT = Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
    }

    /** The address the app uses for the server (cnr.server). */
    public static String serverBase() {
        return System.getProperty("cnr.server");
    }

    /** The last request's path and query, and its body. */
    public final AtomicReference<String> lastRequest = new AtomicReference<>();
    private final HttpServer server;

    public TestServer(final String reply) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            lastRequest.set(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The stub server with its data files, on the address ApiConstant reads. */
    public static StubServer stub() throws IOException {
        return StubServer.start(PORT, new File("stubs/server/data"));
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper until ref is set, for at most 10 s. */
    public static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }
}
