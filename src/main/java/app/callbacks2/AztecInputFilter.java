/*
 * Filters edits on an AztecText editor, with the branch picked by the mode given at construction.
 * In mode 0 it catches an edit that lands just before an EmbedSpan, builds the full text with the
 * edit applied, and loads that text back into the editor through its HTML path. Any other mode
 * watches for an edit on the empty range at offset 0 with the cursor there, and replays it as a
 * delete key press. Both branches set editor flags before their work and clear them afterwards,
 * and neither changes the incoming text: they return null or source.
 */
package app.callbacks2;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.KeyEvent;

import org.wordpress.aztec.AztecText;

import format.HtmlFormatter;
import kotlin.jvm.internal.Intrinsics;
import spans.EmbedSpan;

public final class AztecInputFilter implements InputFilter {
    public final int mode;
    public final AztecText editor;

    public AztecInputFilter(AztecText editor, int i) {
        this.mode = i;
        this.editor = editor;
    }

    @Override
    public final CharSequence filter(CharSequence source,
                                     int start,
                                     int end,
                                     Spanned dest,
                                     int dstart,
                                     int dend) {
        // runStart starts out holding the mode and is reused in the default branch as a
        // continue-or-return flag.
        int runStart = mode;
        switch (runStart) {
            case 0: {
                // Text typed right before an embedded span is applied by rebuilding the content from HTML
                AztecText editor = this.editor;
                // Skipped when s is already set, when no character follows the replaced range
                // (dend equals the length), and when the inserted text equals a single newline.
                if (!editor.s && dend < dest.length() && !Intrinsics.areEqual(source, "\n")) {
                    // Checks only the one character after the replaced range; for example, dend 5
                    // looks at the range [5, 6).
                    EmbedSpan[] spans = dest.getSpans(dend, dend + 1, EmbedSpan.class);
                    Intrinsics.checkNotNullExpressionValue(spans, "spans");
                    boolean hasSpans = spans.length != 0;
                    if (hasSpans) {
                        editor.s = true;
                        editor.r = true;
                        // The result is dest with [dstart, dend) replaced by source[start, end);
                        // for dest "abE" with an embed at E, dstart = dend = 2 and source "x", it
                        // gives "abxE".
                        SpannableStringBuilder builder = new SpannableStringBuilder(dest.subSequence(0, dstart))
                                .append(source.subSequence(start, end))
                                .append(dest.subSequence(dend, dest.length()));
                        // The history call receives the editor before the content is replaced, so
                        // it sees the text as it was.
                        editor.getHistory().a(editor);
                        Intrinsics.checkNotNullExpressionValue(builder, "newText");
                        String htmlSource = editor.r(builder);
                        // With z set, the HTML goes through reformat twice, both times with true;
                        // otherwise it goes through once, with false.
                        String processed = editor.z ? HtmlFormatter.reformat(htmlSource, true) : htmlSource;
                        editor.j(HtmlFormatter.reformat(processed, editor.z), false);
                        editor.getContentChangeWatcher().a();
                        editor.r = false;
                        editor.s = false;
                    }
                }
                // A null result tells the framework to keep the original replacement text.
                return null;
            }
            default: {
                // An edit that leaves the start of the text empty is turned into a backspace
                AztecText editor = this.editor;
                // Continues only when the cursor sits at offset 0 with no selection, and the edit
                // replaces the empty range at 0 starting from source index 0.
                if (editor.getSelectionStart() != 0 || editor.getSelectionEnd() != 0) {
                    return source;
                }
                if (start != 0 || dstart != 0 || dend != 0) {
                    return source;
                }
                Intrinsics.checkNotNullExpressionValue(source, "source");
                // With A set, only a source that is exactly one zero-width space (U+200B)
                // continues; with A clear, only an empty source continues.
                if (editor.A) {
                    if (source.length() != 1 || source.charAt(0) != '\u200b') {
                        runStart = 0;
                    }
                    if (runStart == 0) {
                        return source;
                    }
                } else if (source.length() != 0) {
                    return source;
                }
                // x is true while the synthetic delete below is dispatched, so a filter call made
                // during it returns at this point and does not dispatch again.
                if (editor.x) {
                    return source;
                }
                editor.x = true;
                editor.setConsumeHistoryEvent(true);
                // setConsumeHistoryEvent(true) is set before this synthetic ACTION_DOWN of
                // KEYCODE_DEL is handed to AztecText.c.
                AztecText.c(editor, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                editor.x = false;
                return source;
            }
        }
    }
}
