/*
 * Stand-in for the editor's placeholder span holding HTML it does not know; editor links it back to its editor.
 */
package spans;

import org.wordpress.aztec.AztecText;

public class UnknownHtmlSpan {
    public AztecText editor;
    public String rawHtml;
}
