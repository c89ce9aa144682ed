/*
 * Stand-in for the database's shrunk token provider: e(forceRefresh, result) completes the result with a token.
 */
package g9;

import com.fennevan.schoolgoa.Utils.ScreenCallback;

public interface p {
    void e(boolean forceRefresh, ScreenCallback result);
}
