/*
 * Stand-in for the messaging request tracker: pending requests by id.
 */
package requests;

import androidx.collection.k_2;

public class RequestTracker {
    public Object pending = new k_2(0);
}
