// Stand-in for WordPress Aztec's IAztecToolbarClickListener (Aztec is not served here): told when a
// format button of the toolbar is pressed.
package org.wordpress.aztec.toolbar;

import org.wordpress.aztec.ITextFormat;

public interface IAztecToolbarClickListener {

    void onToolbarFormatButtonClicked(ITextFormat format, boolean isKeyboardShortcut);
}
