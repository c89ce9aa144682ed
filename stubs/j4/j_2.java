/*
 * Stand-in for the media codec adapter factory type AppServiceHub implements.
 */
package j4;

import java.io.IOException;

public interface j_2 {
    c_2 d(i_2 configuration) throws IOException;
}
