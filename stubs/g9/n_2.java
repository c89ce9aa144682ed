/*
 * Stand-in for the database's shrunk persistent connection as the app-check token change drives it: its logger x, the app-check token r, whether it is connected (a), an auth send (i) and a raw request (m).
 */
package g9;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import p0.g;

public class n_2 {
    public g x = new g();
    public String r;
    public boolean connected;
    /**
     * i and m only append here; unlike the real connection, nothing is sent.
     */
    public final List<String> sent = new ArrayList<>();

    public boolean a() {
        return connected;
    }

    public void i(boolean restoreStateAfterComplete) {
        sent.add("appcheck");
    }

    public void m(String action, boolean isSensitive, Map data, Object onComplete) {
        sent.add(action);
    }
}
