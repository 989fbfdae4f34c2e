// Stand-in for AndroidQuick's FileUtil (not served here): the HTTP cache folder and writing a stream to a file.
package com.androidwind.androidquick.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * A folder under the app's cache directory for OkHttp's response cache, created if needed.
     */
    public static File getHttpImageCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "http_image_cache");
        dir.mkdirs();
        return dir;
    }

    /**
     * Copies the stream into the file, replacing it, and closes the stream.
     */
    public static void writeFile(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
    }
}
