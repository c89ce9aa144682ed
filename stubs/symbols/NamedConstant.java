package symbols;

/**
 * Stand-in for a named marker constant of the coroutines library copies: an object that only
 * stands for its name. The int is the shrinker's merge tag.
 */
public final class NamedConstant {
    public final String symbol;
    public final int kind;

    public NamedConstant(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
