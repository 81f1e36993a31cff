package app.fragment;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.RequestBarManagerFragment;
import com.gyf.immersionbar.SupportRequestBarManagerFragment;

import java.util.HashMap;

/**
 * Hands out one ImmersionBar per activity by attaching a headless fragment to it. Between a
 * fragment being committed and being findable by tag, it is kept in a pending map so repeated
 * calls in that window reuse it rather than adding a second one.
 */
public final class FragmentRetriever implements Handler.Callback {
    public final String fragmentTag = ImmersionBar.class.getName();
    /**
     * Keyed by platform FragmentManager; an entry lives only until message 1 for that manager is
     * handled.
     */
    public final HashMap pendingFragments = new HashMap();
    /**
     * Keyed by AndroidX FragmentManager; an entry lives only until message 2 for that manager is
     * handled.
     */
    public final HashMap pendingSupportFragments = new HashMap();
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * Reuses the fragment under tag if one is found, else the pending one, else creates, commits
     * and records a new one.
     */
    public final SupportRequestBarManagerFragment supportFragmentFor(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        SupportRequestBarManagerFragment current = (SupportRequestBarManagerFragment) fragmentManager.findFragmentByTag(tag);
        if (current == null) {
            current = (SupportRequestBarManagerFragment) this.pendingSupportFragments.get(fragmentManager);
            if (current == null) {
                current = new SupportRequestBarManagerFragment();
                pendingSupportFragments.put(fragmentManager, current);
                fragmentManager.beginTransaction().add(current, tag).commitAllowingStateLoss();
                // What value 2 must match the support branch in handleMessage.
                handler.obtainMessage(2, fragmentManager).sendToTarget();
            }
            return current;
        }
        return current;
    }

    public ImmersionBar get(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }
        // identityHashCode gives each activity instance its own tag.
        String tag = fragmentTag + System.identityHashCode(activity);
        if (activity instanceof FragmentActivity) {
            return supportFragmentFor(((FragmentActivity) activity).getSupportFragmentManager(), tag).get(activity);
        }
        FragmentManager platformManager = activity.getFragmentManager();
        RequestBarManagerFragment current = (RequestBarManagerFragment) platformManager.findFragmentByTag(tag);
        if (current == null) {
            current = (RequestBarManagerFragment) pendingFragments.get(platformManager);
            if (current == null) {
                current = new RequestBarManagerFragment();
                pendingFragments.put(platformManager, current);
                platformManager.beginTransaction().add(current, tag).commitAllowingStateLoss();
                // What value 1 must match the platform branch in handleMessage.
                handler.obtainMessage(1, platformManager).sendToTarget();
            }
        }
        return current.get(activity);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        HashMap pending;
        Object key;
        switch (msg.what) {
            case 1:
                pending = this.pendingFragments;
                key = (FragmentManager) msg.obj;
                break;
            case 2:
                pending = this.pendingSupportFragments;
                key = (androidx.fragment.app.FragmentManager) msg.obj;
                break;
            default:
                return false;
        }
        pending.remove(key);
        return true;
    }

    /**
     * The instance is created only when INSTANCE is first read, as Java initializes the nested
     * class lazily.
     */
    public static final class SingletonHolder {
        public static final FragmentRetriever INSTANCE = new FragmentRetriever();
    }
}
