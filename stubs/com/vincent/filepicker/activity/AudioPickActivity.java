// Stand-in for MultiTypeFilePicker (not served here): lists the audio files in the public storage folders and returns the chosen ones.
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.vincent.filepicker.filter.entity.AudioFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Started for a result with "MaxNumber" (default 9). With one allowed a tap returns the file;
 * otherwise files are ticked and "完成" returns them as the "ResultPickAudio" list.
 * ("isNeedFolderList" is not read: the list is always flat.)
 */
public class AudioPickActivity extends Activity {

    private static final String[] FOLDERS = {Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS,
            Environment.DIRECTORY_RECORDINGS, Environment.DIRECTORY_PODCASTS, Environment.DIRECTORY_DCIM};
    private static final List<String> EXTENSIONS = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr");

    private final List<File> mFiles = new ArrayList<>();
    private int mMaxNumber;
    private ListView mList;
    private Button mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxNumber = getIntent().getIntExtra("MaxNumber", 9);
        // Audio is found here by walking these public folders and matching file extensions, not
        // through the MediaStore audio index that the library queries, so audio stored elsewhere
        // is not listed.
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder));
        }
        Collections.sort(mFiles, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText("选择音频");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mDone = new Button(this);
        mDone.setOnClickListener(v -> returnChecked());
        if (mMaxNumber > 1) {
            bar.addView(mDone);
        }
        root.addView(bar);
        TextView empty = new TextView(this);
        empty.setText("没有找到音频文件");
        root.addView(empty);
        mList = new ListView(this);
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mList.setEmptyView(empty);
        List<String> names = new ArrayList<>();
        for (File file : mFiles) {
            names.add(file.getName());
        }
        mList.setAdapter(new ArrayAdapter<>(this, mMaxNumber > 1 ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names));
        if (mMaxNumber > 1) {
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
            String name = file.getName();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file);
            } else if (EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase())) {
                mFiles.add(file);
            }
        }
    }

    private void onPick(int position) {
        if (mMaxNumber <= 1) {
            returnFiles(Collections.singletonList(mFiles.get(position)));
            return;
        }
        if (mList.getCheckedItemCount() > mMaxNumber) {
            mList.setItemChecked(position, false);
            Toast.makeText(this, "最多只能选择" + mMaxNumber + "个", Toast.LENGTH_SHORT).show();
        }
        updateDone();
    }

    private void updateDone() {
        int count = mList.getCheckedItemCount();
        mDone.setText("完成(" + count + "/" + mMaxNumber + ")");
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
        ArrayList<AudioFile> result = new ArrayList<>();
        for (File file : files) {
            result.add(new AudioFile(file.getName(), file.getAbsolutePath()));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickAudio", result));
        finish();
    }
}
