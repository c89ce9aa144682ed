// Stand-in for WordPress Aztec's AztecToolbar (Aztec is not served here): a row of bold, italic and
// underline buttons that toggle the format on the joined editor's selection and tell the listener.
package org.wordpress.aztec.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.AztecTextFormat;
import org.wordpress.aztec.source.SourceViewEditText;

public class AztecToolbar extends LinearLayout implements IAztecToolbar {

    private AztecText editor;
    private SourceViewEditText sourceEditor;
    private IAztecToolbarClickListener listener;

    public AztecToolbar(Context context) {
        this(context, null);
    }

    public AztecToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Only these three formats, unlike Aztec's toolbar, which has many more buttons and a
        // source-view toggle.
        addFormatButton("B", new StyleSpan(Typeface.BOLD), AztecTextFormat.FORMAT_BOLD);
        addFormatButton("I", new StyleSpan(Typeface.ITALIC), AztecTextFormat.FORMAT_ITALIC);
        addFormatButton("U", new UnderlineSpan(), AztecTextFormat.FORMAT_UNDERLINE);
    }

    private void addFormatButton(String label, Object labelSpan, final AztecTextFormat format) {
        Button button = new Button(getContext());
        SpannableString text = new SpannableString(label);
        text.setSpan(labelSpan, 0, text.length(), 0);
        button.setText(text);
        button.setTag(format);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editor != null) {
                    editor.toggleFormatting(format);
                }
                if (listener != null) {
                    listener.onToolbarFormatButtonClicked(format, false);
                }
            }
        });
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public void setEditor(AztecText editor, SourceViewEditText sourceEditor) {
        this.editor = editor;
        this.sourceEditor = sourceEditor;
    }

    @Override
    public void setToolbarListener(IAztecToolbarClickListener listener) {
        this.listener = listener;
    }
}
