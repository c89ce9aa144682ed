/*
 * Stand-in for OkHttp's websocket as its connect callback drives it: check the handshake response, fail, set up reader and writer over the streams, and read.
 */
package app.websocket;

import java.io.IOException;
import java.net.ProtocolException;
import okhttp3.Response;

public abstract class RealWebSocket {
    public Listener listener;

    public abstract void checkResponse(Response response) throws ProtocolException;

    public abstract void failWebSocket(Exception e, Response response);

    public abstract void initReaderAndWriter(String name, Object streams) throws IOException;

    public abstract void loopReader() throws IOException;

    /** The websocket's listener. */
    public interface Listener {
        void onOpen(RealWebSocket webSocket, Response response);
    }
}
