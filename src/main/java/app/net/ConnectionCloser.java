/*
 * Closing ends the transmitter's current exchange. The exchange is read under the transmitter's
 * lock, then exchangeDone is called outside the lock with true, that exchange, -1 and null.
 */
package app.net;

import java.io.Closeable;

import app.http.ExchangeCodec;
import app.io.BufferSink;
import app.io.BufferSource;

public final class ConnectionCloser implements Closeable {

    public final Transmitter transmitter;
    public final BufferSource source;
    public final BufferSink sink;

    public ConnectionCloser(BufferSource source, BufferSink sink, Transmitter transmitter) {
        this.transmitter = transmitter;
        this.source = source;
        this.sink = sink;
    }

    @Override
    public final void close() {
        Transmitter currentTransmitter = transmitter;
        ExchangeCodec exchange;
        // Taking the lock pairs with ConnectInterceptor's write, so the latest recorded exchange
        // is seen.
        synchronized (currentTransmitter.lock) {
            exchange = currentTransmitter.exchange;
        }
        currentTransmitter.exchangeDone(true, exchange, -1L, null);
    }
}
