package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * One local HTTP process on 127.0.0.1 for every server the app names. The app reaches it through
 * the JVM's proxy setting (http.proxyHost=127.0.0.1, http.proxyPort={@link #port()}), so its own
 * URLs stay as they are; each request goes to the stand-in of the host it names (its Host header):
 * activation.example to {@link #activation}, service.example to {@link #soap}, irdb.example and
 * remote-service.example to {@link #irdb}. Any other host gets 404. The stand-ins' data lives in
 * the folder stubs/servers/data (read from the working directory, the project's root).
 */
public class Servers {
    public static final String DATA = "stubs/servers/data";
    public final ActivationServer activation = new ActivationServer();
    public final SoapService soap = new SoapService(DATA);
    public final CodeDatabase irdb = new CodeDatabase(DATA + "/irdb.sql");
    private final HttpServer server;

    private Servers() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the servers on a free port of 127.0.0.1. */
    public static Servers start() throws IOException {
        return new Servers();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
        HttpHandler target = host.equals("activation.example") ? activation : host.equals("service.example") ? soap
                : host.equals("irdb.example") || host.equals("remote-service.example") ? irdb : null;
        if (target == null)
            answer(exchange, 404, "text/plain", "No such server here.");
        else
            target.handle(exchange);
    }

    static void answer(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
