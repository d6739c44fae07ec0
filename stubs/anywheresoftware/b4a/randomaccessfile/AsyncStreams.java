package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the B4A RandomAccessFile library's AsyncStreams: a reading thread raises
 * "prefix_NewData(bytes)" for each chunk read, "prefix_Terminated" when the stream ends and
 * "prefix_Error" (with the exception set as the last exception) when reading or writing fails;
 * Write queues the bytes for a writing thread. After Close no event is raised and the object must be
 * initialized again.
 */
public class AsyncStreams {
    private volatile Session session;

    public AsyncStreams() { }

    public void Close() {
        Session s = session;
        session = null;
        if (s != null) {
            s.close();
        }
    }

    public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
        Close();
        Session s = new Session(ba, in, out, eventName.toLowerCase(Locale.ROOT));
        session = s;
        s.start();
    }

    public boolean IsInitialized() {
        return session != null;
    }

    /** Queues a copy of the bytes; false when not initialized, closed or without output stream. */
    public boolean Write(byte[] buffer) {
        Session s = session;
        return s != null && s.write(Arrays.copyOf(buffer, buffer.length));
    }

    /** One Initialize: its streams, threads and queue. */
    private final class Session {
        private final BA ba;
        private final InputStream in;
        private final OutputStream out;
        private final String eventName;
        private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<byte[]>();
        private volatile boolean closed;
        private Thread writer;

        Session(BA ba, InputStream in, OutputStream out, String eventName) {
            this.ba = ba;
            this.in = in;
            this.out = out;
            this.eventName = eventName;
        }

        void start() {
            if (in != null) {
                daemon(new Runnable() {
                    public void run() {
                        read();
                    }
                }, "AsyncStreams reader").start();
            }
            if (out != null) {
                writer = daemon(new Runnable() {
                    public void run() {
                        write();
                    }
                }, "AsyncStreams writer");
                writer.start();
            }
        }

        boolean write(byte[] data) {
            return !closed && out != null && queue.offer(data);
        }

        private void read() {
            byte[] buffer = new byte[8192];
            try {
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    if (n > 0) {
                        raise("_newdata", Arrays.copyOf(buffer, n));
                    }
                }
                raise("_terminated");
            } catch (IOException e) {
                fail(e);
            }
        }

        private void write() {
            try {
                while (!closed) {
                    byte[] data = queue.take();
                    out.write(data);
                    out.flush();
                }
            } catch (InterruptedException e) {
                // closed
            } catch (IOException e) {
                fail(e);
            }
        }

        private void fail(Exception e) {
            if (!closed) {
                ba.setLastException(e);
                raise("_error");
            }
        }

        private void raise(String event, Object... params) {
            if (!closed) {
                ba.raiseEventFromDifferentThread(AsyncStreams.this, null, 0, eventName + event,
                        false, params);
            }
        }

        void close() {
            closed = true;
            if (writer != null) {
                writer.interrupt();
            }
            closeQuietly(in);
            closeQuietly(out);
        }

        private void closeQuietly(java.io.Closeable c) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    // nothing left to release
                }
            }
        }

        private Thread daemon(Runnable r, String name) {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        }
    }
}
