/*
 * Exposes login, verification-code, password, splash and department calls as LiveData streams.
 * Each public method hands one apiService call to the request helper, together with the field
 * meant to receive its Resource, and returns nothing. Some fields are shared: userData, mCode and
 * mBackPassword each serve two methods. An observer of one of them cannot tell which method
 * produced a value.
 */
package com.priridex.mednews.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.DepartmentListData
import com.priridex.mednews.data.entity.SplashBannerData
import com.priridex.mednews.data.entity.SplashPage
import com.priridex.mednews.data.entity.UserInfoData
import ext.request
import network.ApiClient.apiService
import state.Resource

class RequestLoginViewModel : BaseViewModel() {


    /**
     * Target of both getLogin and getCodeLogin, so password logins and code logins report through
     * the same stream.
     */
    var userData = MutableLiveData<Resource<UserInfoData>>()
    /**
     * Target of both getCode and getNoCode.
     */
    var mCode = MutableLiveData<Resource<List<String>>>()
    /**
     * Target of both getNickName, which calls setPassword, and getResetPassword.
     */
    var mBackPassword = MutableLiveData<Resource<List<String>>>()

    var splashPage = MutableLiveData<Resource<SplashPage>>()
    var departmentListData = MutableLiveData<Resource<List<DepartmentListData>>>()
    /**
     * Separate from departmentListData, so results for a department's children do not go into the
     * top-level list's stream.
     */
    var childDepartmentListData = MutableLiveData<Resource<List<DepartmentListData>>>()
    var splashBannerData = MutableLiveData<Resource<SplashBannerData>>()


    fun getLogin(user_login: String, user_pass: String) {

        request(
            {
                apiService.doLogin(user_login, user_pass)

            }, userData
        )


    }

    fun getNickName(user_login: String, user_pass: String) {

        request(
            {
                apiService.setPassword(user_login, user_pass)

            }, mBackPassword
        )


    }

    /**
     * Sends the captcha answer and its random value with the code request. getNoCode asks for a
     * login code with the account alone.
     */
    fun getCode(user_login: String, captcha_code: String, captcha_random: String) {

        request(
            {
                apiService.sendCode(user_login, captcha_code, captcha_random)

            }, mCode
        )


    }

    fun getNoCode(user_login: String) {

        request(
            {
                apiService.sendLoginCode(user_login)

            }, mCode
        )


    }

    fun getCodeLogin(user_login: String, code: String) {

        request(
            {
                apiService.loginOrRegister(user_login, code)

            }, userData
        )


    }

    fun getResetPassword(user_login: String, user_pass: String, verification_code: String) {

        request(
            {
                apiService.resetPassword(user_login, user_pass, verification_code)

            }, mBackPassword
        )


    }

    fun getSplash() {

        request(
            {
                apiService.getStartPage()

            }, splashPage
        )


    }

    fun getDepartment() {

        request(
            {
                apiService.getDepartments()

            }, departmentListData
        )


    }


    fun getChildDepartment(departmentId: Int) {

        request(
            {
                apiService.getDepartmentById(departmentId)

            }, childDepartmentListData
        )


    }

    /**
     * Calls getStartPageV2 and fills splashBannerData, apart from getSplash, which calls
     * getStartPage and fills splashPage.
     */
    fun getSplashBanner() {

        request(
            {
                apiService.getStartPageV2()

            }, splashBannerData
        )


    }



}
