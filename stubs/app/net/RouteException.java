/*
 * Stand-in for the exception ConnectInterceptor wraps a failure to find a connection in.
 */
package app.net;

import java.io.IOException;

public final class RouteException extends RuntimeException {
    public RouteException(IOException cause) {
        super(cause);
    }
}
