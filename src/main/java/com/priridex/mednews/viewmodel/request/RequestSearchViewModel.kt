/*
 * Backs the search screens. Hot-search terms and keyword results are fetched through request, each
 * into its own LiveData field that the UI observes.
 */
package com.priridex.mednews.viewmodel.request

import androidx.lifecycle.MutableLiveData
import network.ApiClient
import ext.request
import state.Resource
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.data.entity.HotSearch

class RequestSearchViewModel : BaseViewModel() {
    var hotSearchData: MutableLiveData<Resource<HotSearch>> = MutableLiveData()
    var searchData: MutableLiveData<Resource<ArrayList<Article>>> = MutableLiveData()

    fun getHotSearch() {
        request({ ApiClient.apiService.getHotSearch() }, hotSearchData)
    }

    fun getSearch(keyword: String, uid: Int, page: Int) {
        // Results are paged 20 at a time, and each page lands in the same searchData, so nothing
        // here merges pages.
        request({ ApiClient.apiService.search(keyword, uid, page, 20) }, searchData)
    }
}
