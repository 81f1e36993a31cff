/*
 * Calls UploadFileFragment.submit on click after the shared 500 ms throttle. Unlike the
 * conditional variant, it does not check canSubmit.
 */
package app.mine;

import android.view.View;

import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.UploadFileFragment;

public final class UploadFileSubmitClick implements View.OnClickListener {
    public final UploadFileFragment fragment;

    public UploadFileSubmitClick(UploadFileFragment uploadFileFragment) {
        fragment = uploadFileFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            UploadFileFragment.submit(fragment);
        }
        // Updated on every click, so rapid taps submit at most once.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
