// Stand-in for WordPress Aztec's SourceViewEditText (Aztec is not served here): an EditText showing the
// HTML source of the content. b gives the HTML typed into it without the layout newlines that follow
// tags.
package org.wordpress.aztec.source;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SourceViewEditText extends AppCompatEditText {

    /** Read by a library-copy file; the stand-in has one source view mode, 0. */
    public static int p = 0;

    public SourceViewEditText(Context context) {
        super(context);
    }

    public SourceViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String b() {
        return String.valueOf(getText()).replaceAll(">\\n", ">").trim();
    }
}
