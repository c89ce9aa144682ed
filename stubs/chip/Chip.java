// Stand-in for material's Chip as the library copy in app.listeners.CheckedChangeDispatcher (default
// kind) reaches it: j is the chip's own checked-change listener, private in the served class.
package chip;

import android.widget.CompoundButton;

public class Chip {
    public CompoundButton.OnCheckedChangeListener j;
}
