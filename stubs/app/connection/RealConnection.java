package app.connection;

import app.io.BufferSink;
import app.io.BufferSource;
import java.net.Socket;

/**
 * Stand-in for an OkHttp connection as the websocket copy reads it: its socket and its buffered source and sink.
 */
public class RealConnection {
    public Socket socket;
    public BufferSource source;
    public BufferSink sink;
}
