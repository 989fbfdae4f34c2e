// Stand-in for PictureSelector 2.x (not served here): lists the image, video or audio files in the public storage folders and returns the chosen ones.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain list of file names, newest first. With one file allowed (or isSingleDirectReturn) a tap
 * returns it; otherwise files are ticked up to maxSelectNum and "完成" returns them. In camera mode
 * (openCamera) the system camera opens at once and its shot is returned.
 */
public class PictureSelectorActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;
    private static final String[] FOLDERS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS};
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[] pairs = {"jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
                "webp", "image/webp", "bmp", "image/bmp", "mp4", "video/mp4", "3gp", "video/3gpp",
                "mkv", "video/x-matroska", "webm", "video/webm", "mov", "video/quicktime", "mp3", "audio/mpeg",
                "m4a", "audio/mp4", "aac", "audio/aac", "wav", "audio/x-wav", "ogg", "audio/ogg",
                "flac", "audio/flac", "amr", "audio/amr"};
        for (int i = 0; i < pairs.length; i += 2) {
            MIME_TYPES.put(pairs[i], pairs[i + 1]);
        }
    }

    private PictureSelectionModel mConfig;
    private final List<File> mFiles = new ArrayList<>();
    private boolean mSingle;
    private ListView mList;
    private Button mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mConfig = PictureSelectionModel.sCurrent;
        if (mConfig.themeStyleId != 0) {
            setTheme(mConfig.themeStyleId);
        }
        super.onCreate(savedInstanceState);
        if (mConfig.camera) {
            if (savedInstanceState == null) {
                capture();
            }
            return;
        }
        mSingle = mConfig.maxSelectNum <= 1 || mConfig.singleDirectReturn;
        // Files are found by walking the public DCIM, Pictures, Movies, Music and Download
        // folders, where the library queries MediaStore. Media stored elsewhere, or under a name
        // or folder starting with a dot, is not listed.
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder));
        }
        Collections.sort(mFiles, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        boolean video = mConfig.chooseMode == PictureMimeType.ofVideo();
        if (mConfig.isCamera && mConfig.chooseMode != PictureMimeType.ofAudio()) {
            Button camera = new Button(this);
            camera.setText(video ? "录像" : "拍照");
            camera.setOnClickListener(v -> capture());
            bar.addView(camera);
        }
        TextView title = new TextView(this);
        title.setText(video ? "选择视频" : mConfig.chooseMode == PictureMimeType.ofAudio() ? "选择音频" : "选择图片");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mDone = new Button(this);
        mDone.setOnClickListener(v -> returnChecked());
        if (!mSingle) {
            bar.addView(mDone);
        }
        root.addView(bar);
        TextView empty = new TextView(this);
        empty.setText("没有找到文件");
        root.addView(empty);
        mList = new ListView(this);
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mList.setEmptyView(empty);
        List<String> names = new ArrayList<>();
        for (File file : mFiles) {
            names.add(file.getName());
        }
        // Rows show only the file names, without the thumbnail grid that the library shows.
        mList.setAdapter(new ArrayAdapter<>(this, mSingle ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, names));
        if (!mSingle) {
            mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }
        mList.setOnItemClickListener((parent, view, position, id) -> onPick(position));
        updateDone();
        setContentView(root);
    }

    private void collect(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file);
            } else if (accepts(file)) {
                mFiles.add(file);
            }
        }
    }

    private boolean accepts(File file) {
        String name = file.getName();
        // The kind of file is judged only by its extension against the table above, not by
        // MediaStore's MIME type. A file with an extension missing from the table, or a wrong one,
        // is left out.
        String mimeType = MIME_TYPES.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        String kind = mConfig.chooseMode == PictureMimeType.ofVideo() ? "video/"
                : mConfig.chooseMode == PictureMimeType.ofAudio() ? "audio/" : "image/";
        if (mimeType == null || !mimeType.startsWith(kind)) {
            return false;
        }
        if (mConfig.specifiedMimeType != null && !mConfig.specifiedMimeType.equals(mimeType)) {
            return false;
        }
        if (mConfig.maxFileSizeMb > 0 && file.length() > mConfig.maxFileSizeMb * 1024 * 1024) {
            return false;
        }
        return mConfig.videoMaxSecond <= 0 || !kind.equals("video/") || durationOf(file) <= mConfig.videoMaxSecond * 1000L;
    }

    private long durationOf(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    private void onPick(int position) {
        if (mSingle) {
            returnFiles(Collections.singletonList(mFiles.get(position)));
            return;
        }
        if (mList.getCheckedItemCount() > mConfig.maxSelectNum) {
            mList.setItemChecked(position, false);
            Toast.makeText(this, "你最多可以选择" + mConfig.maxSelectNum + "个文件", Toast.LENGTH_SHORT).show();
        }
        updateDone();
    }

    private void updateDone() {
        int count = mList.getCheckedItemCount();
        mDone.setText("完成(" + count + "/" + mConfig.maxSelectNum + ")");
        mDone.setEnabled(count > 0);
    }

    private void returnChecked() {
        List<File> files = new ArrayList<>();
        SparseBooleanArray checked = mList.getCheckedItemPositions();
        for (int i = 0; i < mFiles.size(); i++) {
            if (checked.get(i)) {
                files.add(mFiles.get(i));
            }
        }
        returnFiles(files);
    }

    private void returnFiles(List<File> files) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        try {
            for (File file : files) {
                LocalMedia media = new LocalMedia();
                media.setPath(file.getAbsolutePath());
                media.setRealPath(file.getAbsolutePath());
                media.setFileName(file.getName());
                if (mConfig.enableCrop && mConfig.chooseMode == PictureMimeType.ofImage()) {
                    media.setCutPath(crop(file));
                }
                result.add(media);
            }
        } catch (IOException e) {
            Toast.makeText(this, "图片裁剪失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT, result));
        finish();
    }

    /** Cuts the largest centred area of the asked aspect ratio and saves it as a JPEG in the cache. */
    private String crop(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = decode(file, options);
        if (source == null) {
            throw new IOException("not an image: " + file);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (mConfig.aspectRatioX > 0 && mConfig.aspectRatioY > 0) {
            if (width * mConfig.aspectRatioY > height * mConfig.aspectRatioX) {
                cropWidth = height * mConfig.aspectRatioX / mConfig.aspectRatioY;
            } else {
                cropHeight = width * mConfig.aspectRatioY / mConfig.aspectRatioX;
            }
        }
        // The crop is always the centred area and is made without showing any screen, where the
        // library opens uCrop so the user can move and scale the frame.
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        File dest = new File(getCacheDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(dest)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return dest.getAbsolutePath();
    }

    /** Decodes from a stream of our own: BitmapFactory.decodeFile's close needs java.io opened to reflection on the JVM. */
    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void capture() {
        boolean video = mConfig.chooseMode == PictureMimeType.ofVideo();
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (video && mConfig.recordVideoSecond > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, mConfig.recordVideoSecond);
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            try {
                returnFiles(Collections.singletonList(saveCapture(data)));
                return;
            } catch (IOException e) {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        }
        if (mConfig.camera) {
            finish();
        }
    }

    /**
     * Without an output Uri (the app declares no FileProvider), the camera hands back a video as a
     * content Uri and a photo as a small bitmap; both are written to the app's external files.
     */
    private File saveCapture(Intent data) throws IOException {
        String time = String.valueOf(System.currentTimeMillis());
        if (mConfig.chooseMode == PictureMimeType.ofVideo()) {
            File dest = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "VID_" + time + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return dest;
        }
        Bitmap bitmap = data.getParcelableExtra("data");
        if (bitmap == null) {
            throw new IOException("no picture returned");
        }
        File dest = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + time + ".jpg");
        try (OutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return dest;
    }
}
