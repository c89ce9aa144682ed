// Stand-in for WordPress Aztec's InlineFormatter (Aztec is not served here). y joins the bold/italic
// spans of one style that touch each other within start..end into one span.
package org.wordpress.aztec.formatting;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.wordpress.aztec.AztecText;

public final class InlineFormatter {

    private final AztecText editor;

    public InlineFormatter(AztecText editor) {
        this.editor = editor;
    }

    public void y(int start, int end) {
        Editable text = editor.getText();
        boolean joined = true;
        while (joined) {
            joined = false;
            StyleSpan[] spans = text.getSpans(start, end, StyleSpan.class);
            for (StyleSpan first : spans) {
                for (StyleSpan second : spans) {
                    if (first != second && first.getStyle() == second.getStyle()
                            && text.getSpanEnd(first) == text.getSpanStart(second)) {
                        int spanStart = text.getSpanStart(first);
                        int spanEnd = text.getSpanEnd(second);
                        text.removeSpan(second);
                        text.setSpan(first, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        joined = true;
                        break;
                    }
                }
                if (joined) {
                    break;
                }
            }
        }
    }
}
