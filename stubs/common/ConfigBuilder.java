package common;

/**
 * Stand-in for the markdown configuration builder WebSocketHandshake.build fills: the theme, the
 * span factories and the factories left unset until build gives them defaults.
 */
public class ConfigBuilder {
    public final int kind;
    public Object theme;
    public TaggedArgs spanMap;
    public Object textFactory;
    public Object blockFactory;
    public Object layoutHelper;
    public Object styleFactory;
    public Object callback;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
