package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.drawable.RoundedImageDrawable;
import app.image.target.BitmapTarget;

public final class RoundedBitmapTarget extends BitmapTarget {
    public final Context context;
    public final ImageView imageView;

    @Override
    public final void setResource(Bitmap bitmap) {
        // Wraps the bitmap in a rounded drawable before display rather than altering the bitmap.
        Resources resources = context.getResources();
        RoundedImageDrawable roundedDrawable = new RoundedImageDrawable(resources, bitmap);
        // Round the corners with an 8px radius
        if (roundedDrawable.cornerRadius != 8.0f) {
            // The shader must be on the paint for the rounded corners to clip the bitmap.
            roundedDrawable.paint.setShader(roundedDrawable.shader);
            roundedDrawable.cornerRadius = 8.0f;
            roundedDrawable.invalidateSelf();
        }
        this.imageView.setImageDrawable(roundedDrawable);
    }

    public RoundedBitmapTarget(ImageView imageView, Context context, ImageView imageView2) {
        super(imageView);
        this.context = context;
        this.imageView = imageView2;
    }
}
