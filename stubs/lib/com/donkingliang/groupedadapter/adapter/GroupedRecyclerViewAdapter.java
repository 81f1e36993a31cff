// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter), written from the app's calls.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.structure.GroupStructure;

import java.util.ArrayList;

/**
 * A RecyclerView adapter over groups: each group lays out as an optional header row, its child
 * rows and an optional footer row. A subclass gives the counts, the three layouts and binds each
 * row; taps on headers and children go to the listeners with the group (and child) position.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    protected ArrayList<GroupStructure> mStructures = new ArrayList<>();
    private boolean isDataChanged = true;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        // Any change the RecyclerView is told of means the group structure must be counted again.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                isDataChanged = true;
            }
        });
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    private void structureChanged() {
        mStructures.clear();
        for (int i = 0; i < getGroupCount(); i++) {
            mStructures.add(new GroupStructure(hasHeader(i), hasFooter(i), getChildrenCount(i)));
        }
        isDataChanged = false;
    }

    @Override
    public int getItemCount() {
        if (isDataChanged) {
            structureChanged();
        }
        return countGroupRangeItem(0, mStructures.size());
    }

    /** Rows taken by count groups from group start on. */
    public int countGroupRangeItem(int start, int count) {
        int rows = 0;
        for (int i = start; i < start + count && i < mStructures.size(); i++) {
            GroupStructure structure = mStructures.get(i);
            rows += (structure.hasHeader() ? 1 : 0) + structure.getChildrenCount() + (structure.hasFooter() ? 1 : 0);
        }
        return rows;
    }

    public int getGroupPositionForPosition(int position) {
        int rows = 0;
        for (int i = 0; i < mStructures.size(); i++) {
            rows += countGroupRangeItem(i, 1);
            if (position < rows) {
                return i;
            }
        }
        return -1;
    }

    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= mStructures.size()) {
            return -1;
        }
        int child = position - countGroupRangeItem(0, groupPosition)
                - (mStructures.get(groupPosition).hasHeader() ? 1 : 0);
        return child >= 0 && child < mStructures.get(groupPosition).getChildrenCount() ? child : -1;
    }

    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        GroupStructure structure = mStructures.get(group);
        int index = position - countGroupRangeItem(0, group);
        if (structure.hasHeader() && index == 0) {
            return TYPE_HEADER;
        }
        if (structure.hasFooter() && index == countGroupRangeItem(group, 1) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is always one of the three fixed constants, whereas the library lets a
        // subclass override getHeaderViewType, getFooterViewType and getChildViewType to use more
        // layouts.
        int layoutId = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        int group = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            holder.itemView.setOnClickListener(v -> {
                int g = getGroupPositionForPosition(holder.getLayoutPosition());
                if (mOnHeaderClickListener != null && g >= 0) {
                    mOnHeaderClickListener.onHeaderClick(this, holder, g);
                }
            });
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            // Footers get no click handling here, unlike the library, which offers
            // setOnFooterClickListener.
            onBindFooterViewHolder(holder, group);
        } else {
            holder.itemView.setOnClickListener(v -> {
                int g = getGroupPositionForPosition(holder.getLayoutPosition());
                int c = getChildPositionForPosition(g, holder.getLayoutPosition());
                if (mOnChildClickListener != null && c >= 0) {
                    mOnChildClickListener.onChildClick(this, holder, g, c);
                }
            });
            onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
        }
    }

    /** The groups changed: count them again and redraw every row. */
    public void notifyDataChanged() {
        isDataChanged = true;
        notifyDataSetChanged();
    }

    /** Redraws the child rows of one group. */
    public void notifyChildrenChanged(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < mStructures.size()) {
            GroupStructure structure = mStructures.get(groupPosition);
            int first = countGroupRangeItem(0, groupPosition) + (structure.hasHeader() ? 1 : 0);
            notifyItemRangeChanged(first, structure.getChildrenCount());
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
