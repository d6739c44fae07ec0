package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;

/**
 * Stand-in for the B4A network library's TCP socket, server-socket address lookup and UDP socket.
 * Connect runs on its own thread and raises "prefix_Connected(successful)" from there; received
 * UDP packets raise "prefix_PacketArrived(packet)" from the socket's receiving thread. The phone's
 * own address comes from the system property {@code ts.myip} (default 127.0.0.1), never from the
 * machine's interfaces, and UDP sockets listen on that address only; broadcast or multicast packets
 * go to {@code ts.broadcast} (default 127.0.0.1), never onto a real network.
 */
public class SocketWrapper {
    private String eventName;
    private volatile Socket socket;

    public SocketWrapper() { }

    /** Closes the socket. A later Connect opens a new one with the same event prefix. */
    public void Close() {
        Socket s = socket;
        socket = null;
        closeQuietly(s);
    }

    /**
     * Connects in the background and raises prefix_Connected with true or false. Each call uses a
     * fresh socket, so a failed attempt can be retried on the same wrapper. A timeout of 0 waits
     * without limit.
     */
    public void Connect(final BA ba, final String host, final int port, final int timeout) {
        if (eventName == null) {
            throw new IllegalStateException("Socket is not initialized.");
        }
        final String event = eventName + "_connected";
        final Socket s = new Socket();
        closeQuietly(socket);
        socket = s;
        Thread t = new Thread(new Runnable() {
            public void run() {
                boolean success = false;
                try {
                    s.connect(new InetSocketAddress(host, port), Math.max(timeout, 0));
                    success = true;
                } catch (Exception e) {
                    ba.setLastException(e);
                    closeQuietly(s);
                }
                ba.raiseEventFromDifferentThread(SocketWrapper.this, null, 0, event, false,
                        new Object[] {success});
            }
        }, "SocketWrapper connect " + host + ":" + port);
        t.setDaemon(true);
        t.start();
    }

    public boolean getConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public InputStream getInputStream() {
        try {
            return connectedSocket().getInputStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public OutputStream getOutputStream() {
        try {
            return connectedSocket().getOutputStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void Initialize(String eventName) {
        closeQuietly(socket);
        socket = new Socket();
        this.eventName = eventName.toLowerCase(Locale.ROOT);
    }

    public boolean IsInitialized() {
        return socket != null;
    }

    private Socket connectedSocket() {
        Socket s = socket;
        if (s == null || !s.isConnected()) {
            throw new IllegalStateException("Socket is not connected.");
        }
        return s;
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // nothing left to release
            }
        }
    }

    public static class ServerSocketWrapper {
        public ServerSocketWrapper() { }

        /** The phone's address: the system property ts.myip, by default the loopback address. */
        public String GetMyIP() {
            return System.getProperty("ts.myip", "127.0.0.1");
        }

        /**
         * The listening socket would only be opened by Listen, which nothing in the tree calls, so
         * there is nothing to open here.
         */
        public void Initialize(BA ba, int port, String eventName) {}
    }

    public static class UDPSocket {
        private volatile DatagramSocket socket;

        public UDPSocket() { }

        public void Close() {
            DatagramSocket s = socket;
            socket = null;
            if (s != null) {
                s.close();
            }
        }

        /**
         * Binds the port (0 picks a free one) on the phone's address (ts.myip, as GetMyIP) and starts
         * the thread that raises prefix_PacketArrived for each packet, read into a buffer of
         * bufferSize bytes.
         */
        public void Initialize(final BA ba, String eventName, int port, final int bufferSize) {
            final DatagramSocket s;
            try {
                s = new DatagramSocket(new InetSocketAddress(new ServerSocketWrapper().GetMyIP(), port));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Close();
            socket = s;
            final String event = eventName.toLowerCase(Locale.ROOT) + "_packetarrived";
            Thread t = new Thread(new Runnable() {
                public void run() {
                    while (!s.isClosed()) {
                        DatagramPacket dp = new DatagramPacket(new byte[bufferSize], bufferSize);
                        try {
                            s.receive(dp);
                        } catch (IOException e) {
                            if (!s.isClosed()) {
                                ba.setLastException(e);
                            }
                            return;
                        }
                        UDPPacket p = new UDPPacket();
                        p.data = java.util.Arrays.copyOf(dp.getData(), dp.getLength());
                        p.length = dp.getLength();
                        p.host = dp.getAddress().getHostAddress();
                        p.port = dp.getPort();
                        ba.raiseEventFromDifferentThread(UDPSocket.this, null, 0, event, false,
                                new Object[] {p});
                    }
                }
            }, "UDPSocket " + port);
            t.setDaemon(true);
            t.start();
        }

        public boolean IsInitialized() {
            return socket != null;
        }

        /** Sends the packet; broadcast and multicast addresses are sent to ts.broadcast instead. */
        public void Send(SocketWrapper.UDPSocket.UDPPacket packet) {
            DatagramSocket s = socket;
            if (s == null) {
                throw new IllegalStateException("UDPSocket is not initialized.");
            }
            try {
                InetAddress to = InetAddress.getByName(isBroadcast(packet.host)
                        ? System.getProperty("ts.broadcast", "127.0.0.1") : packet.host);
                s.send(new DatagramPacket(packet.data, packet.offset, packet.length, to, packet.port));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        /** An IPv4 literal ending in .255 (limited or subnet broadcast) or in 224..255.x.x.x. */
        private static boolean isBroadcast(String host) {
            String[] parts = host.trim().split("\\.");
            if (parts.length != 4) {
                return false;
            }
            try {
                return Integer.parseInt(parts[3]) == 255 || Integer.parseInt(parts[0]) >= 224;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        public static class UDPPacket {
            private byte[] data;
            private int offset;
            private int length;
            private String host;
            private int port;

            public UDPPacket() { }

            public byte[] getData() {
                return data;
            }

            /** The sender's address for a received packet, the destination for one to send. */
            public String getHostAddress() {
                return host;
            }

            public int getLength() {
                return length;
            }

            public int getOffset() {
                return offset;
            }

            public void Initialize(byte[] data, String host, int port) {
                this.data = data;
                this.offset = 0;
                this.length = data.length;
                this.host = host;
                this.port = port;
            }
        }
    }
}
