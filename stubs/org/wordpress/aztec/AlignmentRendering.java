// Stand-in for WordPress Aztec's AlignmentRendering (Aztec is not served here): how the editor renders
// paragraph alignment. The stand-in editor uses span-level alignment.
package org.wordpress.aztec;

public enum AlignmentRendering {
    SPAN_LEVEL,
    VIEW_LEVEL
}
