package flag

import androidx.lifecycle.MutableLiveData

/**
 * A boolean LiveData whose value reads false until one is set.
 */
class FlagLiveData : MutableLiveData<Boolean>() {
    override fun getValue(): Boolean = super.getValue() ?: false
}
