/*
 * Picks TLS connection specs for an SSL socket in list order and remembers where to resume, so a
 * retry can fall back to the next compatible spec. The same fields also serve as state passed to a
 * logger. An instance is built either with a spec list, for configureSecureSocket, or with a
 * ConnectionLogger, for the log methods. Each use casts the shared field to its own type.
 */
package app.net;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;
import okhttp3.internal.Internal;

import app.logging.ConnectionLogger;

public final class ConnectionSpecSelector {
    // Holds either the list of connection specs or a logger, depending on the constructor used.
    public final Object connectionSpecs;
    /**
     * Set by configureSecureSocket to whether a compatible spec remains after the chosen one.
     */
    public boolean hasMoreSpecs;
    public boolean isFallback;
    public int nextSpecIndex;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.nextSpecIndex = 0;
        this.connectionSpecs = connectionSpecs;
    }

    public ConnectionSpecSelector(ConnectionLogger connectionLogger, int nextSpecIndex, boolean hasMoreSpecs, boolean isFallback) {
        this.connectionSpecs = connectionLogger;
        this.nextSpecIndex = nextSpecIndex;
        this.hasMoreSpecs = hasMoreSpecs;
        this.isFallback = isFallback;
    }

    /**
     * Configures the supplied {@link SSLSocket} using the next compatible
     * {@link ConnectionSpec} and returns that spec.
     *
     * @throws UnknownServiceException if none of the remaining {@link ConnectionSpec}s is
     *                                 compatible with the socket.
     */
    public ConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws UnknownServiceException {
        List specs = (List) connectionSpecs;
        ConnectionSpec tlsSpec = null;
        // Example: specs A, B, C with nextSpecIndex 0; if A is incompatible and B compatible, B is
        // chosen and nextSpecIndex becomes 2.
        for (int i = nextSpecIndex, size = specs.size(); i < size; i++) {
            ConnectionSpec candidate = (ConnectionSpec) specs.get(i);
            if (candidate.isCompatible(sslSocket)) {
                tlsSpec = candidate;
                nextSpecIndex = i + 1;
                break;
            }
        }

        if (tlsSpec == null) {
            throw new UnknownServiceException(
                    "Unable to find acceptable protocols. isFallback=" + isFallback
                            + ", modes=" + specs
                            + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        boolean fallbackPossible = false;
        // Continuing the example, the scan starts at C, so hasMoreSpecs is true only if C also
        // fits the socket.
        for (int i = nextSpecIndex; i < specs.size(); i++) {
            if (((ConnectionSpec) specs.get(i)).isCompatible(sslSocket)) {
                fallbackPossible = true;
                break;
            }
        }
        hasMoreSpecs = fallbackPossible;

        Internal.instance.apply(tlsSpec, sslSocket, isFallback);
        return tlsSpec;
    }

    /**
     * Each log method passes this instance's index and flags first, then the message and whichever
     * of level and the remaining values it takes, filling the other slots with null.
     */
    public void log(String message){
        ((ConnectionLogger) connectionSpecs).log(nextSpecIndex, hasMoreSpecs, isFallback,
                message, null, null, null);
    }

    public void logMessage(Object level, String message){
        ((ConnectionLogger) connectionSpecs).log(nextSpecIndex, hasMoreSpecs, isFallback,
                message, level, null, null);
    }

    public void logWithTarget(Object level, String formatString, Object exception){
        ((ConnectionLogger) connectionSpecs).log(nextSpecIndex, hasMoreSpecs, isFallback,
                formatString, level, exception, null);
    }

    public void logWithArgs(String formatString, Object level, Object args, Object exception){
        ((ConnectionLogger) connectionSpecs).log(nextSpecIndex, hasMoreSpecs, isFallback,
                formatString, level, args, exception);
    }
}
