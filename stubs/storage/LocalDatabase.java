/*
 * Stand-in for the name DatabaseHandler implements: the media library's database provider (it
 * hands out the writable and readable database, which SQLiteOpenHelper already does).
 */
package storage;

import com.google.android.exoplayer2.database.DatabaseProvider;

public interface LocalDatabase extends DatabaseProvider {
}
