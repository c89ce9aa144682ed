/*
 * Stand-in for a markdown plugin as WebSocketHandshake resolves and sets it up.
 */
package plugins;

import parsing.ParserBuilder;

public interface Plugin {
    void configure(Object registry);

    void beforeSetup();

    void configureParser(ParserBuilder builder);

    void configureSpans(SpanRegistry registry);
}
