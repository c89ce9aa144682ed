/*
 * Stand-in for the database's shrunk token provider: e(forceRefresh, result) completes the result with a token.
 */
package g9;

import com.google.android.gms.internal.measurement.e3_2;

public interface p {
    void e(boolean forceRefresh, e3_2 result);
}
