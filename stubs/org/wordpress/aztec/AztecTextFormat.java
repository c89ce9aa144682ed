// Stand-in for WordPress Aztec's AztecTextFormat (Aztec is not served here): the inline formats the
// stand-in toolbar offers.
package org.wordpress.aztec;

public enum AztecTextFormat implements ITextFormat {
    FORMAT_BOLD,
    FORMAT_ITALIC,
    FORMAT_UNDERLINE
}
