/*
 * Stand-in for the binder the SMS retriever service answers through, completing the given source.
 */
package sms;

import tasks.CompletionSource;

public class SmsResultCallback extends android.os.Binder {
    public final CompletionSource source;
    public final int kind;

    public SmsResultCallback(CompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
