/*
 * Stand-in for an HTML node as the serialiser visits it: its name and its opening and closing output.
 */
package app.markup;

import java.io.IOException;

public abstract class Node {
    public abstract String nodeName();

    public abstract void outerHtmlHead(Appendable out, int depth, NodeSettings settings) throws IOException;

    public abstract void outerHtmlTail(Appendable out, int depth, NodeSettings settings) throws IOException;
}
