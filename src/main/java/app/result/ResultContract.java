/*
 * Abstract contract that builds a launch Intent from an input and converts a returned result code
 * and Intent into an output.
 */
package app.result;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public abstract class ResultContract {
    public abstract Intent createIntent(FragmentActivity activity, Object input);
    public abstract Object parseResult(int resultCode, Intent intent);
    /**
     * Returns null unless a subclass overrides it.
     */
    public SynchronousResult getSynchronousResult(FragmentActivity activity, Object input) {
        return null;
    }
}
