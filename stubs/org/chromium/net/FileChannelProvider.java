/*
 * Stand-in for the channel provider FileUploadProvider opens its file channel from.
 */
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface FileChannelProvider {
    FileChannel l() throws IOException;
}
