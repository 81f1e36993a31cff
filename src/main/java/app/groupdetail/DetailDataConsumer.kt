/*
 * Fills the group details header from a loaded GroupDetailData. The name goes to three places: the
 * header text, the toolbar title text and the collapsing toolbar title. The description goes to an
 * expandable text view, the cover is loaded through Glide with a circle crop, and the article,
 * video and case counts go to their labels. Last, both follow buttons are styled through
 * GroupDetailsFragment's static helpers. Every view is looked up in the fragment's view, so this
 * must run only while that view exists.
 */
package app.groupdetail

import android.widget.TextView
import app.context.AppContextHolder
import app.media.CircleCropTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.GroupDetailData
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment
import com.priridex.mednews.weight.img.RoundImageView

class DetailDataConsumer(
    private val fragment: GroupDetailsFragment,
) : (GroupDetailData) -> Unit {
    /**
     * requireView() throws if the data arrives when the fragment has no view.
     */
    override fun invoke(t: GroupDetailData) {
        with(fragment.requireView().findViewById<TextView>(R.id.tv_group_name)) {
            text = t.name
        }
        with(fragment.requireView().findViewById<TextView>(R.id.tv_title)) {
            text = t.name
        }
        with(fragment.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)) {
            title = t.name
        }
        with(fragment.requireView().findViewById<ExpandableTextView>(R.id.tv_group_desc)) {
            this.setContent(t.post_content)
        }
        // Glide is given the application context, so the load follows the application's lifecycle
        // rather than the fragment's.
        with(fragment.requireView().findViewById<RoundImageView>(R.id.img_group_cover)) {
            Glide.with(AppContextHolder.appContext).load(t.cover)
                .transform(MultiTransformation(CircleCropTransformation()))
                .into(this)
        }
        // Counts are shown as plain numbers through toString(), with no formatting.
        with(fragment.requireView().findViewById<TextView>(R.id.tv_article_count)) {
            text = t.article.toString()
        }
        with(fragment.requireView().findViewById<TextView>(R.id.tv_video_count)) {
            text = t.video.toString()
        }
        with(fragment.requireView().findViewById<TextView>(R.id.tv_cases_count)) {
            text = t.case.toString()
        }
        // is_collect 0 means not followed; any other value, for example 2, gets the followed
        // style.
        if (t.is_collect == 0) {
            GroupDetailsFragment.applyUnFocused(
                fragment, fragment.requireView().findViewById<TextView>(R.id.tv_focus)
            )
            GroupDetailsFragment.applyUnFocused(
                fragment, fragment.requireView().findViewById<TextView>(R.id.tv_title_focus)
            )
        } else {
            GroupDetailsFragment.applyFocused(
                fragment, fragment.requireView().findViewById<TextView>(R.id.tv_focus)
            )
            GroupDetailsFragment.applyFocused(
                fragment, fragment.requireView().findViewById<TextView>(R.id.tv_title_focus)
            )
        }
    }

}
