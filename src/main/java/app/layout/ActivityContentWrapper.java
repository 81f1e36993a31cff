package app.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.core.LoadLayout;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.callback.Callback;

public final class ActivityContentWrapper implements LayoutWrapper {
    @Override
    public final LoadLayout wrapContent(ViewGroup viewGroup, Callback.OnReloadListener tabsConfig) {
        // The parameter is typed ViewGroup but must actually hold an Activity; any other object
        // fails this cast.
        Activity activity = (Activity) (Object) viewGroup;
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        // Assumes the content frame already holds at least one child; its first child is the one
        // replaced.
        View oldContent = rootView.getChildAt(0);
        // The old content must be detached before it can be placed inside the new LoadLayout.
        rootView.removeView(oldContent);
        ViewGroup.LayoutParams layoutParams = oldContent.getLayoutParams();
        LoadLayout successLayout = new LoadLayout(activity, tabsConfig);
        successLayout.setupSuccessLayout(new SuccessCallback(oldContent, activity, tabsConfig));
        // Index 0 and the old layout params keep the wrapper where the content was and sized as it
        // was.
        rootView.addView(successLayout, 0, layoutParams);
        return successLayout;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the argument's type, not this object, so it matches any Activity.
        return obj instanceof Activity;
    }
}
