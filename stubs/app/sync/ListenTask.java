/*
 * Stand-in for the repo's listen task: it starts listening to a query through its provider.
 */
package app.sync;

import app.holder.QueryRef;

public class ListenTask implements Runnable {
    public final RetrofitClient provider;
    public final QueryRef query;
    public final CompletionHandle onComplete;

    public ListenTask(RetrofitClient provider, QueryRef query, CompletionHandle onComplete) {
        this.provider = provider;
        this.query = query;
        this.onComplete = onComplete;
    }

    /**
     * The body is empty here, so running the task starts no listen.
     */
    @Override
    public void run() {
    }
}
