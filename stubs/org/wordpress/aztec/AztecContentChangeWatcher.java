// Stand-in for WordPress Aztec's content change watcher (Aztec is not served here): a is told each time
// the content is replaced; it counts the changes.
package org.wordpress.aztec;

public final class AztecContentChangeWatcher {

    public int changes;

    public void a() {
        changes++;
    }
}
