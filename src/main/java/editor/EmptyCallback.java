/*
 * Toolbar click listener with an empty format-button callback, so format clicks get no extra
 * handling here; kind is only stored.
 */
package editor;

import org.wordpress.aztec.ITextFormat;
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener;

/**
 * A toolbar listener that adds nothing to the toolbar's own handling (kind 15, AddHomeWorkActivity's
 * description editor): the buttons format the text by themselves.
 */
public final class EmptyCallback implements IAztecToolbarClickListener {
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onToolbarFormatButtonClicked(ITextFormat format, boolean isKeyboardShortcut) {
    }
}
