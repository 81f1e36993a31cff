/*
 * Item click handler for a WrongPagerFragment's collect adapter. It looks up the clicked entry by
 * position and packs its paper id and name into a Bundle with the fragment's examTypeId and
 * listType. It then navigates along the action to AnswerSheetFragment. Unlike the other click
 * listeners here, it applies no 500 ms throttle.
 */
package app.exam.callbacks;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.adapter.ExamWrongCollectAdapter;
import app.navigation.NavHelper;
import com.priridex.mednews.R;
import com.priridex.mednews.data.entity.CollectionPaperListData;
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment;

/**
 * 收藏试卷列表项点击：携带试卷信息跳转到 AnswerSheetFragment。
 */
public final class WrongPagerItemClickListener implements ExamWrongCollectAdapter.CollectItemClickListener {
    public final WrongPagerFragment fragment;

    public WrongPagerItemClickListener(WrongPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCollectItemClick(int position) {
        WrongPagerFragment fragment = this.fragment;
        ExamWrongCollectAdapter adapter = WrongPagerFragment.collectAdapterOf(fragment);
        // position must be an index into the adapter's current data list.
        Object collectItemType = adapter.getData().get(position);
        NavController findNavController = NavHelper.findNavController2(fragment);
        {
            Bundle bundle = new Bundle();
            // Entries are cast without a check, so every item in the list must be a
            // CollectionPaperListData.
            CollectionPaperListData collectionPaperListData = (CollectionPaperListData) collectItemType;
            bundle.putInt("id", collectionPaperListData.getPaper_id());
            bundle.putString("table_name", collectionPaperListData.getPaper_name());
            // listType is always 2 from this screen, while the fragment's own listType is sent
            // under NOTE_TYPE_ID.
            bundle.putInt("listType", 2);
            bundle.putInt("EXAM_TYPE_ID", fragment.examTypeId);
            bundle.putInt("NOTE_TYPE_ID", fragment.listType);
            int actionId = R.id.action_to_AnswerSheetFragment;
            Bundle arguments = bundle;
            NavHelper.navigate(
                    findNavController,
                    actionId,
                    arguments,
                    4
            );
        }
    }
}
