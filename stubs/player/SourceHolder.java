/*
 * Stand-in for a playlist source entry: its timeline, uid, first window index and the periods created from it.
 */
package player;

import java.util.ArrayList;
import java.util.List;

public class SourceHolder {
    public MediaTimeline timeline;
    public Object uid;
    public int firstWindowIndex;
    public final List mediaPeriodIds = new ArrayList();
}
