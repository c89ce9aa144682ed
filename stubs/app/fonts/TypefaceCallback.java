/*
 * Stand-in for the font callback TaskRunnable's case 3 hands a loaded typeface to. (Not in a top-level
 * package "fonts": a fonts/ folder on the classpath hides Robolectric's fonts from its native graphics.)
 */
package app.fonts;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceReady(Typeface typeface);
}
