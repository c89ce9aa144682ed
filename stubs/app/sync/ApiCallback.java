/*
 * Stand-in for the database's sync tree as the tree visitor uses it: its listen provider, the normalized form of a query, and detach.
 */
package app.sync;

import app.holder.QueryRef;
import java.util.ArrayList;
import java.util.List;

public class ApiCallback {
    public RetrofitClient client;
    public final List<QueryRef> detached = new ArrayList<>();

    public static QueryRef normalize(QueryRef query) {
        return query;
    }

    public void detach(QueryRef query) {
        detached.add(query);
    }
}
