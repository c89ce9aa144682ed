package core;

/**
 * Stand-in for the markdown core plugin type: WebSocketHandshake puts plugins of this type first.
 */
public interface PriorityPlugin {
}
