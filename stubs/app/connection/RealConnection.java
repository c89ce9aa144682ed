/*
 * Stand-in for an OkHttp connection as the websocket copy reads it: its socket and its buffered source and sink.
 */
package app.connection;

import app.io.BufferSink;
import app.io.BufferSource;
import java.net.Socket;

public class RealConnection {
    public Socket socket;
    public BufferSource source;
    public BufferSink sink;
}
