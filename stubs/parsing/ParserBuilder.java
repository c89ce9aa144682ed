package parsing;

/**
 * Stand-in for the markdown parser builder the plugins configure (a merge tag only).
 */
public class ParserBuilder {
    public final int kind;

    public ParserBuilder(int kind) {
        this.kind = kind;
    }
}
