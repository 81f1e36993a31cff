/*
 * Glide transformation that crops a bitmap to its centred square and draws it as a circle with a
 * border ring. Every instance shares one cache key, the class name, which feeds the disk cache
 * key, equality and hash code alike, so Glide treats all instances as the same transformation.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class CircleCropTransformation extends BitmapTransformation {
    public final String cacheKey = CircleCropTransformation.class.getName();
    public final float radius;
    public final Paint borderPaint;

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(this.cacheKey.getBytes(Key.CHARSET));
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Centred square of side min(width, height): a 300x200 bitmap gives side 200 and offsets
        // (50, 0).
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap.getHeight() - min) / 2, min, min);
        Bitmap result = pool.get(min, min, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(createBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float f = min / 2.0f;
        canvas.drawCircle(f, f, f, paint);
        // The stroke straddles its circle, so radius min/2 - 4 with an 8-pixel stroke keeps the
        // ring inside the bitmap edge: for min 200 it spans 92 to 100 from the centre.
        canvas.drawCircle(f, f, f - (this.radius / 2.0f), this.borderPaint);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        return this.cacheKey.hashCode();
    }

    public CircleCropTransformation() {
        this.radius = 8.0f;
        Paint paint = new Paint();
        // -1 is opaque white as an ARGB int.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(8.0f);
        paint.setDither(true);
        this.borderPaint = paint;
    }
}
