/*
 * Starts a Glide request tied to context and sends the loaded URL into the ImageView, keeping no
 * state between calls.
 */
package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/**
 * Loads a picture from its URL into an ImageView with Glide. The listener, which may be null,
 * hears when the load ends or fails.
 */
public final class ImageLoader {

    /**
     * Unchecked because a raw RequestListener goes into Glide's generic listener call.
     */
    @SuppressWarnings("unchecked")
    public static void load(ImageView imageView, Context context, String url, RequestListener listener) {
        Glide.with(context).load(url).listener(listener).into(imageView);
    }
}
