/*
 * Shows notices grouped for a RecyclerView through the GroupedRecyclerViewAdapter library. Each
 * NoticeGroupData becomes a header showing its time, followed by one child row per Article in its
 * child data. No group has a footer. The group list given to the constructor is stored by
 * reference and read on every count and bind.
 */
package app.adapter;

import android.app.Application;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.priridex.mednews.R;
import com.priridex.mednews.data.entity.Article;
import com.priridex.mednews.data.entity.NoticeGroupData;

import java.util.ArrayList;
import java.util.List;

public final class NoticeExpandableAdapter extends GroupedRecyclerViewAdapter {
    public final List<NoticeGroupData> groups;

    @Override
    public final boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public final boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public final int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public final int getHeaderLayout(int viewType) {
        return R.layout.item_notice_title;
    }

    @Override
    public final int getChildLayout(int viewType) {
        return R.layout.item_notice;
    }

    @Override
    public final void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Child data is raw, so each element is cast to Article here. The child count comes from
        // the same list, which keeps indexes in range.
        Article article = (Article) groups.get(groupPosition).getChildData().get(childPosition);
        String title = article.getTitle();
        ((TextView) holder.get(R.id.tv_notice_title)).setText(title);

        // The content is parsed as HTML, so its markup is shown as styled text rather than as
        // tags.
        Spanned content = Html.fromHtml(article.getContent());
        ((TextView) holder.get(R.id.tv_notice_content)).setText(content);
    }

    @Override
    public final int getChildrenCount(int paramInt) {
        return groups.get(paramInt).getChildData().size();
    }

    @Override
    public final void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public final void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The header text is the group's time string.
        String title = groups.get(groupPosition).getTime();
        ((TextView) holder.get(R.id.tv_notice_time)).setText(title);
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
