/*
 * Opens the app's SQLite database through SQLiteOpenHelper and reads stored login credentials from
 * the sch_users table. Creation and upgrade do nothing here, so the table must already exist. On a
 * downgrade, a version of 1 drops all tables and views, while other values fall back to the
 * platform default, which throws.
 */
package com.fennevan.schoolgoa.Utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fennevan.schoolgoa.Datatypes.UsernamePassword;

import logging.Logger;
import storage.LocalDatabase;

public final class DatabaseHandler extends SQLiteOpenHelper implements LocalDatabase {
    /**
     * Separate from the schema version handed to the helper; onDowngrade branches on it.
     */
    public final int version;

    /**
     * schemaVersion is passed to SQLiteOpenHelper. version is kept and selects the downgrade
     * branch.
     */
    public DatabaseHandler(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int schemaVersion, int version) {
        super(context, name, cursorFactory, schemaVersion);
        this.version = version;
    }

    private final void createTables(SQLiteDatabase sQLiteDatabase) {
    }

    private final void createViews(SQLiteDatabase sQLiteDatabase) {
    }

    private final void upgradeTables(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    private final void upgradeViews(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    /**
     * Returns a new UsernamePassword whose fields stay unset when the table is empty or the query
     * fails.
     */
    public UsernamePassword getStoredCredentials() {
        Log.d("DatabaseHandler", "getTokenFromDB");
        UsernamePassword usernamePassword = new UsernamePassword();
        // The cursor and database are closed in finally on every path, including the error path.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Cursor rawQuery = null;
        try {
            // Only the first row is read, and columns 3 and 4 are taken by position, so username
            // and password must be the fourth and fifth columns.
            rawQuery = writableDatabase.rawQuery("SELECT  * FROM sch_users", null);
            if (rawQuery.moveToNext()) {
                usernamePassword.setUsername(rawQuery.getString(3));
                usernamePassword.setPassword(rawQuery.getString(4));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs before this return, closing cursor and database.
            return usernamePassword;
        } finally {
            if (rawQuery != null) {
                rawQuery.close();
            }
            if (writableDatabase != null) {
                // Closing the database here means the next getWritableDatabase call opens it
                // again.
                writableDatabase.close();
            }
        }
        return usernamePassword;
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        if (this.version != 0) {
        }
    }

    /**
     * The helper calls this when the stored schema version is higher than the requested one; i is
     * the old version and i2 the new.
     */
    @Override
    public void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        switch (this.version) {
            case 1:
                // Drop every table and view listed in sqlite_master
                Cursor query = sQLiteDatabase.query("sqlite_master", new String[]{"type", "name"}, null, null, null, null, null);
                try {
                    while (query.moveToNext()) {
                        String type = query.getString(0);
                        String name = query.getString(1);
                        // sqlite_sequence is internal to SQLite and may not be dropped, so it is
                        // skipped.
                        if (!"sqlite_sequence".equals(name)) {
                            // type comes from sqlite_master, for example DROP table IF EXISTS
                            // users; a failing statement is logged and the loop moves on to the
                            // next entry.
                            String sql = "DROP " + type + " IF EXISTS " + name;
                            try {
                                sQLiteDatabase.execSQL(sql);
                            } catch (SQLException e) {
                                Logger.logError("SADatabaseProvider", "Error executing " + sql, e);
                            }
                        }
                    }
                    // Closes on the normal path; the catch below closes on error and rethrows,
                    // keeping a close failure as suppressed.
                    query.close();
                    return;
                } catch (Throwable th) {
                    if (query != null) {
                        try {
                            query.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            default:
                super.onDowngrade(sQLiteDatabase, i, i2);
                return;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
