/*
 * Handles clicks by kind, casting target to the screen that kind expects, so a wrong target type
 * throws ClassCastException. Kind 2 opens a detail screen's option dialog, kind 3 rebuilds a
 * status list and shows its filter popup, and any other kind except 0 runs a search. The search
 * path saves a new keyword both to the fragment's in-memory history and to a "records" table,
 * refreshes the history tags, then navigates to the results screen with that keyword.
 */
package ui.listener

import android.content.ContentValues
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.navigation.NavHelper
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.DepartmentData
import com.priridex.mednews.ui.fragment.home.OnlineVisitDetailFragment
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment
import com.priridex.mednews.ui.fragment.search.SearchFragment

class ListActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 was PictureSelector's own capture-cancel click; it reads a private field of
            // the library, which handles that click itself.
            0 -> {}

            2 -> OnlineVisitDetailFragment.showOptionDialog(
                target as OnlineVisitDetailFragment
            )

            3 -> {


                val integralAllListFragment = target as IntegralAllListFragment
                // The run block always returns true after clearing, so every click empties the
                // list and refills it with the same four entries, ids 2 to 5, before the popup
                // opens.
                if (integralAllListFragment.statusDataList.run { clear(); true })
                    integralAllListFragment.statusDataList.add(DepartmentData(
                        2, "已驳回"
                    ))
                integralAllListFragment.statusDataList.add(DepartmentData(3, "待确认"))
                integralAllListFragment.statusDataList.add(DepartmentData(4, "已确认"))
                integralAllListFragment.statusDataList.add(DepartmentData(5, "已取消"))
                integralAllListFragment.showFilterPopup(1, integralAllListFragment.statusDataList)


                (integralAllListFragment.getCachedView(R.id.iv_department_arrow) as
                        ImageView)
                    .setImageResource(R.drawable.pathway_hide)
            }

            else -> {

                val searchFragment = target as SearchFragment



                // Only non-empty text is searched; a click on an empty field does nothing.
                if ((searchFragment.getCachedView(R.id
                        .etSearchContent) as EditText)
                        .text.toString().length > 0
                ) {


                    (searchFragment.getCachedView(R.id.etSearchContent) as EditText).text.toString()
                        .also { searchFragment.currentKeyword = it }


                    // This check runs before the insert below, so a keyword already stored is
                    // neither added to the history list nor inserted again.
                    if (!searchFragment.recordsDao!!.isRecordExists(searchFragment.currentKeyword)) {


                        searchFragment.historyRecords
                            .add(searchFragment.currentKeyword!!)
                    }


                    val recordsDao = searchFragment.recordsDao!!

                    val strResult = searchFragment.currentKeyword

                    if (!recordsDao.isRecordExists(strResult)) {

                        // A fresh database handle is taken for the insert and closed right after
                        // it.
                        recordsDao.database = recordsDao.dbHelper.readableDatabase

                        val contentValues = ContentValues().apply { put("name", strResult) }
                        recordsDao.database
                            .insert("records", null as String?, contentValues)

                        recordsDao.database.close()
                    }
                    searchFragment.refreshHistoryTags()


                    val bundle = Bundle()


                    bundle.putString("keyword", searchFragment.currentKeyword)


                    // The bundle carries the keyword under "keyword" for the search list
                    // destination.
                    NavHelper.navigate(


                        NavHelper.findNavController2(searchFragment),
                        R.id.action_mainfragment_to_SearchListFragment,
                         bundle.run {


                                    this
                        } )
                }
            }


        }
    }
}
