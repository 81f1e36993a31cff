/*
 * Holds state shared by the download classes: a static map from tags to OkHttp calls, and one
 * Handler on the main looper used to post listener callbacks. Each instance also owns its own
 * TagHolder.
 */
package net.zendezo;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import okhttp3.Call;

public final class DownloadManager {

    public static final HashMap<Object, Call> activeCalls = new HashMap<>();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final TagHolder holder;

    public DownloadManager() {
        new EmptyDownloadListener();
        holder = new TagHolder();
    }

}
