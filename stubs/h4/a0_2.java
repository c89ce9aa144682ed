/*
 * Stand-in for the section payload reader type AppServiceHub implements: init (a) and consume (c).
 */
package h4;

import q5.d0_2;
import q5.w_2;

public interface a0_2 {
    void a(d0_2 timestampAdjuster, x3.l_2 output, f0_2 idGenerator);

    void c(w_2 sectionData);
}
