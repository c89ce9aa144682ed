/*
 * Stand-in for the shrunk data source factory under this name (a merge tag only); its sources read nothing.
 */
package com.google.android.material.datepicker;

import app.datasource.DataSource;

public class n_2 implements app.datasource.DataSourceProvider {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
        };
    }
}
