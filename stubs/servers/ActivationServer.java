package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the activation (licence) server, on 127.0.0.1. The app reaches it through the JVM's
 * proxy setting (http.proxyHost=127.0.0.1, http.proxyPort={@link #port()}), so the app's own URL
 * stays as it is. It ALWAYS refuses: the activation answer never holds ">TRUE<". Each activation
 * form it gets is recorded (field name to value) in {@link #forms}. Any other server the app
 * names is not here: such a request gets 404.
 */
public class ActivationServer {
    public static final String ACTIVATION_PATH = "/webservices/validatekeys.asmx/ActivateLS";
    /** The forms posted to the activation path, in order. */
    public final List<Map<String, String>> forms = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final HttpServer server;

    private ActivationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static ActivationServer start() throws IOException {
        return new ActivationServer();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String host = exchange.getRequestHeaders().getFirst("Host");
        boolean activation = "POST".equals(exchange.getRequestMethod()) && host != null
                && host.startsWith("activation.example") && ACTIVATION_PATH.equals(exchange.getRequestURI().getPath());
        if (!activation) {
            answer(exchange, 404, "No such server here.");
            return;
        }
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        forms.add(form);
        answer(exchange, 200, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<boolean>FALSE</boolean>");
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "text/xml; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
