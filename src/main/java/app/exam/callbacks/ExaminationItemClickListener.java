/*
 * Adapter-view item click handler that passes the clicked position to
 * ExaminationFragment.selectDepartment for the held fragment. It ignores the view and row id and
 * applies no click throttle.
 */
package app.exam.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.priridex.mednews.ui.fragment.home.exam.ExaminationFragment;

/**
 * ExaminationFragment 列表项点击，转发给 ExaminationFragment.selectDepartment。
 */
public final class ExaminationItemClickListener implements AdapterView.OnItemClickListener {
    public final ExaminationFragment fragment;

    public ExaminationItemClickListener(ExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ExaminationFragment.selectDepartment(fragment, position);
    }
}
