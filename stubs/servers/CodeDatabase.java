package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IR code database web service (irdb.example, served by {@link Servers}):
 * GET /ts/sql3C.aspx (the main database) or /ts/sql3IP.aspx (the IP one) runs the SQL of its
 * "query" parameter against a small sample database (SQLite in memory, read only, loaded from the
 * script it is given; both databases are its tables M_* and IP_*) and answers the rows as CSV, one
 * line each, no header; a comma in a value is sent as "&lt;COMMA&gt;" and a line break as
 * "&lt;CR&gt;&lt;LF&gt;". When "CNT" equals the number of rows, it answers "CountMatch" instead; an
 * SQL error answers the error's text. The day's quota of queries is {@link #queriesLeft} (no
 * limit unless a caller sets one); past it the answer is "Daily query limit exceeded". Each query is
 * recorded in {@link #queries}.
 */
public class CodeDatabase implements HttpHandler {
    public volatile int queriesLeft = Integer.MAX_VALUE;
    public final List<String> queries = Collections.synchronizedList(new ArrayList<String>());
    private final Connection db;

    CodeDatabase(String script) {
        try {
            db = DriverManager.getConnection("jdbc:sqlite::memory:");
            try (Statement s = db.createStatement()) {
                for (String sql : new String(Files.readAllBytes(Paths.get(script)), StandardCharsets.UTF_8).split(";\\s*\n"))
                    if (!sql.trim().isEmpty())
                        s.execute(sql);
                s.execute("PRAGMA query_only = true");
            }
        } catch (IOException | SQLException e) {
            throw new IllegalStateException("Cannot load the sample database " + script, e);
        }
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.equals("/ts/sql3C.aspx") && !path.equals("/ts/sql3IP.aspx")) {
            Servers.answer(exchange, 404, "text/plain", "No such page here.");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        queries.add(params.get("query"));
        StringBuilder csv = new StringBuilder();
        int rows = 0;
        if (queriesLeft-- <= 0) {
            csv.append("Daily query limit exceeded\r\n");
        } else {
            try (Statement s = db.createStatement(); ResultSet r = s.executeQuery(params.get("query"))) {
                for (; r.next(); rows++) {
                    for (int i = 1; i <= r.getMetaData().getColumnCount(); i++) {
                        String value = r.getString(i) == null ? "" : r.getString(i);
                        csv.append(i > 1 ? "," : "").append(value.replace(",", "<COMMA>").replace("\r\n", "<CR><LF>").replace("\n", "<CR><LF>"));
                    }
                    csv.append("\r\n");
                }
            } catch (SQLException e) {
                csv.setLength(0);
                csv.append(e.getMessage().replace("\n", " ")).append("\r\n");
            }
            if (params.containsKey("CNT") && params.get("CNT").equals(String.valueOf(rows)))
            {
                csv.setLength(0);
                csv.append("CountMatch\r\n");
            }
        }
        Servers.answer(exchange, 200, "text/plain; charset=utf-8", csv.toString());
    }
}
