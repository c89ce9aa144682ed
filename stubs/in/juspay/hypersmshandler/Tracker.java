// Stand-in for Juspay's SMS-handler Tracker (the Juspay SDK is not served here): records the failures it
// is told of. Only what library-copy files touch.
package in.juspay.hypersmshandler;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {

    public final List<Exception> failures = new ArrayList<>();
}
