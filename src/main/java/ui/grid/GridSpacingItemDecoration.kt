package ui.grid

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(val spanCount: Int) : RecyclerView.ItemDecoration() {
    val spacing = 5//间距
    val includeEdge = false//收否包含头部

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //获取view 在adapter中的位置。
        val position = parent.getChildAdapterPosition(view)
        // Column within the row; assumes every item spans exactly one column, so with spanCount 3
        // position 4 lands in column 1.
        val column = position % spanCount
        if (includeEdge) {
            // With edges included, left plus right equals spacing for every column, so outer gaps
            // match inner ones.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            //如果position < spanCount 说明是第一行。
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing//item 的底部
        } else {
            //这个和当spanCount =3 时 三个和相对应的spanIndex的关系
            //spanIndex = 0 。 l = 0 r = 2/3
            //spanIndex = 1 。 l = 1/3 r = 1/3
            //spanIndex = 2 。 l = 2/3 r = 0

            outRect.left = column * spacing / spanCount//item 在父view的左部分割的位置
            // Left and right always sum to spacing * (spanCount - 1) / spanCount, so every cell
            // loses the same width; with spacing 5 and 3 spans, column 0 gets left 0 and right 5 -
            // 5/3 = 4 (integer division).
            outRect.right = spacing - (column + 1) * spacing / spanCount//item 在父view的右边部分割的位置
            // The first row gets no top gap, so spacing appears only between rows.
            if (position >= spanCount) {
                outRect.top = spacing //item top
            }
        }
    }
}
