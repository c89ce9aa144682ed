/*
 * Stand-in for the encoder type WebSocketHandshake.encodeObject looks up per class.
 */
package encoders;

import java.io.IOException;

import serialization.EncoderContext;

public interface Encoder {
    void encode(Object object, EncoderContext context) throws IOException;
}
