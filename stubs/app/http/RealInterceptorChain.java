/*
 * Stand-in for the interceptor chain type app.net.ConnectInterceptor casts its chain to: it
 * carries the request and the transmitter and passes the found codec and connection on.
 */
package app.http;

import app.net.Transmitter;

import okhttp3.Request;
import okhttp3.Response;

public class RealInterceptorChain {
    public Request request;
    public Transmitter transmitter;

    public Response proceed(Request request, Transmitter transmitter, ExchangeCodec codec, Object connection) {
        throw new UnsupportedOperationException("no interceptor follows in this stand-in");
    }
}
