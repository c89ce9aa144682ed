package emoji;

/**
 * Stand-in for the emoji span type deleteEmojiSpan looks for; no member is touched.
 */
public class EmojiSpan {
}
