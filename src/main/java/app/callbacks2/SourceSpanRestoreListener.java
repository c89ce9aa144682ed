/*
 * Replaces an unknown-HTML span in an AztecText with content parsed from the HTML in a source
 * editor when a dialog button is pressed. It parses the source HTML into a SpannableStringBuilder,
 * removes the old UnknownHtmlSpan and any UnknownClickableSpan at the span's start, and puts the
 * parsed text in place of the one character there. The first UnknownHtmlSpan in the new text is
 * pointed back at the editor. The editor's n flag stays set during the swap, and inline formatting
 * then runs again over the whole text.
 */
package app.callbacks2;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.source.SourceViewEditText;

import kotlin.jvm.internal.Intrinsics;
import parser.HtmlParser;
import spans.UnknownClickableSpan;
import spans.UnknownHtmlSpan;
import textutil.AppData;

public final class SourceSpanRestoreListener implements DialogInterface.OnClickListener {
    public final AztecText editor;
    public final UnknownHtmlSpan htmlSpan;
    public final SourceViewEditText sourceEditor;

    public SourceSpanRestoreListener(AztecText editor, UnknownHtmlSpan htmlSpan, SourceViewEditText sourceEditText) {
        this.editor = editor;
        this.htmlSpan = htmlSpan;
        sourceEditor = sourceEditText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AztecText editor = this.editor;
        // Read before the span is removed, because getSpanStart returns -1 for a span that is no
        // longer attached.
        int spanStart = editor.getText().getSpanStart(this.htmlSpan);
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        HtmlParser textConverter = new HtmlParser(editor.getAlignmentRendering(), editor.getPlugins());
        int sourceViewFlag = SourceViewEditText.p;
        String html = this.sourceEditor.b();
        Context context = editor.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textBuilder.append(AppData.normalize(textConverter.parseHtml(context, html)));
        editor.setSelection(spanStart);
        editor.n = true;
        editor.getText().removeSpan(this.htmlSpan);
        Spanned text = editor.getText();
        // Only the first UnknownClickableSpan covering [spanStart, spanStart + 1) is removed.
        Object[] spans = text.getSpans(spanStart, spanStart + 1, UnknownClickableSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "text.getSpans(spanStart,\u2026lickableSpan::class.java)");
        UnknownClickableSpan sourceSpan = spans.length == 0 ? null : (UnknownClickableSpan) spans[0];
        if (sourceSpan != null) {
            editor.getText().removeSpan(sourceSpan);
        }
        // Exactly one character at spanStart is replaced; parsed text of length 10 makes the
        // document 9 characters longer.
        editor.getText().replace(spanStart, spanStart + 1, textBuilder);
        Spanned sourcesText = textBuilder;
        Object[] htmlSpans = sourcesText.getSpans(0, sourcesText.length(), UnknownHtmlSpan.class);
        Intrinsics.checkNotNullExpressionValue(htmlSpans, "textBuilder.getSpans(0, \u2026nownHtmlSpan::class.java)");
        UnknownHtmlSpan htmlSpan = htmlSpans.length == 0 ? null : (UnknownHtmlSpan) htmlSpans[0];
        if (htmlSpan != null) {
            htmlSpan.editor = editor;
        }
        editor.n = false;
        // Runs over the whole text, from 0 to the current length, after n has been cleared.
        editor.getInlineFormatter().y(0, editor.getText().length());
    }
}
