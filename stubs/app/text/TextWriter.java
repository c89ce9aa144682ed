/*
 * Stand-in for the JSON writer's string form: the value quoted, with quotes, backslashes and control characters escaped, in UTF-8.
 */
package app.text;

import app.bytes.Buffer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class TextWriter {
    public static void write(Buffer buffer, String value) throws IOException {
        StringBuilder out = new StringBuilder("\"");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        out.append('"');
        buffer.write(out.toString().getBytes(StandardCharsets.UTF_8));
    }
}
