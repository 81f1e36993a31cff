/*
 * Appends each upload type to the fragment's typeDataList as a DepartmentData with the same id and
 * name. This code doesn't clear the list, so a repeat call appends again.
 */
package app.mine

import com.priridex.mednews.data.entity.DepartmentData
import com.priridex.mednews.data.entity.UploadTypeData
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment

class TypeListCopier(private val listFragment: IntegralAllListFragment) : (ArrayList<UploadTypeData>) -> Unit {
    override fun invoke(data: ArrayList<UploadTypeData>) {
        data.forEach { upload ->
            listFragment.typeDataList.add(DepartmentData(upload.id,upload.name))
        }
    }

}
