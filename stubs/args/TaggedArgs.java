/*
 * Stand-in for the shrinker's merged argument holder under this name: an object constructor for
 * the given type (tag 5), and a registrar of holder callbacks.
 */
package args;

import callbacks.HolderCallback;

import construct.ObjectConstructor;

import java.util.ArrayList;
import java.util.List;

public class TaggedArgs implements ObjectConstructor {
    public final Object value;
    public final int tag;
    public final List<HolderCallback> callbacks = new ArrayList<>();

    public TaggedArgs(Object value, int tag) {
        this.value = value;
        this.tag = tag;
    }

    public void register(HolderCallback callback) {
        callbacks.add(callback);
    }
}
