package app.media;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.callback.ImageCallback;
import app.image.target.ImageTarget;
import app.longimage.LongImageSource;
import app.longimage.LongImageState;
import app.model.PreviewMedia;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity$a_2$a;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Shows a decoded bitmap in either a normal image view or a subsampling view for very tall images.
 */
public final class LongImageTarget extends ImageTarget {
    public final ImageCallback callback;
    public final SubsamplingScaleImageView longImageView;
    public final ImageView imageView;

    @Override
    public final void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
        ImageCallback imageCallback = this.callback;
        if (imageCallback != null) {
            ((PictureExternalPreviewActivity$a_2$a) imageCallback).this$1.this$0.m();
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
        ImageCallback imageCallback = this.callback;
        if (imageCallback != null) {
            PictureExternalPreviewActivity$a_2$a previewCallback = (PictureExternalPreviewActivity$a_2$a) imageCallback;
            PictureExternalPreviewActivity.a_2 adapter = previewCallback.this$1;
            // Compares against the item currently shown, so failures from pages scrolled away are
            // ignored.
            int currentItem = adapter.this$0.K.getCurrentItem();
            PictureExternalPreviewActivity activity = adapter.this$0;
            String path = ((PreviewMedia) activity.L.get(currentItem)).path;
            // Only react when the failed image is the one currently shown
            if (TextUtils.equals(previewCallback.val$a, path)) {
                activity.w();
            }
        }
    }

    @Override
    public final void setResource(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ImageCallback imageCallback = this.callback;
        if (imageCallback != null) {
            ((PictureExternalPreviewActivity$a_2$a) imageCallback).this$1.this$0.m();
        }
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            boolean z = false;
            if (width > 0 && height > 0) {
                // Tall means height over three times the width, e.g. 1000x3001 qualifies but
                // 1000x3000 does not; zero sizes never do.
                if (height > width * 3) {
                    z = true;
                }
            }
            // 0 is VISIBLE and 8 is GONE, so exactly one of the two views shows.
            this.longImageView.setVisibility(z ? 0 : 8);
            this.imageView.setVisibility(z ? 8 : 0);
            if (z) {
                this.longImageView.setQuickScaleEnabled(true);
                this.longImageView.setZoomEnabled(true);
                this.longImageView.setDoubleTapZoomDuration(100);
                this.longImageView.setMinimumScaleType(2);
                this.longImageView.setDoubleTapZoomDpi(2);
                // Starts at scale 0 centred at the origin; the minimum scale type then chooses the
                // real initial scale.
                this.longImageView.y(new LongImageSource(bitmap), new LongImageState(0.0f, new PointF(0.0f, 0.0f), 0));
                return;
            }
            // A null bitmap changes neither view's visibility or content.
            this.imageView.setImageBitmap(bitmap);
        }
    }

    public LongImageTarget(PhotoView photoView, PictureExternalPreviewActivity$a_2$a previewCallback, SubsamplingScaleImageView subsamplingScaleImageView, PhotoView photoView2) {
        super(photoView);
        this.callback = previewCallback;
        this.longImageView = subsamplingScaleImageView;
        this.imageView = photoView2;
    }
}
