package app.holder;

/**
 * Stand-in for a database view over a query: its query.
 */
public class QueryEntry {
    public QueryRef query;
}
