/*
 * Runs the connection step of an interceptor chain. It finds an exchange codec for the request
 * through the transmitter, records it on the transmitter, and hands both on to the rest of the
 * chain. The chain must be a RealInterceptorChain, since the cast fails for any other
 * implementation.
 */
package app.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.http.ExchangeCodec;
import app.http.RealInterceptorChain;

public final class ConnectInterceptor implements Interceptor {
    public final OkHttpClient client;

    public ConnectInterceptor(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request request = realInterceptorChain.request;
        Transmitter transmitter = realInterceptorChain.transmitter;
        boolean nonGetRequest = !request.method().equals("GET");
        OkHttpClient okHttpClient = this.client;
        // Throws NullPointerException here if the chain carries no transmitter, before any
        // connection work starts.
        transmitter.getClass();
        int connectTimeoutMillis = chain.connectTimeoutMillis();
        int readTimeoutMillis = chain.readTimeoutMillis();
        int writeTimeoutMillis = chain.writeTimeoutMillis();
        int pingIntervalMillis = okHttpClient.pingIntervalMillis();
        boolean retryOnConnectionFailure = okHttpClient.retryOnConnectionFailure();
        ExchangeCodec find;
        try {
            find = transmitter.newExchangeFinder(connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis, pingIntervalMillis, retryOnConnectionFailure, nonGetRequest).find(okHttpClient, chain, transmitter);
            Object lock = transmitter.lock;
            // Written under the transmitter's lock, the same lock ConnectionCloser takes to read
            // it.
            synchronized (lock) {
                transmitter.exchange = find;
            }
        } catch (IOException e) {
            // Connection failures leave as RouteException rather than as the raw IOException.
            throw new RouteException(e);
        }
        return realInterceptorChain.proceed(request, transmitter, find, transmitter.connection());
    }
}
