package media.extractor;

/**
 * Stand-in for a subtitle cue as CueGroup reads it: its bitmap attachment (null for a text cue).
 */
public class Caption {
    public Object attachment;
}
