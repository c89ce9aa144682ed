/*
 * Wraps an optional Glide RequestListener and forwards both callbacks to it. With no delegate it
 * returns false, so Glide carries on as if no listener were set.
 */
package com.fennevan.schoolgoa.Utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideListenerDelegate implements RequestListener {
    public final RequestListener delegate;

    public GlideListenerDelegate(RequestListener requestListener) {
        this.delegate = requestListener;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object o, Target target, boolean b) {
        boolean delegatgedState;
        RequestListener requestListener = this.delegate;

        if (requestListener != null) {
            delegatgedState = requestListener.onLoadFailed(glideException, o, target, b);
        } else {
            delegatgedState = false;
        }

        return delegatgedState;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object o, Target target, DataSource dataSource, boolean b) {
        boolean delegatgedState;
        // The cast assumes a Drawable resource. Any other resource type throws ClassCastException
        // before the delegate is called.
        Drawable drawable = (Drawable) resource;
        RequestListener requestListener = this.delegate;

        if (requestListener != null) {
            delegatgedState = requestListener.onResourceReady(drawable, o, target, dataSource, b);
        } else {
            delegatgedState = false;
        }

        return delegatgedState;
    }
}
