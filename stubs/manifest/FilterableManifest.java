package manifest;

import java.util.List;

/**
 * Stand-in for a manifest that can be copied keeping only the given stream keys.
 */
public interface FilterableManifest {
    Object copy(List streamKeys);
}
