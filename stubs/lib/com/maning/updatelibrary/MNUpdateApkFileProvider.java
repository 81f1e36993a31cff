// Stand-in for MNUpdateAPK (com.maning.updatelibrary), written from the app's calls.
package com.maning.updatelibrary;

import androidx.core.content.FileProvider;

/**
 * The FileProvider that hands the downloaded APK to the package installer. The app's manifest
 * declares it with the authority "<applicationId>.mn_update_apk.file_provider" and its paths xml.
 */
public class MNUpdateApkFileProvider extends FileProvider {
}
