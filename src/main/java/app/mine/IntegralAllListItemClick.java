/*
 * Forwards a tap on a filter grid item to the static IntegralAllListFragment.onFilterItemClick. It
 * passes the fragment, filter index, grid view and item list captured at construction, plus the
 * tapped position. Unlike the other listeners in this package, it applies no click throttle.
 */
package app.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment;

import java.util.ArrayList;

public final class IntegralAllListItemClick implements AdapterView.OnItemClickListener {
    public final GridView gridView;
    public final ArrayList items;
    public final IntegralAllListFragment fragment;
    /**
     * Passed through unchanged to identify which grid the tap came from.
     */
    public final int filterIndex;

    public IntegralAllListItemClick(IntegralAllListFragment integralAllListFragment, int filterIndex, GridView gridView, ArrayList arrayList) {
        this.fragment = integralAllListFragment;
        this.filterIndex = filterIndex;
        this.gridView = gridView;
        this.items = arrayList;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The adapter's row id is unused; only the position selects the item.
        IntegralAllListFragment.onFilterItemClick(this.fragment, this.filterIndex, this.gridView, this.items, position);
    }
}
