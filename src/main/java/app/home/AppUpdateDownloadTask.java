/*
 * Starts an APK update download when the install-result callback reports success, and shows a
 * short toast on failure. onSuccess fills the static ApkInstaller singleton with the application
 * context, the URL and a FileDownloadCallback built from the fragment, dialog and progress bar. It
 * then issues an OkHttp GET whose progress and completion go to one DownloadHandler for that
 * installer. The Call is kept in DownloadManager.activeCalls under the ApkInstaller.class key,
 * which is how a repeated onSuccess finds and cancels an earlier download still flagged as
 * running.
 */
package app.home;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.update.ConfirmDialog;
import com.maning.updatelibrary.utils.MNUtils;
import net.zendezo.DownloadCallback;
import net.zendezo.DownloadManager;
import net.zendezo.FinishRunnable;
import net.zendezo.ProgressInterceptor;
import net.zendezo.TagHolder;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import update.ApkInstaller;
import update.DownloadHandler;

public final class AppUpdateDownloadTask implements ApkInstaller.InstallResultCallback {
    public final NumberProgressBar progressBar;
    public final HomeFragment2 fragment;
    public final String url;
    public final ConfirmDialog dialog;

    public AppUpdateDownloadTask(NumberProgressBar numberProgressBar, HomeFragment2 homeFragment2, ConfirmDialog confirmDialog, String str) {
        this.progressBar = numberProgressBar;
        this.fragment = homeFragment2;
        this.url = str;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onSuccess() {
        NumberProgressBar progressBar = this.progressBar;
        // 0 is View.VISIBLE, so the bar shows before any bytes arrive.
        progressBar.setVisibility(0);
        HomeFragment2.Companion companion = HomeFragment2.Companion;
        HomeFragment2 fragment = this.fragment;
        Context activity = fragment.getActivity();
        ApkInstaller previous = ApkInstaller.instance;
        ApkInstaller.context = activity.getApplicationContext();
        // Created lazily and then reused, so an apkPath set on an earlier call carries over to
        // later ones.
        if (ApkInstaller.instance == null) {
            ApkInstaller.instance = new ApkInstaller();
        }
        ApkInstaller.instance.apkUrl = this.url;
        ApkInstaller.listener = new FileDownloadCallback(fragment, this.dialog, progressBar);
        ApkInstaller installer = ApkInstaller.instance;
        // Runs only while ApkInstaller reports a download in progress. The Call is removed from
        // the map whether or not it was already canceled, and any exception here is caught so the
        // new download still starts.
        if (ApkInstaller.downloading) {
            // cancel a download still running under the installer's tag
            try {
                HashMap<Object, Call> calls = DownloadManager.activeCalls;
                if (calls != null && calls.size() > 0 && calls.containsKey(ApkInstaller.class)) {
                    Call call = calls.get(ApkInstaller.class);
                    if (call != null) {
                        if (!call.isCanceled()) {
                            call.cancel();
                        }
                        calls.remove(ApkInstaller.class);
                    }
                }
            } catch (Exception e) {}
        }
        // The path is chosen once per installer. It is the internal cache dir when external
        // storage is not mounted and is removable, otherwise the external cache dir, and
        // /update.apk is appended in both cases.
        if (TextUtils.isEmpty(installer.apkPath)) {
            StringBuilder builder = new StringBuilder();
            Context context = ApkInstaller.context;
            installer.apkPath = builder.append((!"mounted".equals(Environment.getExternalStorageState())
                    && Environment.isExternalStorageRemovable() ? context.getCacheDir() : context.getExternalCacheDir()).getPath())
                    .append("/update.apk").toString();
        }
        MNUtils.changeApkFileMode(new File(installer.apkPath));
        DownloadManager downloader = new DownloadManager();
        String apkPath = installer.apkPath;
        TagHolder options = downloader.holder;
        String apkUrl = installer.apkUrl;
        // The tag is ApkInstaller.class, the same key under which the Call is stored in
        // activeCalls below.
        options.value = ApkInstaller.class;
        DownloadHandler downloadHandler = new DownloadHandler(installer);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Each timeout is 30000 ms, that is 30 s for each connect, read or write step, not a limit
        // on the whole download.
        builder.connectTimeout(30000L, unit);
        builder.readTimeout(30000L, unit);
        builder.writeTimeout(30000L, unit);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(apkUrl);
        // Progress reporting and the final DownloadCallback share the one DownloadHandler.
        builder.addNetworkInterceptor(new ProgressInterceptor(downloadHandler));
        DownloadManager.mainHandler.post(new FinishRunnable(downloadHandler));
        Call call = builder.build().newCall(requestBuilder.get().build());
        // Stored before enqueue so that a later onSuccess can cancel this call through the branch
        // above.
        DownloadManager.activeCalls.put(ApkInstaller.class, call);
        // The call is asynchronous and DownloadCallback receives apkPath, so onSuccess returns
        // before the download completes.
        call.enqueue(new DownloadCallback(downloadHandler, apkPath));
    }

    @Override
    public final void onFailure() {
        // Shows a toast saying the install permission could not be obtained. No download is
        // started and the dialog is left as it is.
        ToastUtils.showShort("无法获取到安装权限");
    }
}
