/*
 * Wraps an InputConnection so that content committed by an input method goes first to a
 * CommitContentHandler; the wrapped connection gets the commit only when the handler returns
 * false.
 */
package ime.content;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import common.TaggedArgs;

import support.CommitContentHandler;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitContentHandler commitHandler;

    public ContentCommitConnection(InputConnection inputConnection, CommitContentHandler commitHandler) {
        super(inputConnection, false);
        this.commitHandler = commitHandler;
    }

    @Override
    public final boolean commitContent(InputContentInfo original, int uriPermissionFlags, Bundle metadata) {
        // InputContentInfo is only wrapped from API 25 on
        TaggedArgs updated = (original != null && Build.VERSION.SDK_INT >= 25) ? new TaggedArgs(new InputContentInfoWrapper(original), 11) : null;
        // The handler gets null for null content or below API 25, while the wrapped connection
        // always gets the original InputContentInfo.
        return commitHandler.onCommitContent(updated, uriPermissionFlags, metadata) || super.commitContent(original, uriPermissionFlags, metadata);
    }
}
