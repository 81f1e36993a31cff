/*
 * Handles a fetched UserInfo by storing it in UserSession and publishing it to the app-wide
 * userInfo, whose MineFragment observer sets the name and follow count. It then loads the avatar,
 * circle-cropped, into the fragment's head image.
 */
package app.mine

import app.context.AppContextHolder
import app.global.AppViewModelHolder
import app.media.UserSession
import com.bumptech.glide.Glide
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UserInfo
import kotlinx.android.synthetic.main.fragment_mine.*

class UserInfoObserver(private val fragment: MineFragment) : (UserInfo) -> Unit {
    override fun invoke(data: UserInfo) {
        UserSession.setUser(data)
        AppViewModelHolder.appViewModel.userInfo.value = data
        val appContext = AppContextHolder.appContext
        Glide.with(appContext).load(data.avatar_url).placeholder(R.drawable.img_head).error(R.drawable.icon_error_circle).circleCrop().into(fragment.img_me_head)
    }
}
