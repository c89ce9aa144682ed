package blocks;

/**
 * Stand-in for the inline-parser context WebSocketHandshake.build creates from its holder.
 */
public class ParserContext {
    public final Object holder;

    public ParserContext(Object holder) {
        this.holder = holder;
    }
}
