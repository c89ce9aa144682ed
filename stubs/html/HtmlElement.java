/*
 * Stand-in for an HTML tag as UtilityStub reads it: its name and its attributes.
 */
package html;

import java.util.HashMap;
import java.util.Map;

public class HtmlElement {
    public String tag;
    public final Map attributes = new HashMap();

    public Map attributes() {
        return attributes;
    }
}
