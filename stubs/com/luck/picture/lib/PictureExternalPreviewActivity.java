// Stand-in for PictureSelector 2.x (not served here): full-screen preview of pictures (paths or URLs); a tap shows the next one.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureExternalPreviewActivity extends Activity {

    static final String EXTRA_POSITION = "position";
    static final String EXTRA_MEDIAS = "previewSelectList";

    private PictureSelectionModel mConfig;
    private List<LocalMedia> mMedias;
    private int mPosition;
    private ImageView mImage;
    private TextView mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mConfig = PictureSelectionModel.sCurrent;
        if (mConfig.themeStyleId != 0) {
            setTheme(mConfig.themeStyleId);
        }
        super.onCreate(savedInstanceState);
        mMedias = getIntent().getParcelableArrayListExtra(EXTRA_MEDIAS);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mImage = new ImageView(this);
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A tap moves to the next picture and wraps to the first after the last; PictureSelector's
        // own preview pages through the pictures by swiping instead.
        mImage.setOnClickListener(v -> show((mPosition + 1) % mMedias.size()));
        root.addView(mImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndex = new TextView(this);
        mIndex.setTextColor(Color.WHITE);
        root.addView(mIndex, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        show(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    private void show(int position) {
        mPosition = position;
        mIndex.setText((position + 1) + "/" + mMedias.size());
        mConfig.imageEngine.loadImage(this, mMedias.get(position).getPath(), mImage);
    }
}
