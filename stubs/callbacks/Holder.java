/*
 * Stand-in for the holder type BasePlayer implements: the context.
 */
package callbacks;

import android.content.Context;

public interface Holder {
    Context getContext();
}
