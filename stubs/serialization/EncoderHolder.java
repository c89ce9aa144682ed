package serialization;

/**
 * Stand-in for the holder of the JSON encoder configuration.
 */
public class EncoderHolder {
    public Object config;
}
