package encoders;

import java.io.IOException;

import serialization.EncoderContext;

/**
 * Stand-in for the encoder type WebSocketHandshake.encodeObject looks up per class.
 */
public interface Encoder {
    void encode(Object object, EncoderContext context) throws IOException;
}
