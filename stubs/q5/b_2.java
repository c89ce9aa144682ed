/*
 * Stand-in for the media library's trace helper: b begins a section, s ends it.
 */
package q5;

import android.os.Trace;

public final class b_2 {
    public static void b(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void s() {
        Trace.endSection();
    }
}
