/*
 * Stand-in for the program-map reader the PAT reader adds for a pid.
 */
package g4;

import h4.d0_2;

public class j_2 {
    public final d0_2 extractor;
    public final int pid;

    public j_2(d0_2 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
