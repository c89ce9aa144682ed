package app.webmessage;

/**
 * Stand-in for a posted web message: its data.
 */
public class PostedMessage {
    public String data;
}
