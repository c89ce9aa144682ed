/*
 * Stand-in for the listener ContentCommitConnection asks first about committed content; true
 * means it handled it.
 */
package support;

import android.os.Bundle;

import common.TaggedArgs;

public interface CommitContentHandler {
    boolean onCommitContent(TaggedArgs info, int flags, Bundle opts);
}
