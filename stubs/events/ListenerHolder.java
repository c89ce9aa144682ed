/*
 * Stand-in for a listener entry of the media listener set: the listener, the flags of its pending events, and whether it was released or has events to flush.
 */
package events;

import java.util.HashSet;

public class ListenerHolder {
    public Object listener;
    public boolean released;
    public boolean flushPending;
    public final HashSet<Integer> flags = new HashSet<>();
}
