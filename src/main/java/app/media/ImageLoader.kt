/*
 * Stateless Glide and date helpers, plus the reflection lookup BaseFragment uses for its view
 * model, which throws unless the owner's direct superclass has a concrete first type argument.
 */
package app.media

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.lang.reflect.ParameterizedType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Loads the app's images and formats its times; also finds the view model class a screen names.
 */
object ImageLoader {

    /** The first type argument of [owner]'s generic superclass, which is its view model class. */
    @Suppress("UNCHECKED_CAST")
    fun <VM> getViewModelClass(owner: Any): Class<VM> =
        (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** Shows a grey placeholder while loading and when there is no image. */
    fun loadImageOrDefault(context: Context, url: String?, imageView: ImageView) {
        // The same grey drawable serves as placeholder and error image, so a missing or failing
        // image leaves a grey box.
        val placeholder = ColorDrawable(Color.parseColor("#E6E6E6"))
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun loadRoundedImage(context: Context, url: String?, imageView: ImageView, radius: Int) {
        // CenterCrop first fills the view, then RoundedCorners rounds the cropped result, with the
        // radius in pixels.
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
    }

    /** Loads [url] into [imageView], with corners of [radius] px when it is above 0. */
    fun load(context: Context, url: String?, imageView: ImageView, radius: Int = 0) {
        // A radius of zero or below loads with no transform at all.
        if (radius > 0) loadRoundedImage(context, url, imageView, radius) else loadImage(context, url, imageView)
    }

    /** The day of a time given in seconds, as the lists show it. */
    fun formatTime(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time * 1000))

    /**
     * Widened to Long first, so seconds such as 1_700_000_000 don't overflow Int when multiplied
     * by 1000; the day follows the device's time zone.
     */
    fun formatTime(time: Int): String = formatTime(time.toLong())
}
