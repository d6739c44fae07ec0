package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the activation (licence) server, served by {@link Servers} for activation.example.
 * It ALWAYS refuses: the activation answer never holds ">TRUE<". Each activation form it gets is
 * recorded (field name to value) in {@link #forms}. Any other path gets 404.
 */
public class ActivationServer implements HttpHandler {
    public static final String ACTIVATION_PATH = "/webservices/validatekeys.asmx/ActivateLS";
    /** The forms posted to the activation path, in order. */
    public final List<Map<String, String>> forms = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        boolean activation = "POST".equals(exchange.getRequestMethod()) && ACTIVATION_PATH.equals(exchange.getRequestURI().getPath());
        if (!activation) {
            Servers.answer(exchange, 404, "text/plain", "No such server here.");
            return;
        }
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        forms.add(form);
        Servers.answer(exchange, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<boolean>FALSE</boolean>");
    }
}
