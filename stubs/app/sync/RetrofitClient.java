/*
 * Stand-in for the database's listen provider: start and stop listening to a query.
 */
package app.sync;

import app.holder.QueryRef;

public interface RetrofitClient {
    void startListening(QueryRef query, TagRef tag, CompletionHandle handle, CompletionHandle onComplete);

    void stopListening(QueryRef query);
}
