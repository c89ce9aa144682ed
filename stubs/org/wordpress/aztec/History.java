// Stand-in for WordPress Aztec's History (Aztec is not served here): the editor's undo history, the
// HTML of the content before each recorded change. a records the editor's current content.
package org.wordpress.aztec;

import java.util.ArrayList;
import java.util.List;

public final class History {

    public final List<String> historyList = new ArrayList<>();

    /**
     * Appends only; Aztec's History also undoes and redoes.
     */
    public void a(AztecText editor) {
        historyList.add(editor.r(editor.getText()));
    }
}
