package app.commands;

import android.view.View;

/**
 * Stand-in for the accessibility view command type CallbackHub implements.
 */
public interface ViewCommand {
    boolean perform(View view);
}
