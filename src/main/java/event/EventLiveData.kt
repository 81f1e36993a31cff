package event

import app.livedata.UnPeekLiveData

/**
 * A LiveData of one-off events, which may also be posted from a background thread.
 */
class EventLiveData<T> : UnPeekLiveData<T>() {
    public override fun postValue(value: T) {
        super.postValue(value)
    }
}
