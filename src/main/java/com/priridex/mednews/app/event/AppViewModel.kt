/*
 * App-wide ViewModel that holds the current user, read from UserSession when the model is built,
 * and an event for app animation values.
 */
package com.priridex.mednews.app.event

import app.livedata.StateLiveData
import app.media.UserSession
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.UserInfo
import event.EventLiveData

class AppViewModel : BaseViewModel() {
    //rewrite userInfo, allow set null data,
    var userInfo = StateLiveData<UserInfo>().withNullValue()
    var appAnimation = EventLiveData<Int>()

    init {
        userInfo.value = UserSession.getUser()
    }

}
