/*
 * Stand-in for the binder the app-set service answers through, completing the given source.
 */
package appset;

import tasks.CompletionSource;

public class AppSetResultCallback extends android.os.Binder {
    public final CompletionSource source;

    public AppSetResultCallback(CompletionSource source) {
        this.source = source;
    }
}
