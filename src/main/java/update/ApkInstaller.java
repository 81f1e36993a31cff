/*
 * Holds the shared state of an in-app APK update and builds the intent that installs a downloaded
 * APK. DownloadListener writes the static downloading flag, reports download events through the
 * static DownloadCallback listener, and reports the instance's apkPath as the finished file. The
 * nested interfaces are the callbacks the handlers in this package deliver to.
 */
package update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.maning.updatelibrary.MNUpdateApkFileProvider;

import java.io.File;

public final class ApkInstaller {
    public static Context context;
    public static ApkInstaller instance;
    public static boolean downloading;
    public static DownloadCallback listener;
    public String apkPath;
    public String apkUrl;

    public interface CancelCallback {
        void onCancel();
    }

    public interface DownloadCallback {
        void onStart();

        void onProgress(long totalLength, long currentLength);

        void onFinish(String filePath);

        void onError();

        void onCancel();
    }

    public interface InstallResultCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Builds a VIEW intent for the APK at filePath, exposed through a content URI from the update
     * library's file provider rather than a plain file path, with read permission granted on the
     * URI and flagged on the intent.
     */
    public static Intent createInstallIntent(FragmentActivity activity, String filePath) {
        Intent intent = new Intent();
        intent.addFlags(268435456);
        intent.setAction("android.intent.action.VIEW");
        File apkFile = new File(filePath);
        intent.addFlags(1);
        // Look up the authority of the update library's file provider
        String authority = null;
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), 8);
            ProviderInfo[] providers = packageInfo.providers;
            // The first provider that is the library's provider class and has an authority ending
            // in the library's suffix wins; if none matches, or the package lookup throws,
            // authority stays null.
            for (ProviderInfo provider : providers) {
                if (MNUpdateApkFileProvider.class.getName().equals(provider.name) &&
                        provider.authority.endsWith(".mn_update_apk.file_provider")) {
                    authority = provider.authority;
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        Uri uri = FileProvider.getUriForFile(activity, authority, apkFile);
        activity.grantUriPermission(activity.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.grantUriPermission(activity.getPackageName(), uri, Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }
}
