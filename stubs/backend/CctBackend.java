/*
 * Stand-in for the transport backend MultiTaskAdapter sends a batch for: its read timeout and its JSON encoder.
 */
package backend;

import serialization.EncoderHolder;

public class CctBackend {
    public int readTimeout = 40000;
    public EncoderHolder encoder;
}
