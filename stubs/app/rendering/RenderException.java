package app.rendering;

import java.io.IOException;

/**
 * Stand-in for a failure to serialise HTML.
 */
public class RenderException extends RuntimeException {
    public RenderException(IOException cause) {
        super(cause);
    }
}
