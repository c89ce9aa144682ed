/*
 * Stand-in for the subtitle decoder whose available output buffers PooledBuffer returns to.
 */
package subtitle;

import java.util.ArrayList;
import java.util.List;

public class DecoderBuffers {
    public final List available = new ArrayList();
}
