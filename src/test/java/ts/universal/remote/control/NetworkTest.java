/*
 * Runs the app's network senders against real sockets and HTTP servers on loopback addresses, and
 * drives the paused Robolectric main looper until each expected effect shows. Device, unit and
 * httpDevice set up peers that record what arrives, and Caller collects the events the classes
 * raise back. Everything a test opens goes into the shared open list, and closeAll closes it after
 * each test. closeAll also puts back the ts.myip property, which several tests set to choose the
 * app's own address. startService loads the default profile and creates the tscommand service
 * before each test, because the tests send through tscommand's static members.
 */
package ts.universal.remote.control;

import android.os.Looper;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.SocketWrapper;

import b4a.tillekesoft.samsungtv.RemoteSession;
import b4a.tillekesoft.samsungtv.b4aRemoteSession;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network transmitters, each against a local server or peer on 127.0.0.x: IP commands and iTach
 * lines through TScommand, Global Caché discovery, Samsung TVs and the install sync.
 */
public class NetworkTest extends AppTestBase {
    /**
     * Holds everything that must be closed after a test. Accept threads add to it as well (Device
     * adds each accepted socket), so closeAll iterates over a copy.
     */
    private final List<AutoCloseable> open = new ArrayList<AutoCloseable>();
    /**
     * The ts.myip property as it was before the test, restored by closeAll.
     */
    private String myip;

    /** A B4A class that receives the subs the network classes raise on their caller. */
    public static class Caller extends B4AClass.ImplB4AClass {
        /**
         * Volatile because it is set by the event sub and polled by the test's wait loop.
         */
        volatile boolean searchDone;
        /**
         * Each Sync_Message text in arrival order. It is a synchronized list because the event
         * writes it while the test reads it.
         */
        final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
        /**
         * Each Sam_Found result in the order it was raised, so a false followed by a true can be
         * checked.
         */
        final List<Boolean> found = Collections.synchronizedList(new ArrayList<Boolean>());

        /**
         * Gives this class its own BA under the test's BA. loadHtSubs registers its public subs so
         * events raised by name reach them.
         */
        Caller(BA parent) {
            ba = new BA(parent, this, null, "ts.universal.remote.control.caller");
            ba.loadHtSubs(getClass());
        }

        /**
         * Raised when the gcfindclass scan ends. The test spins until this flag flips.
         */
        public String _gc_searchdone() {
            searchDone = true;
            return "";
        }

        public String _sync_message(String message) {
            messages.add(message);
            return "";
        }

        public String _sam_found(boolean result) {
            found.add(result);
            return "";
        }
    }

    /** A TCP device that keeps the bytes of each connection, in order of connection, and the text of each the app closed. */
    private class Device {
        /**
         * Also kept in open, so closing it in closeAll ends the accept loop with an exception.
         */
        final ServerSocket server;
        /**
         * One buffer per accepted connection. Each buffer is added before its reader starts, so
         * all() and texts() list connections in accept order.
         */
        final List<ByteArrayOutputStream> received = Collections.synchronizedList(new ArrayList<ByteArrayOutputStream>());
        /**
         * The full text of each connection whose peer closed it, recorded only when the read
         * reached end of stream.
         */
        final List<String> closed = Collections.synchronizedList(new ArrayList<String>());

        /**
         * Uses backlog 50. Port 0 lets the system pick a free port, which port() reports.
         */
        Device(String host, int port) throws Exception {
            this(new ServerSocket(port, 50, InetAddress.getByName(host)));
        }

        /** Starts taking the connections of that listening socket. */
        Device(ServerSocket server) {
            this.server = server;
            // Registered for closeAll before the accept thread starts.
            open.add(server);
            // Gives each connection a buffer and its own reader thread, so several connections are
            // read at once.
            Thread t = new Thread(() -> {
                try {
                    while (true) {
                        Socket c = server.accept();
                        open.add(c);
                        ByteArrayOutputStream in = new ByteArrayOutputStream();
                        received.add(in);
                        new Thread(() -> talk(c, in)).start();
                    }
                } catch (Exception e) {
                    // closed
                }
            });
            // Daemon, so an accept loop still blocked cannot keep the JVM running.
            t.setDaemon(true);
            t.start();
        }

        /**
         * Copies the connection byte by byte and locks the buffer for each byte, because all() and
         * texts() may read it at the same time. An exception skips the closed record.
         */
        void talk(Socket c, ByteArrayOutputStream in) {
            try {
                InputStream s = c.getInputStream();
                int b;
                while ((b = s.read()) >= 0) {
                    synchronized (in) {
                        in.write(b);
                    }
                }
                // ISO-8859-1 maps each byte to one char, so any byte value survives in the text.
                closed.add(new String(in.toByteArray(), StandardCharsets.ISO_8859_1));
            } catch (Exception e) {
                // closed
            }
        }

        int port() {
            return server.getLocalPort();
        }

        /** Every byte the connections got, one connection after the other. */
        byte[] all() {
            // Joins all connections into one array, so a command split over several connections
            // still shows as one byte sequence.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A synchronized list must be locked by hand while it is iterated. Each buffer is also
            // locked against its reader thread.
            synchronized (received) {
                for (ByteArrayOutputStream in : received)
                    synchronized (in) {
                        out.write(in.toByteArray(), 0, in.size());
                    }
            }
            return out.toByteArray();
        }

        /** What each connection got, as text. */
        List<String> texts() {
            // Gives one string per connection, which tells one connection carrying "A\rB\r" apart
            // from two connections.
            List<String> texts = new ArrayList<String>();
            synchronized (received) {
                for (ByteArrayOutputStream in : received)
                    synchronized (in) {
                        texts.add(new String(in.toByteArray(), StandardCharsets.ISO_8859_1));
                    }
            }
            return texts;
        }
    }

    @Before
    public void startService() throws Exception {
        // Saved so closeAll can restore it after tests that point ts.myip at another loopback
        // address.
        myip = System.getProperty("ts.myip");
        // The shipped default profile, which the expected SQUID text below reads its unit number
        // from.
        common._unitprofile._initialize(ba, "Default.PR5");
        // Runs the service's create step under Robolectric before any command is sent.
        Robolectric.buildService(tscommand.class).create();
    }

    @After
    public void closeAll() throws Exception {
        // Copies the list first, because an accept thread can still add to it while the loop
        // closes things.
        for (AutoCloseable c : new ArrayList<AutoCloseable>(open))
            c.close();
        // If the property was unset before, it is cleared here, because System.setProperty rejects
        // a null value.
        if (myip == null)
            System.clearProperty("ts.myip");
        else
            System.setProperty("ts.myip", myip);
    }

    /** Runs the main looper, its clock in step with real time, until the condition holds (at most 10 s). */
    private static void run(BooleanSupplier condition) throws Exception {
        // Runs up to 2000 rounds of 5 ms, about 10 s. On timeout it returns quietly and leaves the
        // caller's assert to fail.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            // Sleeping lets the socket threads work in real time, while idleFor moves the paused
            // looper clock by the same 5 ms, so posted delays fire close to their real time.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
    }

    @Test
    public void anITachGetsTheLineWithCrLfAndItsAnswerComesBack() throws Exception {
        // Backlog 1 on a free loopback port. This unit accepts a single connection.
        ServerSocket unit = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        open.add(unit);
        // A StringBuffer because the server thread appends to it while the test reads it.
        StringBuffer line = new StringBuffer();
        AtomicBoolean closed = new AtomicBoolean();
        new Thread(() -> {
            try (Socket c = unit.accept()) {
                InputStream in = c.getInputStream();
                // Reads one char at a time up to the line feed, so the assert sees exactly what
                // was sent, including the CR before it.
                while (!line.toString().endsWith("\n"))
                    line.append((char) in.read());
                c.getOutputStream().write("device,0,0 ETHERNET\r".getBytes(StandardCharsets.UTF_8));
                // After answering, waits for the app's side. A read of -1 means the app closed the
                // connection.
                closed.set(in.read() < 0);
            } catch (Exception e) {
                // closed
            }
        }).start();
        // The command has five | separators: host and port come after ITACH, and the line to send
        // is last.
        tscommand._transmit_command("ITACH|127.0.0.1|" + unit.getLocalPort() + "|||getdevices");
        // Waits until the unit's answer, ending in CR only, reaches common._lastresponse.
        run(() -> "device,0,0 ETHERNET\r".equals(common._lastresponse));
        assertEquals("getdevices\r\n", line.toString());
        assertEquals("device,0,0 ETHERNET\r", common._lastresponse);
        assertEquals("device,0,0 ETHERNET\r", tscommand._itach._gc_getdevices());
        // nothing left to send: the connection closes after 15 s without traffic
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // idleFor has moved the looper clock past 15 s of silence. run keeps the looper going
        // until the server thread sees the close.
        run(closed::get);
        assertTrue(closed.get());
    }

    /** An iTach unit on its address: keeps each line it gets and answers it with that address; gives its port. */
    private int unit(String host, List<String> lines) throws Exception {
        // A free port on the given loopback address.
        ServerSocket unit = new ServerSocket(0, 1, InetAddress.getByName(host));
        open.add(unit);
        new Thread(() -> {
            try (Socket c = unit.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                    c.getOutputStream().write((host + " " + line + "\r").getBytes(StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                // closed
            }
        }).start();
        return unit.getLocalPort();
    }

    @Test
    public void eachITachLineGoesToItsUnitAndItsAnswerIsKept() throws Exception {
        List<String> a = Collections.synchronizedList(new ArrayList<String>()), b = Collections.synchronizedList(new ArrayList<String>());
        // unit() runs first and gives the port this command's text is built with.
        tscommand._transmit_command("ITACH|127.0.0.1|" + unit("127.0.0.1", a) + "|||getdevices");
        run(() -> "127.0.0.1 getdevices\r".equals(common._lastresponse));
        assertEquals("127.0.0.1 getdevices\r", common._lastresponse);
        tscommand._transmit_command("ITACH|127.0.0.2|" + unit("127.0.0.2", b) + "|||getversion");
        run(() -> "127.0.0.2 getversion\r".equals(common._lastresponse));
        assertEquals("127.0.0.2 getversion\r", common._lastresponse);
        // Each unit saw only its own line, so the second command did not reuse the first unit's
        // connection.
        assertEquals(Arrays.asList("getdevices"), a);
        assertEquals(Arrays.asList("getversion"), b);
    }

    @Test
    public void theScanFindsAUnitOnPort4998AndSaysWhenItIsDone() throws Exception {
        open.add(new ServerSocket(4998, 50, InetAddress.getByName("127.0.0.2")));
        Caller caller = new Caller(ba);
        gcfindclass find = new gcfindclass();
        // The "GC" prefix names the event that Caller's _gc_searchdone receives.
        find._initialize(ba, caller, "GC");
        find._find_gcs();
        // Its own wait loop: up to 10000 rounds of a 1 ms sleep, each followed by idle(), which
        // runs the looper tasks already due without moving the clock.
        for (int i = 0; i < 10000 && !caller.searchDone; i++) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(caller.searchDone);
        // The list holds exactly the one address found.
        assertEquals(Arrays.asList((Object) "127.0.0.2"), find._foundlist.getObject());
    }

    @Test
    public void anHttpCommandIsFetchedFromTheDevice() throws Exception {
        List<String> requests = httpDevice();
        // The last field is appended after host and port, and with HTTP alone it is fetched with
        // GET.
        tscommand._transmit_command("HTTP|127.0.0.1|" + httpPort + "|||remote?key=power");
        run(() -> !requests.isEmpty());
        // The trailing space is the empty body in httpDevice's "method uri body" record.
        assertEquals(Arrays.asList("GET /remote?key=power "), requests);
    }

    /** The port follows the host, the extra path after it. */
    @Test
    public void anHttpPostGoesToThePathOnTheDevicesPort() throws Exception {
        List<String> requests = httpDevice();
        // The fourth field becomes the path and the last field becomes the POST body, as "POST
        // /api key=power" shows.
        tscommand._transmit_command("HTTP:POST|127.0.0.1|" + httpPort + "|/api||key=power");
        run(() -> !requests.isEmpty());
        assertEquals(Arrays.asList("POST /api key=power"), requests);
    }

    /**
     * Port of the server that httpDevice started last. Tests read it after calling httpDevice to
     * build their command.
     */
    private int httpPort;

    private List<String> httpDevice() throws Exception {
        List<String> requests = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 picks a free port, and backlog 0 leaves the queue size to the system default.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, and each request is recorded as method, URI and
        // body joined by spaces.
        http.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            // Status 200 with length -1 means a response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        http.start();
        // Registered as a lambda so closeAll stops the server with no delay.
        open.add(() -> http.stop(0));
        httpPort = http.getAddress().getPort();
        return requests;
    }

    /**
     * With an extra, the device's greeting brings the extra and its answer the command; each later
     * command sends the extra again. A device that was off for a command gets the next ones.
     */
    @Test
    public void aTcpCommandWithAnExtraFollowsTheDevicesAnswers() throws Exception {
        // Takes a free port and releases it, so the first command meets no listener there.
        ServerSocket off = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int port = off.getLocalPort();
        off.close();
        // <cr> in the command goes out as a carriage return, as "PW,ON\r" below shows. LOGIN is
        // the extra field.
        tscommand._transmit_command("TCP|127.0.0.1|" + port + "|LOGIN||PW,ON<cr>");
        // Waits for the app's B4A log line that reports the failed connect.
        run(() -> ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("TCP Connected = false")));
        // A device now listens on that same port.
        ServerSocket device = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
        open.add(device);
        List<String> got = Collections.synchronizedList(new ArrayList<String>());
        new Thread(() -> {
            try (Socket c = device.accept()) {
                // The greeting comes first and should make the app send the extra.
                c.getOutputStream().write("READY\r\n".getBytes(StandardCharsets.UTF_8));
                // Each round reads the 5-byte "LOGIN", answers OK, then reads the command: 6 bytes
                // for "PW,ON\r" and 7 for "PW,OFF\r".
                for (int length : new int[] {6, 7}) {
                    got.add(new String(c.getInputStream().readNBytes(5), StandardCharsets.UTF_8));
                    c.getOutputStream().write("OK\r\n".getBytes(StandardCharsets.UTF_8));
                    got.add(new String(c.getInputStream().readNBytes(length), StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                // closed
            }
        }).start();
        // The same command, sent again after the failed one, now reaches the device.
        tscommand._transmit_command("TCP|127.0.0.1|" + port + "|LOGIN||PW,ON<cr>");
        run(() -> got.size() == 2);
        // LOGIN must come again before this second command.
        tscommand._transmit_command("TCP|127.0.0.1|" + port + "|LOGIN||PW,OFF<cr>");
        run(() -> got.size() == 4);
        assertEquals(Arrays.asList("LOGIN", "PW,ON\r", "LOGIN", "PW,OFF\r"), got);
    }

    /** Commands that come while the connection opens wait for it, and go over that one connection. */
    @Test
    public void commandsSentWhileConnectingGoOverOneConnection() throws Exception {
        // a device slow to take connections: its queue is full, so a new connect waits
        ServerSocket slow = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        open.add(slow);
        // Fills the listener's backlog of 1 until a connect times out after 200 ms, so the connect
        // started by ipcontrol stays pending.
        int queued = 0;
        try {
            for (; queued < 10; queued++) {
                Socket s = new Socket();
                open.add(s);
                s.connect(slow.getLocalSocketAddress(), 200);
            }
        } catch (java.net.SocketTimeoutException e) {
            // the queue is full
        }
        ipcontrol ip = new ipcontrol();
        ip._initialize(ba, "TCP", "127.0.0.1", slow.getLocalPort(), "", "", "");
        // The socket created by _initialize, captured while its connect is still pending.
        SocketWrapper connecting = ip._soc;
        ip._sendcommand("A<cr>");
        ip._sendcommand("B<cr>");
        // Both sends kept the pending socket instead of opening another one.
        assertSame(connecting, ip._soc);
        // Wraps the same listener in a Device, whose accept loop drains the queue, including
        // ipcontrol's connection.
        Device device = new Device(slow);
        // Four bytes are expected: "A\rB\r".
        run(() -> device.all().length >= 4);
        assertEquals("A\rB\r", new String(device.all(), StandardCharsets.ISO_8859_1));
    }

    /** Each new TCP device connects as it is set up; its first key goes over that one connection. */
    @Test
    public void theFirstKeyToEachNewTcpDeviceArrives() throws Exception {
        List<Device> devices = new ArrayList<Device>();
        // Eight devices on free ports. Each gets one key right after it starts listening.
        for (int i = 0; i < 8; i++) {
            devices.add(new Device("127.0.0.1", 0));
            tscommand._transmit_command("TCP|127.0.0.1|" + devices.get(i).port() + "|||KEY" + i + "<cr>");
        }
        // "KEYn\r" is five bytes long.
        run(() -> devices.stream().allMatch(d -> d.all().length >= 5));
        // Each device got exactly one connection, and that connection carried only its own key.
        for (int i = 0; i < 8; i++)
            assertEquals(Arrays.asList("KEY" + i + "\r"), devices.get(i).texts());
    }

    @Test
    public void aRawHexCommandArrivesAsBytes() throws Exception {
        Device device = new Device("127.0.0.1", 0);
        // Space-separated 0x tokens are sent as raw bytes, three of them here.
        tscommand._transmit_command("TCP|127.0.0.1|" + device.port() + "|||0x41 0x0D 0xFF");
        run(() -> device.all().length >= 3);
        // The cast is needed because 0xFF is outside Java's signed byte range.
        assertArrayEquals(new byte[] {0x41, 0x0D, (byte) 0xFF}, device.all());
    }

    /**
     * The probe finds the TV on 127.0.0.3:55000 and the session opens there; the keys, the first that
     * starts the scan among them, go over that one session.
     */
    @Test
    public void aSamsungTvFoundGetsTheSessionAndTheKeys() throws Exception {
        System.setProperty("ts.myip", "127.0.0.2");
        Device tv = new Device("127.0.0.3", 55000);
        // RemoteSession.sent is static and shared between tests, so it is cleared first.
        RemoteSession.sent.clear();
        // Only the last field is filled: no host or port is given, so the TV has to be found.
        tscommand._transmit_command("SAM|||||KEY_POWER");
        tscommand._transmit_command("SAM|||||KEY_VOLUP");
        // Both keys must arrive as one text, so they travelled over a single connection.
        run(() -> tv.texts().contains("KEY_POWER\nKEY_VOLUP\n"));
        assertTrue(tv.texts().contains("KEY_POWER\nKEY_VOLUP\n"));
        assertEquals(Arrays.asList("127.0.0.3:55000 KEY_POWER", "127.0.0.3:55000 KEY_VOLUP"), RemoteSession.sent);
    }

    /** A scan that ended with no TV starts again from the subnet's first address when it is resumed. */
    @Test
    public void aResumedScanFindsTheTvAfterAScanThatFoundNone() throws Exception {
        System.setProperty("ts.myip", "127.0.0.2");
        Caller caller = new Caller(ba);
        samtv scan = new samtv();
        // Raises Sam_Found on the caller with its result.
        scan._initialize(ba, 150, caller, "Sam_Found");
        // the scan is at its last address
        scan._hostnumber = 255;
        // Waits for false, reported once the scan passes the last address with no TV found.
        run(() -> caller.found.contains(false));
        // The TV appears only after that failed scan.
        Device tv = new Device("127.0.0.3", 55000);
        scan._resumetimer();
        run(() -> caller.found.contains(true));
        // Exactly one false and then one true, so the resumed scan reported once.
        assertEquals(Arrays.asList(false, true), caller.found);
    }

    /** Keys sent without Connect share one session, which uninitialize closes. */
    @Test
    public void keysWithoutConnectShareOneSessionThatUninitializeCloses() throws Exception {
        Device tv = new Device("127.0.0.3", 55000);
        b4aRemoteSession session = new b4aRemoteSession();
        // Host and port are given directly, and Connect is never called before sending.
        session.Initialize("SampleRemote", "id", "127.0.0.3", 55000);
        session.sendCode("KEY_1");
        session.sendCode("KEY_2");
        // The text only shows up in tv.closed once the connection ends, so this checks that
        // uninitialize closed the shared session.
        session.uninitialize();
        run(() -> tv.closed.contains("KEY_1\nKEY_2\n"));
        assertTrue(tv.closed.contains("KEY_1\nKEY_2\n"));
    }

    /** Each device keeps its ipcontrol: the TV is scanned for once. */
    @Test
    public void keysAlternatingBetweenAnHttpATcpDeviceAndASamsungTvAllArrive() throws Exception {
        System.setProperty("ts.myip", "127.0.0.2");
        Device tv = new Device("127.0.0.3", 55000), tcp = new Device("127.0.0.1", 0);
        List<String> requests = httpDevice();
        RemoteSession.sent.clear();
        tscommand._transmit_command("SAM|||||KEY_POWER");
        // Waits until the TV has been found, so later SAM keys should not start a new scan.
        run(() -> tscommand._ipcontrol._valid);
        // Interleaves HTTP, TCP and SAM keys twice. Each kind must keep its own connection across
        // the others.
        for (String key : new String[] {"A", "B"}) {
            tscommand._transmit_command("HTTP|127.0.0.1|" + httpPort + "|||key=" + key);
            tscommand._transmit_command("TCP|127.0.0.1|" + tcp.port() + "|||" + key + "<cr>");
            tscommand._transmit_command("SAM|||||KEY_" + key);
        }
        // Waits for two HTTP requests, four TCP bytes ("A\rB\r") and three TV keys, counting
        // KEY_POWER.
        run(() -> requests.size() == 2 && tcp.all().length == 4 && RemoteSession.sent.size() == 3);
        // Sorted so the assert does not depend on the order the two requests arrived in.
        Collections.sort(requests);
        assertEquals(Arrays.asList("GET /key=A ", "GET /key=B "), requests);
        // A single TCP connection carried both keys.
        assertEquals(Arrays.asList("A\rB\r"), tcp.texts());
        assertEquals(Arrays.asList("127.0.0.3:55000 KEY_POWER", "127.0.0.3:55000 KEY_A", "127.0.0.3:55000 KEY_B"), RemoteSession.sent);
    }

    @Test
    public void twoInstallsExchangeRutsAndSquid() throws Exception {
        Caller callerA = new Caller(ba), callerB = new Caller(ba);
        // Set before each install starts, so each one takes its own loopback address.
        System.setProperty("ts.myip", "127.0.0.2");
        syncapps a = new syncapps();
        a._initialize(ba, callerA, "Sync_Message");
        a._startsync();
        // Closing the UDP socket runs at cleanup through the open list.
        open.add(() -> a._udpsocket_closed());
        System.setProperty("ts.myip", "127.0.0.3");
        syncapps b = new syncapps();
        b._initialize(ba, callerB, "Sync_Message");
        b._startsync();
        open.add(() -> b._udpsocket_closed());
        // Both restart after both have started, so each can hear the other's probe.
        a._restartsync();
        b._restartsync();
        run(() -> !callerA.messages.isEmpty() && !callerB.messages.isEmpty());
        // each answered the other's RUTS? with its unit (the other's time is not newer) and heard the answer
        String squid = "SQUID|" + common._unitprofile.UnitNumber() + "|Default|0";
        assertEquals(Arrays.asList(squid), callerA.messages);
        assertEquals(Arrays.asList(squid), callerB.messages);
        // Each install recorded the other's address among its peers.
        assertTrue(a._peers.ContainsKey("127.0.0.3"));
        assertTrue(b._peers.ContainsKey("127.0.0.2"));
    }

    /** A probe whose time is not a number gets the short answer. */
    @Test
    public void aProbeWithoutATimeGetsTheShortAnswer() throws Exception {
        System.setProperty("ts.myip", "127.0.0.2");
        syncapps a = new syncapps();
        a._initialize(ba, new Caller(ba), "Sync_Message");
        a._startsync();
        a._restartsync();
        open.add(() -> a._udpsocket_closed());
        DatagramSocket peer = new DatagramSocket(new InetSocketAddress("127.0.0.4", a._port));
        open.add(peer);
        // A 5 ms receive timeout lets each run() round return quickly when nothing has arrived.
        peer.setSoTimeout(5);
        // The last field, where the time goes, holds "x", which is not a number.
        byte[] probe = "RUTS?|7|A|x".getBytes(StandardCharsets.UTF_8);
        peer.send(new DatagramPacket(probe, probe.length, InetAddress.getByName("127.0.0.2"), a._port));
        DatagramPacket answer = new DatagramPacket(new byte[64], 64);
        // Skips the app's own RUTS? probes until some other datagram arrives.
        run(() -> {
            try {
                peer.receive(answer);
                return !new String(answer.getData(), 0, answer.getLength(), StandardCharsets.UTF_8).startsWith("RUTS?");
            } catch (java.io.IOException e) {
                return false;
            }
        });
        // The short answer is the bare SQUID, with no fields after it.
        assertEquals("SQUID", new String(answer.getData(), 0, answer.getLength(), StandardCharsets.UTF_8));
    }
}
