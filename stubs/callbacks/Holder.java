package callbacks;

import android.content.Context;

/**
 * Stand-in for the holder type BasePlayer implements: the context.
 */
public interface Holder {
    Context getContext();
}
