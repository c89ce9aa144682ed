/*
 * Stand-in for the seek map that ChainedBitSet wraps around the extractor's own, with positions offset by its start.
 */
package wrappers;

import input.RetrofitClient;

public class WrappedSeekInfo implements input.RetrofitClient {
    public final Object owner;
    public final RetrofitClient wrapped;

    public WrappedSeekInfo(Object owner, RetrofitClient wrapped) {
        this.owner = owner;
        this.wrapped = wrapped;
    }
}
