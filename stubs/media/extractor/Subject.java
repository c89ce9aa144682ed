package media.extractor;

/**
 * Stand-in for a subtitle cue under this name; EMPTY marks no cue.
 */
public class Subject {
    public static final Subject EMPTY = new Subject();
}
