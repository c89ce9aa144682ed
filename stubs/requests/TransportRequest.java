/*
 * Stand-in for a transport request as the copies read it (body, url, api key) and the scheduler that reschedules an event.
 */
package requests;

import events.EventContext;

public abstract class TransportRequest {
    public Object body;
    public Object url;
    public Object apiKey;

    public abstract void schedule(EventContext event, int attempt, boolean force);
}
