/*
 * Click listener that wipes the search history: the fragment's in-memory list, its tag view and
 * the records table.
 */
package app.search2

import android.view.View
import app.throttle.StringUtil
import com.priridex.mednews.ui.fragment.search.SearchFragment

class ClearHistoryClickListener(private val fragment: SearchFragment) : View.OnClickListener {
    override fun onClick(v: View) {

        val curTime = System.currentTimeMillis()
        // Clicks within 500 ms of the previous click are ignored, and every click, ignored or not,
        // restarts that window.
        if (curTime - StringUtil.lastTime > 500) {
            fragment.historyRecords.clear()
            fragment.refreshHistoryTags()
            val http = fragment.recordsDao!!
            val db = http.dbHelper.writableDatabase
            http.database = db
            db.execSQL("delete from records")
            db.close()
        }
        StringUtil.lastTime = curTime //记录时间
    }
}
