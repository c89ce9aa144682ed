package h4;

/**
 * Stand-in for the section reader wrapping a section payload reader.
 */
public class b0_2 {
    public final Object reader;

    public b0_2(Object reader) {
        this.reader = reader;
    }
}
