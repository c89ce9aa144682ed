package app.datasource;

/**
 * Stand-in for a media data source factory.
 */
public interface DataSourceProvider {
    DataSource createDataSource();
}
