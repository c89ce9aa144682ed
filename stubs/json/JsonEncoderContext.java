/*
 * Stand-in for the JSON encoder context MultiTaskAdapter writes a batch through; this stand-in writes
 * each value as its string form.
 */
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonEncoderContext {
    public final Writer writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Writes String.valueOf without quoting or the stored encoders, unlike the real context, which
     * emits JSON.
     */
    public JsonEncoderContext encode(Object value) throws IOException {
        writer.write(String.valueOf(value));
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
