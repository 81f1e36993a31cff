/*
 * Receives the result of an OkHttp download and streams the response body into the file at
 * filePath. It reports cancel, failure or success to an AbsFileProgressCallback. Each report is
 * posted through DownloadManager.mainHandler, so the listener runs on the main thread and not on
 * OkHttp's worker thread. Progress comes from elsewhere, not from this class.
 */
package net.zendezo;

import com.maning.updatelibrary.http.AbsFileProgressCallback;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DownloadCallback implements Callback {

    public final AbsFileProgressCallback listener;

    public final String filePath;

    public DownloadCallback(AbsFileProgressCallback listener, String filePath) {
        this.listener = listener;
        this.filePath = filePath;
    }

    /**
     * A call that was cancelled also arrives here; isCanceled() separates it from a real failure,
     * so the listener gets onCancle rather than onFailed.
     */
    @Override
    public final void onFailure(Call call, IOException exception) {
        Log.e("a", "onFailure:" + exception.toString());
        DownloadManager.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (call.isCanceled()) listener.onCancle();
                else listener.onFailed(exception.toString());
            }
        });
    }

    @Override
    public final void onResponse(Call call, Response response) {
        byte[] bytes = new byte[2048];
        // The folder keeps everything up to and including the last '/', so "/a/b/c.apk" gives
        // "/a/b/".
        File folder = new File(filePath.substring(0, filePath.lastIndexOf("/") + 1));
        File file1 = new File(filePath);
        if (!folder.exists())
            folder.mkdirs(); // 判断目标文件所在的目录是否存在

        if (!file1.exists()) { // 如果目标文件不存在，则创建一个新的文件
            try {
                // A failure here is only printed; the FileOutputStream below creates or truncates
                // the file anyway.
                file1.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        InputStream is = null;
        FileOutputStream fos = null;

        // The body stream is taken before the status check, so the finally block can close it on
        // an error response too.
        try {
            is = response.body().byteStream();
            // A non-2xx status is thrown into the catch below; a 404 reaches the listener as
            // "java.io.IOException: HTTP 404".
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            response.body().contentLength();
            File file = new File(filePath);
            fos = new FileOutputStream(file);
            int len = 0;
            // Copies in 2048-byte chunks until read returns -1; the loop writes only len bytes, so
            // a short final chunk is not padded.
            while ((len = is.read(bytes)) != -1) { // 未读到文件结尾
                fos.write(bytes, 0, len);
            }
            fos.flush();
            DownloadManager.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    listener.onSuccess();
                }
            });
        } catch (Exception e) {
            DownloadManager.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    Log.e("a", "onFailure:" + e.getMessage());
                    // A stream closed by cancelling the call fails with this message, so it is
                    // reported as a cancel and not as an error.
                    if ("Socket closed".equals(e.getMessage()))
                        listener.onCancle();
                    else listener.onFailed(e.toString());
                }
            });
        } finally {
            // 关闭IO流
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
