// Stand-in for MNUpdateAPK (com.maning.updatelibrary), written from the app's calls.
package com.maning.updatelibrary.utils;

import java.io.File;

public final class MNUtils {
    private MNUtils() {
    }

    /** Lets every user read, write and run the APK file (chmod 777), so the installer can open it. */
    public static void changeApkFileMode(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        file.setReadable(true, false);
        file.setWritable(true, false);
        file.setExecutable(true, false);
    }
}
