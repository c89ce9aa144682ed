package j4;

import java.io.IOException;

/**
 * Stand-in for the media codec adapter factory type AppServiceHub implements.
 */
public interface j_2 {
    c_2 d(i_2 configuration) throws IOException;
}
