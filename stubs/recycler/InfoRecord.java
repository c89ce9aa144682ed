/*
 * Stand-in for the recycler view's per-holder animation record: flags and the pre and post bounds, kept in a pool for reuse.
 */
package recycler;

import app.pool.SimplePool;
import db.ItemInfo;

public class InfoRecord {
    public static final SimplePool POOL = new SimplePool(20, 0);
    public int flags;
    public ItemInfo preInfo;
    public ItemInfo postInfo;

    public static InfoRecord obtain() {
        InfoRecord record = (InfoRecord) POOL.acquire();
        // Nothing in this stub releases records to POOL, while RecyclerView's recycle() puts them
        // back.
        return record == null ? new InfoRecord() : record;
    }
}
