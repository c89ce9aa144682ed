/*
 * Stand-in for the JSON encoder configuration: encoders by class, the fallback and whether nulls are skipped.
 */
package json;

import java.util.HashMap;
import java.util.Map;

public class EncoderConfig {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
