/*
 * Stand-in for the editor's HTML parser as SourceSpanRestoreListener builds it: parseHtml turns HTML into styled text with the platform's HTML reader.
 */
package parser;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import java.util.List;
import org.wordpress.aztec.AlignmentRendering;

public class HtmlParser {
    public final AlignmentRendering alignmentRendering;
    public final List plugins;

    public HtmlParser(AlignmentRendering alignmentRendering, List plugins) {
        this.alignmentRendering = alignmentRendering;
        this.plugins = plugins;
    }

    public Spanned parseHtml(Context context, String html) {
        // Context, alignment and plugins go unused here, while Aztec's parser applies its plugins.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
