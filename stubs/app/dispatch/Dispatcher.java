/*
 * Stand-in for the websocket event dispatcher: the executor events run on.
 */
package app.dispatch;

import java.util.concurrent.Executor;

public class Dispatcher {
    public Executor executor;
}
