/*
 * Stand-in for the encoding context WebSocketHandshake.encodeObject builds: the stream and the
 * encoders by class.
 */
package serialization;

import java.io.OutputStream;
import java.util.HashMap;

import encoders.ObjectEncoder;

public class EncoderContext {
    public final OutputStream stream;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public EncoderContext(OutputStream stream, HashMap objectEncoders, HashMap valueEncoders, ObjectEncoder fallbackEncoder) {
        this.stream = stream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
