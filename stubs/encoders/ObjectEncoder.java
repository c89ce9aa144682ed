package encoders;

/**
 * Stand-in for an encoder of whole objects.
 */
public interface ObjectEncoder extends Encoder {
}
