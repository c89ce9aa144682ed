package blocks;

import app.holder.TypedHolder;

/**
 * Stand-in for the inline-parser context WebSocketHandshake.build creates from its holder.
 */
public class ParserContext {
    public final TypedHolder holder;

    public ParserContext(TypedHolder holder) {
        this.holder = holder;
    }
}
