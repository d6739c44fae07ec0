package b4a.tillekesoft.samsungtv;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Samsung TV remote-control session library: a session is a TCP connection to the
 * TV at host:port, opened when it is made. The host must be an IP address (no name is looked up).
 * sendKey writes the key name and a line feed to the TV and records "host:port key" in
 * {@link #sent}; destroy closes the connection.
 */
public class RemoteSession {
    /** Each key sent, as "host:port key". */
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private final String address;
    private final Socket socket = new Socket();

    public RemoteSession(String applicationName, String uniqueId, String host, int port, String myword)
            throws IOException {
        address = host + ":" + port;
        try {
            socket.connect(new InetSocketAddress(literalAddress(host), port), CONNECT_TIMEOUT_MS);
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    public static RemoteSession create(String applicationName, String uniqueId, String host, int port,
            String myword) throws IOException {
        return new RemoteSession(applicationName, uniqueId, host, port, myword);
    }

    public void destroy() {
        try {
            socket.close();
        } catch (IOException e) {
            // nothing left to release
        }
    }

    public void sendKey(String key) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write((key + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        sent.add(address + " " + key);
    }

    private static InetAddress literalAddress(String host) throws UnknownHostException {
        if (host == null || !host.matches("[0-9.]+|[0-9a-fA-F:]*:[0-9a-fA-F:.]*")) {
            throw new UnknownHostException("Not an IP address: " + host);
        }
        return InetAddress.getByName(host);
    }
}
