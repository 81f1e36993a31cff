/*
 * Glide-backed implementation of the picture library's ImageEngine, used through one lazily
 * created shared instance. Each method first asks LoadSirUtils whether the context is valid and
 * returns without loading if it is not, then starts a Glide request scoped to that context. Plain
 * and GIF loads go straight into the view, while preview, grid and folder loads add sizing,
 * placeholders or custom targets.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import ext.LoadSirUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.priridex.mednews.R;

public final class GlidePreviewLoader implements ImageEngine {
    public static GlidePreviewLoader instance;

    @Override
    public final void loadImage(Context context, String url, ImageView imageView) {
        if (!LoadSirUtils.INSTANCE.isContextValid(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public final void loadGif(Context context, String url, PhotoView photoView) {
        if (!LoadSirUtils.INSTANCE.isContextValid(context)) {
            return;
        }
        RequestManager requestManager = Glide.with(context);
        // Decodes as a GIF so animated content plays instead of showing a still frame.
        requestManager.asGif().load(url).into(photoView);
    }

    @Override
    public final void loadImage(Context context, String url, ImageView photoView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback previewCallback) {
        if (!LoadSirUtils.INSTANCE.isContextValid(context)) {
            return;
        }
        RequestManager requestManager = Glide.with(context);
        RequestBuilder<Bitmap> builder = requestManager.asBitmap().load(url);
        // LongImageTarget decides between the photo view and the long-image view once the bitmap
        // arrives; the photo view is passed both as Glide's target and as the view for ordinary
        // images.
        builder.into(new LongImageTarget(photoView, previewCallback, longImageView, photoView));
    }

    @Override
    public final void loadGridImage(Context context, String url, ImageView imageView) {
        if (!LoadSirUtils.INSTANCE.isContextValid(context)) {
            return;
        }
        // Grid thumbnails are decoded at 200x200 and centre-cropped, with a placeholder shown
        // until the load ends.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.drawable.picture_image_placeholder).into(imageView);
    }

    @Override
    public final void loadFolderImage(Context context, String url, ImageView imageView) {
        if (!LoadSirUtils.INSTANCE.isContextValid(context)) {
            return;
        }
        RequestManager requestManager = Glide.with(context);
        // sizeMultiplier scales the 180x180 override, so folder covers decode at 90x90 and are
        // drawn with rounded corners by RoundedBitmapTarget.
        RequestBuilder<Bitmap> builder = requestManager.asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5F)
                .placeholder(R.drawable.picture_image_placeholder);
        builder.into(new RoundedBitmapTarget(imageView, context, imageView));
    }

    public static GlidePreviewLoader getInstance() {
        // Double-checked: the lock is taken only while no instance exists yet.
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
