/*
 * Stand-in for a manifest that can be copied keeping only the given stream keys.
 */
package manifest;

import java.util.List;

public interface FilterableManifest {
    Object copy(List streamKeys);
}
