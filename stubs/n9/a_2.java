/*
 * Stand-in for the shrunk request options: the request a, whether it only listens (b) and whether it is the first resource (c).
 */
package n9;

import q9.l_2;

public class a_2 {
    public final l_2 a;
    public final boolean b;
    public final boolean c;

    public a_2(l_2 request, boolean listenerOnly, boolean isFirstResource) {
        this.a = request;
        this.b = listenerOnly;
        this.c = isFirstResource;
    }
}
