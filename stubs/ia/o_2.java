/*
 * Stand-in for the messaging metadata helper: c gives the app's default sender id (none here, so the app name).
 */
package ia;

import s8.f_2;

public final class o_2 {
    public static String c(f_2 app) {
        return app.a;
    }
}
