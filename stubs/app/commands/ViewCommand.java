/*
 * Stand-in for the accessibility view command type CallbackHub implements.
 */
package app.commands;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
