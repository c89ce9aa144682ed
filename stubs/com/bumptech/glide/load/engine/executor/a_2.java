/*
 * Stand-in for the shrinker's outline under this name: y shuts an executor down and waits for it to end; e makes an empty crypto pattern (0 encrypted, 0 clear blocks).
 */
package com.bumptech.glide.load.engine.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    public static void y(ExecutorService executor) {
        executor.shutdown();
        try {
            while (!executor.awaitTermination(1, TimeUnit.DAYS)) {
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    public static Object e() {
        return new android.media.MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
