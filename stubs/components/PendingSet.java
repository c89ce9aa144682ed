/*
 * Stand-in for the lazily filled set of component values: providers wait in pendingProviders until values exists.
 */
package components;

import java.util.HashSet;
import java.util.Set;

public class PendingSet {
    public Set values;
    public final Set pendingProviders = new HashSet();
}
