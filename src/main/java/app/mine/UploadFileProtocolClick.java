/*
 * Starts PrivacyActivity from UploadFileFragment on click, passing a fixed string under the
 * "web_url" extra. Clicks within 500 ms of the shared last-click time are ignored.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.throttle.StringUtil;

import com.priridex.mednews.ui.activity.PrivacyActivity;
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment;

public final class UploadFileProtocolClick implements View.OnClickListener {
    public final UploadFileFragment fragment;

    public UploadFileProtocolClick(UploadFileFragment uploadFileFragment) {
        fragment = uploadFileFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            UploadFileFragment uploadFileFragment = fragment;
            // The fragment's activity serves as the Intent's context, while startActivity is
            // called on the fragment itself.
            Context mActivity = uploadFileFragment.getMActivity();
            // The extra is a literal, not a URL built here, so PrivacyActivity decides what to
            // load from it.
            uploadFileFragment.startActivity(new Intent(mActivity, PrivacyActivity.class).putExtra("web_url", "\u4e0a\u4f20\u534f\u8bae"));
        }
        // Stored even when launching was skipped, which keeps double taps from opening two
        // activities.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
