package codec;

/**
 * Stand-in for the codec score provider MultiTaskAdapter implements.
 */
public interface NoticesCallback {
    int isMatch(Object item);
}
