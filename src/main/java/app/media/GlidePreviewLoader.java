package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.animated.AnimatedImage;
import app.preview.PreviewLoader;
import app.util.LoadSirUtils;

import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.luck.picture.lib.PictureExternalPreviewActivity$a_2$a;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.priridex.mednews.R;

/**
 * Glide-backed loader for the picture preview screens; every method does nothing when the context
 * is not valid.
 */
public final class GlidePreviewLoader implements PreviewLoader {
    public static GlidePreviewLoader instance;

    @Override
    public final void loadImage(Context context, String url, ImageView imageView) {
        if (!LoadSirUtils.isContextValid(context)) {
            return;
        }
        // Loads into the view by default type, with no size limit or placeholder.
        com.bumptech.glide.b_2.b(context).get(context).m(url).A(imageView);
    }

    @Override
    public final void loadGif(Context context, String url, PhotoView photoView) {
        if (!LoadSirUtils.isContextValid(context)) {
            return;
        }
        l_2 requestManager = com.bumptech.glide.b_2.b(context).get(context);
        // Decodes as AnimatedImage so animated content plays instead of showing a still frame.
        new k_2<>(requestManager.g, requestManager, AnimatedImage.class, requestManager.h).w(l_2.r).C(url).A(photoView);
    }

    @Override
    public final void loadLongImage(Context context, String url, PhotoView photoView, SubsamplingScaleImageView longImageView, PictureExternalPreviewActivity$a_2$a previewCallback) {
        if (!LoadSirUtils.isContextValid(context)) {
            return;
        }
        l_2 requestManager = com.bumptech.glide.b_2.b(context).get(context);
        Context managerContext = requestManager.h;
        com.bumptech.glide.b_2 glide = requestManager.g;
        // Decoded as Bitmap so the target can measure the size and choose the long-image view.
        k_2 builder = new k_2<>(glide, requestManager, Bitmap.class, managerContext).w(l_2.q).C(url);
        // The same PhotoView is both the base target view and the normal image view.
        builder.B(new LongImageTarget(photoView, previewCallback, longImageView, photoView), builder);
    }

    @Override
    public final void loadThumbnail(Context context, String url, ImageView imageView) {
        if (!LoadSirUtils.isContextValid(context)) {
            return;
        }
        ((k_2) ((k_2) ((k_2) com.bumptech.glide.b_2.b(context).get(context).m(url).j(200, 200)).b())
                .k(R.drawable.picture_image_placeholder)).A(imageView);
    }

    @Override
    public final void loadRoundedImage(Context context, String url, ImageView imageView) {
        if (!LoadSirUtils.isContextValid(context)) {
            return;
        }
        l_2 requestManager = com.bumptech.glide.b_2.b(context).get(context);
        Context managerContext = requestManager.h;
        com.bumptech.glide.b_2 glide = requestManager.g;
        // 180x180 at 0.5 size multiplier, so the decode is about 90x90 before corner rounding.
        k_2 builder = (k_2) ((k_2) ((k_2) ((k_2) new k_2<>(glide, requestManager, Bitmap.class, managerContext).w(l_2.q).C(url).j(180, 180)).b()).p(0.5F))
                .k(R.drawable.picture_image_placeholder);
        builder.B(new RoundedBitmapTarget(imageView, context, imageView), builder);
    }

    public static GlidePreviewLoader getInstance() {
        // Double-checked lazy creation; the field is not volatile, so publication across threads
        // relies on the lock path.
        if (instance == null) {
            synchronized (GlidePreviewLoader.class) {
                if (instance == null) {
                    instance = new GlidePreviewLoader();
                }
            }
        }
        return instance;
    }
}
