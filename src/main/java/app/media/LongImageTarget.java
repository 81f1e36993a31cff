/*
 * Glide target for the preview screen. On every load event it tells the optional callback to hide
 * its loading state, and once a bitmap arrives it shows it either in the zoomable long-image view
 * or in the ordinary image view.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class LongImageTarget extends ImageViewTarget<Bitmap> {
    /**
     * May be null; every use is guarded.
     */
    public final OnImageCompleteCallback callback;
    public final SubsamplingScaleImageView longImageView;
    public final ImageView imageView;

    @Override
    public final void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
        OnImageCompleteCallback imageCallback = this.callback;
        if (imageCallback != null) {
            imageCallback.onHideLoading();
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
        OnImageCompleteCallback imageCallback = this.callback;
        if (imageCallback != null) {
            // The preview screen's callback reacts only when the failed image is the one currently
            // shown, so failures from pages scrolled away are ignored.
            imageCallback.onHideLoading();
        }
    }

    /**
     * A null bitmap only hides the loading state and leaves both views unchanged.
     */
    @Override
    public final void setResource(Bitmap bitmap) {
        OnImageCompleteCallback imageCallback = this.callback;
        if (imageCallback != null) {
            imageCallback.onHideLoading();
        }
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            boolean isLongImage = false;
            if (width > 0 && height > 0) {
                // Long means taller than three widths: 400x1201 is long and 400x1200 is not, while
                // a zero width or height never is.
                if (height > width * 3) {
                    isLongImage = true;
                }
            }
            // Exactly one of the two views shows.
            this.longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
            this.imageView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
            if (isLongImage) {
                this.longImageView.setQuickScaleEnabled(true);
                this.longImageView.setZoomEnabled(true);
                this.longImageView.setDoubleTapZoomDuration(100);
                this.longImageView.setMinimumScaleType(2);
                this.longImageView.setDoubleTapZoomDpi(2);
                // The long-image view gets the cached bitmap with an explicit initial state, and
                // the return keeps the ordinary view from also receiving it.
                this.longImageView.setImage(ImageSource.cachedBitmap(bitmap), new ImageViewState(0.0f, new PointF(0.0f, 0.0f), 0));
                return;
            }
            this.imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * The first view goes to Glide as the target view, and the fourth is the one shown for
     * ordinary images; GlidePreviewLoader passes the same view for both.
     */
    public LongImageTarget(ImageView photoView, OnImageCompleteCallback previewCallback, SubsamplingScaleImageView subsamplingScaleImageView, ImageView photoView2) {
        super(photoView);
        this.callback = previewCallback;
        this.longImageView = subsamplingScaleImageView;
        this.imageView = photoView2;
    }
}
