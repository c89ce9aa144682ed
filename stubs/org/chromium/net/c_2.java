/*
 * Stand-in for the shrunk channel provider the upload-data copy (d_2) opens its file channel from.
 */
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel l() throws IOException;
}
