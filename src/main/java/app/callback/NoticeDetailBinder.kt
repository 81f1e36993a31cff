/*
 * Fills the notice detail screen from one Article. RichText renders the content into tv_content,
 * the title is set as is, and publish_time goes through ImageLoader.formatTime into tv_time.
 */
package app.callback

import android.widget.TextView
import app.media.ImageLoader
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.ui.fragment.news.NoticeFragment
import com.zzhoujay.richtext.RichText

class NoticeDetailBinder(val t: NoticeFragment) : (Article) -> Unit {

    override fun invoke(data: Article) {
        val content = data.content
        val builder = RichText.from(content)
        val fragment = t
        builder.into(fragment.getCachedView(R.id.tv_content) as TextView)
        (fragment.getCachedView(R.id.tv_title) as TextView).text = data.title
        (fragment.getCachedView(R.id.tv_time) as TextView).text = ImageLoader.formatTime(data.publish_time)
    }

}
