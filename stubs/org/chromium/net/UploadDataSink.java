package org.chromium.net;

/**
 * Stand-in for the network stack's upload sink (cronet-api is not served): the provider reports each read and rewind to it.
 */
public abstract class UploadDataSink {
    public abstract void onReadSucceeded(boolean finalChunk);

    public abstract void onReadError(Exception exception);

    public abstract void onRewindSucceeded();

    public abstract void onRewindError(Exception exception);
}
