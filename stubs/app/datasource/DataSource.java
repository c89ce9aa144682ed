package app.datasource;

/**
 * Stand-in for a media data source; no member is touched.
 */
public interface DataSource {
}
