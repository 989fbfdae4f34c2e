/*
 * For each start intent, fetches the "url" extra with OkHttp on the IntentService worker thread
 * into wtch.apk in the app's external Downloads directory, then hands that file to the installer.
 * A listener turns byte counts into whole percentages and broadcasts a value only when it changes.
 * Any exception from the fetch or the install is logged, shown as a toast and broadcast as
 * progress -1. Intents are handled one after another, so lastProgress belongs to one download at a
 * time.
 */
package com.lanlelin.wtch.module.retrofit.download;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.ui.common.CheckVersionService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new version's install package: progress goes out as the local broadcast
 * CheckVersionService.MESSAGE_PROGRESS (extra "download"); the installer opens once the download is done.
 */
public class DownloadService extends IntentService {

    private static final String TAG = "DownloadService";

    /**
     * Last percentage broadcast, so each percent is sent once.
     */
    private int lastProgress = -1;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        File outputFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "wtch.apk");
        // Computed percentages are never negative, so resetting to -1 makes sure this download's
        // first percentage is broadcast, whatever value the previous download ended on.
        lastProgress = -1;
        DownloadProgressListener listener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                Download download = new Download();
                download.setCurrentFileSize(bytesRead);
                download.setTotalFileSize(contentLength);
                // An unknown length (-1) stays at 0 until the end.
                int progress = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : 0;
                // 100 is sent only once, when the file is complete.
                download.setProgress(done ? 100 : Math.min(progress, 99));
                // Example: a 10,000,000-byte file read in 8,192-byte chunks makes about 1,221
                // update calls, but each percent spans 100,000 bytes, so only the 101 distinct
                // values 0 to 100 are broadcast.
                if (download.getProgress() != lastProgress) {
                    lastProgress = download.getProgress();
                    sendProgress(download);
                }
            }
        };
        try {
            download(url, outputFile, listener);
            AppUtils.installApp(outputFile);
        } catch (Exception e) {
            LogUtils.eTag(TAG, "download failed: " + e.getMessage());
            ToastUtils.showShort("下载失败");
            // Progress -1 tells the receiver that the download ended without a file.
            Download failed = new Download();
            failed.setProgress(-1);
            sendProgress(failed);
        }
    }

    private void download(String url, File outputFile, DownloadProgressListener listener) throws Exception {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            // Any status outside 200–299 stops the download before the file is touched, and the
            // message, such as "HTTP 404", becomes the logged error.
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            // Creates the Downloads directory if it does not exist; the stream below truncates any
            // wtch.apk already there.
            outputFile.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[8192];
                long bytesRead = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    bytesRead += read;
                    listener.update(bytesRead, contentLength, false);
                }
                // This is the only call with done true and it comes after the stream ends, so 100
                // is sent once even when the last chunk already reached the full length.
                listener.update(bytesRead, contentLength, true);
            }
        }
    }

    private void sendProgress(Download download) {
        Intent intent = new Intent(CheckVersionService.MESSAGE_PROGRESS);
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
