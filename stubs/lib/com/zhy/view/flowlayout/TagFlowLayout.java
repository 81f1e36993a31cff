// Stand-in for FlowLayout (com.zhy.view.flowlayout.TagFlowLayout), written from the app's calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a {@link TagAdapter}. A tap toggles the tag's selection (at most
 * maxSelectCount tags at once; -1 means no limit, 1 moves the selection) and then reports the tap.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    /**
     * The selection lives only in this set and in each TagView's checked flag, and this stub saves
     * neither in instance state; the library's TagFlowLayout restores the selected positions when
     * the view is recreated.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        // The max_select XML attribute is not read in this stub, so the limit stays -1 (no limit)
        // until setMaxSelectCount is called; the library takes its starting limit from max_select.
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mSelectedView.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            // The tag's own size and margins go on its holder, and the tag fills the holder.
            ViewGroup.LayoutParams tagLp = tagView.getLayoutParams();
            MarginLayoutParams lp = tagLp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) tagLp)
                    : tagLp != null ? new MarginLayoutParams(tagLp)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tagViewContainer.setLayoutParams(lp);
            tagViewContainer.addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tagViewContainer);
            final int position = i;
            tagViewContainer.setOnClickListener(v -> {
                doSelect(tagViewContainer, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void doSelect(TagView child, int position) {
        if (child.isChecked()) {
            child.setChecked(false);
            mSelectedView.remove(position);
            mTagAdapter.unSelected(position, child.getTagView());
            return;
        }
        if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int pre = mSelectedView.iterator().next();
            TagView preChild = (TagView) getChildAt(pre);
            preChild.setChecked(false);
            mTagAdapter.unSelected(pre, preChild.getTagView());
            mSelectedView.clear();
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        }
        child.setChecked(true);
        mSelectedView.add(position);
        mTagAdapter.onSelected(position, child.getTagView());
    }
}
