package flag

import androidx.lifecycle.MutableLiveData

/**
 * A boolean LiveData, set true or false by its owner.
 */
class FlagLiveData : MutableLiveData<Boolean>()
