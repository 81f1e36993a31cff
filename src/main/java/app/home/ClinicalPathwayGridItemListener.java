/*
 * Forwards a grid item click to ClinicalPathwayFragment.onFilterItemClick, together with the
 * fragment, index, grid view and item list captured when the listener was built.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment;

import java.util.List;

public final class ClinicalPathwayGridItemListener implements AdapterView.OnItemClickListener {
    public final ClinicalPathwayFragment fragment;
    /**
     * Fixed at construction and passed through unchanged on every click.
     */
    public final int index;
    public final GridView gridView;
    public final List list;

    public ClinicalPathwayGridItemListener(ClinicalPathwayFragment clinicalPathwayFragment, int index, GridView gridView, List list) {
        this.fragment = clinicalPathwayFragment;
        this.index = index;
        this.gridView = gridView;
        this.list = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Only the clicked position is taken from the event. The adapter view, item view and row
        // id are ignored, and no click throttle applies here.
        ClinicalPathwayFragment.onFilterItemClick(this.fragment, this.index, this.gridView, this.list, position);
    }
}
