/*
 * Stand-in for the font request queue TaskRunnable's case 0 drains: whether a run is scheduled, and handleUri for one font uri.
 */
package app.tasks;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public class DateFormats {
    public boolean scheduled;
    public final List handled = new ArrayList();

    public void handleUri(Uri uri) {
        handled.add(uri);
    }
}
