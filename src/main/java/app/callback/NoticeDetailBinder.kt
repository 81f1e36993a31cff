package app.callback

import android.widget.TextView
import app.media.ImageLoader
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.ui.fragment.news.NoticeFragment
import java.util.regex.Pattern

class NoticeDetailBinder(val t: NoticeFragment) : (Article) -> Unit {

    override fun invoke(data: Article) {
        val content = data.content
        // 触发富文本类的静态初始化
        val pattern: Pattern = xf.d.i

        // Renders the rich-text content into the content view.
        val builder = xf.e_2.a_2(content)
        val fragment = t
        builder.a(fragment.getCachedView(R.id.tv_content) as TextView)
        (fragment.getCachedView(R.id.tv_title) as TextView).text = data.title
        (fragment.getCachedView(R.id.tv_time) as TextView).text = ImageLoader.formatTime(data.publish_time)
    }

}
