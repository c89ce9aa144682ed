// Stand-in for WordPress Aztec's IAztecToolbar (Aztec is not served here): the toolbar an editor is
// joined to.
package org.wordpress.aztec.toolbar;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.source.SourceViewEditText;

public interface IAztecToolbar {

    void setEditor(AztecText editor, SourceViewEditText sourceEditor);

    void setToolbarListener(IAztecToolbarClickListener listener);
}
