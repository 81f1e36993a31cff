package ui.grid2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 设置网格间隔
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;

    public final int spacing;

    public final boolean includeEdge;

    /**
     * spanCount must be nonzero, because getItemOffsets divides and takes a remainder by it.
     */
    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = false;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = -1;
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder != null) position = holder.getAbsoluteAdapterPosition();
        int spanIndex = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - spanIndex * spacing / spanCount;
            outRect.right = (spanIndex + 1) * spacing / spanCount;
            if (position < spanCount) outRect.top = spacing;
        } else {
            // Example with spanCount 3 and spacing 12: the left and right insets are (0,8), (4,4)
            // and (8,0). Each gap between columns comes to 12, and the outer edges get nothing.
            outRect.left = spanIndex * spacing / spanCount;
            outRect.right = spacing - (spanIndex + 1) * spacing / spanCount;
            // Only the first row gets top spacing. Every row gets bottom spacing.
            if (position < spanCount) outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
