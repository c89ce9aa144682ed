/*
 * Stand-in for a failure to serialise HTML.
 */
package app.rendering;

import java.io.IOException;

public class RenderException extends RuntimeException {
    public RenderException(IOException cause) {
        super(cause);
    }
}
