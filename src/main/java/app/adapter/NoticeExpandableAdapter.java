package app.adapter;

import android.app.Application;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.priridex.mednews.R;
import com.priridex.mednews.data.entity.Article;
import com.priridex.mednews.data.entity.NoticeGroupData;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups are notice times; each child is an Article under that time.
 */
public final class NoticeExpandableAdapter extends c4.a_2 {
    public final List<NoticeGroupData> groups;

    @Override
    public final void A() {

    }

    @Override
    public final void B() {

    }

    @Override
    public final void E() {

    }

    @Override
    public final int y() {
        return R.layout.item_notice_title;
    }

    @Override
    public final int t() {
        return R.layout.item_notice;
    }

    @Override
    public final void D(d4.a_2 holder, int groupPosition, int childPosition) {
        // Child data is untyped here and is cast to Article; any other element type throws
        // ClassCastException.
        Article article = (Article) groups.get(groupPosition).getChildData().get(childPosition);
        String title = article.getTitle();
        ((TextView) holder.a(R.id.tv_notice_title)).setText(title);

        // Content is parsed as HTML, so markup is shown formatted rather than as raw tags.
        Spanned content = Html.fromHtml(article.getContent());
        ((TextView) holder.a(R.id.tv_notice_content)).setText(content);
    }

    @Override
    public final int v(int paramInt) {
        // Child count per group comes from the same child list that D reads from.
        return groups.get(paramInt).getChildData().size();
    }

    @Override
    public final void w() {

    }

    @Override
    public final void F(d4.a_2 holder, int groupPosition) {
        String title = groups.get(groupPosition).getTime();
        ((TextView) holder.a(R.id.tv_notice_time)).setText(title);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    public NoticeExpandableAdapter(Application application, ArrayList groups) {
        super(application);
        this.groups = groups;
    }
}
