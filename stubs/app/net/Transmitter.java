/*
 * Stand-in for the connection-holding transmitter that the OkHttp copies in app.net use: a lock,
 * the current exchange, and the calls that find a codec and finish an exchange.
 */
package app.net;

import java.io.IOException;

import app.http.ExchangeCodec;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class Transmitter {
    public final Object lock = new Object();
    public ExchangeCodec exchange;

    public ExchangeFinder newExchangeFinder(int connectTimeout, int readTimeout, int writeTimeout, int pingInterval, boolean retryOnFailure, boolean extensiveChecks) {
        return new ExchangeFinder();
    }

    public Object connection() {
        return null;
    }

    /** Ends the exchange: it is no longer the current one. */
    public void exchangeDone(boolean noNewExchanges, ExchangeCodec codec, long bytesRead, IOException e) {
        synchronized (lock) {
            if (exchange == codec) {
                exchange = null;
            }
        }
    }

    /** Finds the codec for the next exchange; this stand-in has no connection pool to search. */
    public static class ExchangeFinder {
        public ExchangeCodec find(OkHttpClient client, Interceptor.Chain chain, Transmitter transmitter) throws IOException {
            throw new IOException("no connection available in this stand-in");
        }
    }
}
