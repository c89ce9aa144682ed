package app.dispatch;

import java.util.concurrent.Executor;

/**
 * Stand-in for the websocket event dispatcher: the executor events run on.
 */
public class Dispatcher {
    public Executor executor;
}
