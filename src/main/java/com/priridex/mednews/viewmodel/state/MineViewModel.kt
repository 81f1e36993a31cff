/*
 * Holds the bindable fields of the profile screen: user text, a time range, counts, status and an
 * avatar address, each starting at a fixed text, empty text or zero.
 */
package com.priridex.mednews.viewmodel.state

import com.priridex.jetpackarch.base.viewmodel.BaseViewModel

import observable.ObservableIntField
import observable.ObservableString

class MineViewModel : BaseViewModel() {
    var name: ObservableString=ObservableString("请先登录~")
    var sex: ObservableString = ObservableString("")
    var phone: ObservableString = ObservableString("")
    /**
     * startTime and endTime start as label text rather than empty, so an emptiness check on their
     * initial values is false.
     */
    var startTime: ObservableString =ObservableString("开始时间")
    var endTime: ObservableString = ObservableString("结束时间")
    var uploadCount: ObservableIntField = ObservableIntField(0)
    var status: ObservableIntField= ObservableIntField(0)
    var release_num: ObservableIntField = ObservableIntField(0)// 发布数量
    var focus_num: ObservableIntField = ObservableIntField(0)// 关注数
    var imageUrl: ObservableString=ObservableString("") // 头像地址
}
