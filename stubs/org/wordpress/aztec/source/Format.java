// Stand-in for WordPress Aztec's source Format (Aztec is not served here): lays out the editor's HTML
// for reading. Outside Calypso mode each line break and closing block tag ends a line; in Calypso mode
// line breaks become newlines and paragraphs blank-line separated text.
package org.wordpress.aztec.source;

public final class Format {

    private static final String BLOCK_END = "(</(?:p|div|li|ul|ol|blockquote|pre|h[1-6])>)";

    private Format() {
    }

    public static String addSourceEditorFormatting(String content, boolean isCalypsoFormat) {
        if (content == null) {
            return "";
        }
        String html;
        if (isCalypsoFormat) {
            html = content.replaceAll("(?i)<br\\s*/?>\\n?", "\n")
                    .replaceAll("(?i)<p>", "")
                    .replaceAll("(?i)</p>\\n*", "\n\n");
        } else {
            html = content.replaceAll("(?i)(<br\\s*/?>)\\n?", "$1\n")
                    .replaceAll("(?i)" + BLOCK_END + "\\n?", "$1\n");
        }
        return html.trim();
    }
}
