// Stand-in for WordPress Aztec's IAztecPlugin (Aztec is not served here): an editor plugin. The
// stand-in editor has none.
package org.wordpress.aztec.plugins;

public interface IAztecPlugin {
}
