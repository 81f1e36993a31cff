/*
 * Opens the classify list destination from HomeFragment only when the "login" flag in the default
 * MMKV store is true. Otherwise it shows a short toast asking the user to log in.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.priridex.mednews.R;
import com.tencent.mmkv.MMKV;

public final class LoginRequiredClassifyListListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            // A missing key counts as logged out because the default is false.
            if (MMKV.defaultMMKV().decodeBool("login", false)) {
                NavHelper.navigate(NavHelper.findNavController2(this.fragment), R.id.action_mainfragment_to_ClassifyListFragment, null, 6);
            } else {
                ToastUtils.showShort("请登录后查看");
            }
        }
        // Stamped for both outcomes, so the toast path also starts the 500 ms window.
        StringUtil.setLastTime(currentTimeMillis);
    }

    public LoginRequiredClassifyListListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
