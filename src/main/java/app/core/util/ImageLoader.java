/*
 * Loads a URL into an ImageView with Glide, tied to the view's context.
 */
package app.core.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void load(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}
