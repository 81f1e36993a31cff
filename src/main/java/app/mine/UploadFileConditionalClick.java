/*
 * Calls UploadFileFragment.submit on click only when the fragment's canSubmit flag is true. The
 * click must also come more than 500 ms after the shared last-click time.
 */
package app.mine;

import android.view.View;

import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.UploadFileFragment;

public final class UploadFileConditionalClick implements View.OnClickListener {
    public final UploadFileFragment fragment;

    public UploadFileConditionalClick(UploadFileFragment uploadFileFragment) {
        fragment = uploadFileFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            UploadFileFragment uploadFileFragment = fragment;
            // When canSubmit is false, the click does nothing but still stamps the time.
            if (uploadFileFragment.canSubmit) {
                UploadFileFragment.submit(uploadFileFragment);
            }
        }
        // Written unconditionally, so a fast second tap is dropped even after a blocked first one.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
