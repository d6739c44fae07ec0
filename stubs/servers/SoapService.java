package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the language and registration SOAP 1.2 service (POST /zap/zaptime.asmx on
 * service.example, served by {@link Servers}). The operation is the first element of the body:
 * OneLang(LangID) answers OneLangResult, the lines of the .lang file it holds for that language
 * (UTF-16 key=value, as the app's own files) joined by "&lt;CRLF&gt;", or nothing for a language
 * it lacks; TSClient(UniqueID, Email, AppID), Omade(UniqueID) and TSsetMail(State, Email) answer
 * "status|time" with {@link #status} and the service's clock in seconds since 1970 (the machine's,
 * plus {@link #clockOffset}). Each request is recorded in {@link #requests} (its operation under
 * "op", then its fields).
 */
public class SoapService implements HttpHandler {
    public static final String PATH = "/zap/zaptime.asmx";
    public volatile int status = 1;
    public volatile long clockOffset = 0;
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final String langs;

    SoapService(String langs) {
        this.langs = langs;
    }

    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher op = Pattern.compile("Body>\\s*<(\\w+)[^>]*>(.*?)</\\1>", Pattern.DOTALL).matcher(body);
        if (!"POST".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath()) || !op.find()) {
            Servers.answer(exchange, 404, "text/plain", "No such operation here.");
            return;
        }
        Map<String, String> request = new LinkedHashMap<String, String>();
        request.put("op", op.group(1));
        for (Matcher field = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(op.group(2)); field.find(); )
            request.put(field.group(1), field.group(2));
        requests.add(request);
        String result;
        if (op.group(1).equals("OneLang")) {
            Path file = Paths.get(langs, request.get("LangID").replaceAll("\\W", "") + ".lang");
            result = !Files.exists(file) ? "" : String.join("<CRLF>", new String(Files.readAllBytes(file), StandardCharsets.UTF_16).split("\r?\n"));
        } else {
            result = status + "|" + (System.currentTimeMillis() / 1000 + clockOffset);
        }
        result = result.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        Servers.answer(exchange, 200, "application/soap+xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<soap12:Envelope xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\"><soap12:Body><" + op.group(1) + "Response><"
                + op.group(1) + "Result>" + result + "</" + op.group(1) + "Result></" + op.group(1) + "Response></soap12:Body></soap12:Envelope>");
    }
}
