package fonts;

import android.graphics.Typeface;

/**
 * Stand-in for the font callback TaskRunnable's case 3 hands a loaded typeface to.
 */
public interface TypefaceCallback {
    void onTypefaceReady(Typeface typeface);
}
