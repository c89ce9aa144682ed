/*
 * Stand-in for the websocket frame writer TaggedHelper publishes text through: each write is kept with its opcode.
 */
package app.events;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Encryptor {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public Object owner;
    public final List<byte[]> frames = new ArrayList<>();

    /**
     * Drops the opcode, which OkHttp's writer puts in the frame header.
     */
    public void write(byte[] payload, byte opcode) {
        frames.add(payload);
    }
}
