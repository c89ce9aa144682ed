/*
 * Stand-in for the media library's API 31 notification helper: the served core 1.3.2 builder has no foreground-service behaviour setting, so the platform default applies.
 */
package m5;

import c0.r_2;

public final class h_2 {
    public static void a(r_2 builder) {
    }
}
