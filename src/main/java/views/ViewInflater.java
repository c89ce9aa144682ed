/*
 * Two stateless shortcuts for adapters: inflate a layout with the parent's inflater, and start a
 * URL in a StringBuilder.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view and text helpers the list adapters share.
 */
public final class ViewInflater {

    /** Inflates layout with the inflater of parent's context, into root when attach is set. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // parent only supplies the context; with root null and attach false the view comes back
        // detached.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** The three parts joined, left open for more to be appended. */
    public static StringBuilder buildUrl(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
