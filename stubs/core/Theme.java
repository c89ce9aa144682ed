package core;

/**
 * Stand-in for the markdown theme values WebSocketHandshake.build sets in pixels.
 */
public class Theme {
    public int listItemWidth;
    public int blockMargin;
    public int quoteWidth;
    public int ruleHeight;
    public int dividerHeight;
    public int bulletWidth;
}
