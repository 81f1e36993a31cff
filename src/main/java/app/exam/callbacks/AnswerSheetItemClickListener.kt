/*
 * Opens the answer-parse screen for a tapped cell in an answer-sheet grid. The listener keeps
 * shared Ref holders for the paper id, exam type id, table name and note type id, and reads them
 * only when a cell is clicked, so a caller that keeps the holders can change the values after
 * attaching the listener. On a click it picks the grid adapter that matches the fragment's
 * listType, puts the ids, the tapped position and the adapter's item list into a Bundle, and
 * navigates through NavHelper.
 */
package app.exam.callbacks

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.GridView

import androidx.navigation.NavController

import com.priridex.mednews.R
import app.adapter.AnswerSheetTagAdapter as ExamGVAnswerSheetAdapter
import app.adapter.CollectionAnswerSheetTagAdapter as ExamGVCollectionAnswerSheetAdapter
import com.priridex.mednews.ui.fragment.home.exam.AnswerSheetFragment
import app.navigation.NavHelper

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * The primary constructor keeps the holders themselves, not their values, so any write to a
 * holder's element is seen at the next click.
 */
class AnswerSheetItemClickListener(
    private val fragment: AnswerSheetFragment,
    private val paperId: Ref.IntRef,
    private val examTypeId: Ref.IntRef,
    private val tableName: Ref.ObjectRef<String>,
    private val noteTypeId: Ref.IntRef
) : AdapterView.OnItemClickListener {
    /** Takes the values as they are now, for callers that don't share holders with the listener. */
    constructor(fragment: AnswerSheetFragment, paperId: Int, examTypeId: Int, tableName: String?, noteTypeId: Int) : this(
        fragment,
        Ref.IntRef().apply { element = paperId },
        Ref.IntRef().apply { element = examTypeId },
        Ref.ObjectRef<String>().apply { element = tableName },
        Ref.IntRef().apply { element = noteTypeId }
    )

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val defaultState = AnswerSheetFragment.DEFAULT_STATE
        val host = fragment
        val paperIdRef = paperId
        val examTypeIdRef = examTypeId
        val tableNameRef = tableName
        val noteTypeIdRef = noteTypeId
        val listType = host.listType
        var controller: NavController
        var bundle: Bundle
        var paperIdValue: Int
        var examTypeIdValue: Int
        var tableNameValue: String
        var noteTypeIdValue: Int
        var list: ArrayList<*>
        // listType 1 means the grid holds an AnswerSheetTagAdapter; every other value, including
        // 0, is read through CollectionAnswerSheetTagAdapter, and the two branches differ only in
        // that cast.
        if (listType == 1) {
            val catalogueView = host.getCachedView(R.id.gv_catalogue) as GridView
            val adapter = catalogueView.adapter
            // A missing adapter throws this NullPointerException; an adapter of the other kind
            // fails at the cast below with ClassCastException.
            if (adapter == null) {
                throw NullPointerException("null cannot be cast to non-null type com.priridex.mednews.ui.adapter.ExamGVAnswerSheetAdapter")
            }
            val answerSheetAdapter = adapter as ExamGVAnswerSheetAdapter
            controller = NavHelper.findNavController2(host)
            bundle = Bundle()
            // The holders are read here, at click time, not when the listener was built.
            paperIdValue = paperIdRef.element
            examTypeIdValue = examTypeIdRef.element
            tableNameValue = tableNameRef.element
            noteTypeIdValue = noteTypeIdRef.element
            // The adapter's whole item list goes into the bundle, so the next screen gets every
            // question of the sheet, not just the tapped one.
            list = answerSheetAdapter.getmVals()
        } else {
            val catalogueView2 = host.getCachedView(R.id.gv_catalogue) as GridView
            val adapter2 = catalogueView2.adapter
            if (adapter2 == null) {
                throw NullPointerException("null cannot be cast to non-null type com.priridex.mednews.ui.adapter.ExamGVCollectionAnswerSheetAdapter")
            }
            val collectionAdapter = adapter2 as ExamGVCollectionAnswerSheetAdapter
            controller = NavHelper.findNavController2(host)
            bundle = Bundle()
            paperIdValue = paperIdRef.element
            examTypeIdValue = examTypeIdRef.element
            tableNameValue = tableNameRef.element
            noteTypeIdValue = noteTypeIdRef.element
            list = collectionAdapter.getmVals()
        }

        bundle.putInt("id", paperIdValue)
        // The grid position is the question's index in that list; for example, tapping the third
        // cell sends 2.
        bundle.putInt("QUESTION_INDEX", position)
        bundle.putInt("listType", host.listType)
        bundle.putInt("EXAM_TYPE_ID", examTypeIdValue)
        bundle.putString("table_name", tableNameValue)
        bundle.putInt("NOTE_TYPE_ID", noteTypeIdValue)
        bundle.putSerializable("QUESTION_DATA", list)
        val action_to_AnswerParseFragment = R.id.action_to_AnswerParseFragment
        NavHelper.navigate(controller, action_to_AnswerParseFragment, bundle, 4)
    }
}
