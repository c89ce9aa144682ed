// Stand-in for WordPress Aztec's AztecText editor (Aztec is not served here): an EditText that keeps the
// typed text with its bold, italic, underline, strike-through and link spans and gives it back as HTML
// (toFormattedHtml). The one-letter members are the ones library-copy files reach into.
package org.wordpress.aztec;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import org.wordpress.aztec.formatting.InlineFormatter;
import org.wordpress.aztec.plugins.IAztecPlugin;
import org.wordpress.aztec.source.Format;
import org.wordpress.aztec.toolbar.IAztecToolbar;

import java.util.ArrayList;

public class AztecText extends AppCompatEditText {

    /** Calypso mode: the HTML is laid out as WordPress's Calypso editor expects. Off by default. */
    public boolean z;
    /** Flags library-copy files set while they rebuild or edit the content. */
    public boolean s;
    public boolean r;
    public boolean A;
    public boolean x;
    public boolean n;
    public boolean o;

    private IAztecToolbar toolbar;
    private boolean consumeHistoryEvent;
    private final History history = new History();
    private final AztecContentChangeWatcher contentChangeWatcher = new AztecContentChangeWatcher();
    private final InlineFormatter inlineFormatter = new InlineFormatter(this);
    private final ArrayList<IAztecPlugin> plugins = new ArrayList<>();

    public AztecText(Context context) {
        super(context);
    }

    public AztecText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToolbar(IAztecToolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** The content as HTML, laid out for reading (see Format). */
    public String toFormattedHtml() {
        return Format.addSourceEditorFormatting(r(getText()), z);
    }

    /**
     * The HTML of content: bold b, italic i, underline u, strike-through del, links a href; line breaks
     * become br.
     */
    public String r(Spanned content) {
        StringBuilder html = new StringBuilder();
        int length = content.length();
        int i = 0;
        while (i < length) {
            int next = content.nextSpanTransition(i, length, CharacterStyle.class);
            ArrayList<String> closing = new ArrayList<>();
            for (CharacterStyle span : content.getSpans(i, next, CharacterStyle.class)) {
                if (content.getSpanStart(span) > i || content.getSpanEnd(span) < next) {
                    continue;
                }
                String tag = tagOf(span);
                if (tag == null) {
                    continue;
                }
                if (span instanceof URLSpan) {
                    html.append("<a href=\"").append(escape(((URLSpan) span).getURL()).replace("\"", "&quot;")).append("\">");
                    closing.add(0, "</a>");
                } else if (tag.equals("bi")) {
                    html.append("<b><i>");
                    closing.add(0, "</i></b>");
                } else {
                    html.append('<').append(tag).append('>');
                    closing.add(0, "</" + tag + ">");
                }
            }
            html.append(escape(content.subSequence(i, next).toString()).replace("\n", "<br>"));
            for (String tag : closing) {
                html.append(tag);
            }
            i = next;
        }
        return html.toString();
    }

    private static String tagOf(CharacterStyle span) {
        if (span instanceof StyleSpan) {
            int style = ((StyleSpan) span).getStyle();
            return style == Typeface.BOLD ? "b" : style == Typeface.ITALIC ? "i" : style == Typeface.BOLD_ITALIC ? "bi" : null;
        }
        if (span instanceof UnderlineSpan) {
            return "u";
        }
        if (span instanceof StrikethroughSpan) {
            return "del";
        }
        if (span instanceof URLSpan) {
            return "a";
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Replaces the content with the text and spans of source (HTML). isInit: the first load, not recorded. */
    public void j(String source, boolean isInit) {
        if (!isInit && !consumeHistoryEvent) {
            history.a(this);
        }
        consumeHistoryEvent = false;
        Spanned spanned = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(source);
        int end = spanned.length();
        while (end > 0 && spanned.charAt(end - 1) == '\n') {
            end--;
        }
        setText(spanned.subSequence(0, end));
        setSelection(length());
    }

    /** Bold, italic or underline on the selection: removed where the whole selection has it, else added. */
    public void toggleFormatting(ITextFormat format) {
        Editable text = getText();
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        // An empty selection does nothing here, whereas Aztec's editor keeps the format for the
        // text typed next.
        if (text == null || start < 0 || start == end) {
            return;
        }
        history.a(this);
        boolean removed = false;
        for (CharacterStyle span : text.getSpans(start, end, CharacterStyle.class)) {
            // Any format other than bold or underline counts as italic here; Aztec's editor
            // handles each format it defines on its own.
            if (format == AztecTextFormat.FORMAT_UNDERLINE ? span instanceof UnderlineSpan
                    : span instanceof StyleSpan && ((StyleSpan) span).getStyle() == (format == AztecTextFormat.FORMAT_BOLD ? Typeface.BOLD : Typeface.ITALIC)) {
                if (text.getSpanStart(span) <= start && text.getSpanEnd(span) >= end) {
                    int spanStart = text.getSpanStart(span);
                    int spanEnd = text.getSpanEnd(span);
                    text.removeSpan(span);
                    if (spanStart < start) {
                        text.setSpan(copyOf(span), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    if (spanEnd > end) {
                        text.setSpan(copyOf(span), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    removed = true;
                }
            }
        }
        if (!removed) {
            Object span = format == AztecTextFormat.FORMAT_UNDERLINE ? new UnderlineSpan()
                    : new StyleSpan(format == AztecTextFormat.FORMAT_BOLD ? Typeface.BOLD : Typeface.ITALIC);
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            inlineFormatter.y(0, text.length());
        }
    }

    private static Object copyOf(CharacterStyle span) {
        return span instanceof StyleSpan ? new StyleSpan(((StyleSpan) span).getStyle()) : new UnderlineSpan();
    }

    /** Removes the links from the selection (a library-copy dialog's button calls it). */
    public void o() {
        Editable text = getText();
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (text == null || start < 0) {
            return;
        }
        for (URLSpan span : text.getSpans(start, end, URLSpan.class)) {
            text.removeSpan(span);
        }
    }

    /** Sends a key event to the editor as if typed (a library-copy input filter sends delete). */
    public static void c(AztecText editor, KeyEvent event) {
        editor.dispatchKeyEvent(event);
    }

    public History getHistory() {
        return history;
    }

    public void setConsumeHistoryEvent(boolean consume) {
        this.consumeHistoryEvent = consume;
    }

    public AztecContentChangeWatcher getContentChangeWatcher() {
        return contentChangeWatcher;
    }

    public InlineFormatter getInlineFormatter() {
        return inlineFormatter;
    }

    public AlignmentRendering getAlignmentRendering() {
        // Fixed here; Aztec's editor returns the mode it was constructed with.
        return AlignmentRendering.SPAN_LEVEL;
    }

    public ArrayList<IAztecPlugin> getPlugins() {
        return plugins;
    }
}
