/*
 * Stand-in for the editor's HTML formatter as AztecInputFilter names it: it lays out the HTML the way the source editor shows it (the Aztec stand-in's Format).
 */
package format;

import org.wordpress.aztec.source.Format;

public final class HtmlFormatter {
    public static String reformat(String html, boolean isCalypsoFormat) {
        return Format.addSourceEditorFormatting(html, isCalypsoFormat);
    }
}
