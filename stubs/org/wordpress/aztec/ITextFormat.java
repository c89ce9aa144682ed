// Stand-in for WordPress Aztec's ITextFormat (Aztec is not served here): a format the editor can apply.
package org.wordpress.aztec;

public interface ITextFormat {
}
