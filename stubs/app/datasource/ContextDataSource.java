/*
 * Stand-in for the default data source over an upstream one, with the context for local schemes.
 */
package app.datasource;

import android.content.Context;

public class ContextDataSource implements DataSource {
    public final Context context;
    public final DataSource upstream;

    public ContextDataSource(Context context, DataSource upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
