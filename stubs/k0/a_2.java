/*
 * Stand-in for the fonts provider's shrunk content query wrapper: query (c) and close.
 */
package k0;

import android.database.Cursor;
import android.net.Uri;

public interface a_2 {
    Cursor c(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
