/*
 * Glide bitmap target that shows each loaded bitmap as a rounded-corner drawable instead of a
 * plain bitmap.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class RoundedBitmapTarget extends BitmapImageViewTarget {
    public final Context context;
    public final ImageView imageView;

    @Override
    public final void setResource(Bitmap bitmap) {
        // The drawable is built with the context's resources, so it follows their display density.
        Resources resources = context.getResources();
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        // Round the corners with an 8px radius
        roundedDrawable.setCornerRadius(8.0f);
        this.imageView.setImageDrawable(roundedDrawable);
    }

    /**
     * The first view is Glide's target, and the second receives the drawable; GlidePreviewLoader
     * passes the same view for both.
     */
    public RoundedBitmapTarget(ImageView imageView, Context context, ImageView imageView2) {
        super(imageView);
        this.context = context;
        this.imageView = imageView2;
    }
}
