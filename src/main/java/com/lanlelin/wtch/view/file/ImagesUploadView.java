/*
 * A wrapping FlexboxLayout that shows image thumbnails followed by an add tile. The `urls` list
 * and the first `urls.size()` child views stay in parallel, so child i shows `urls.get(i)`. Each
 * item gets a random UUID tag, and preview and remove clicks use it to find the item's current
 * position. The add tile is built on the first measure pass and is hidden once the image count
 * reaches `max`. `getDataListBase64` turns each stored path into a Base64 string and returns them
 * as a JSON array string.
 */
package com.lanlelin.wtch.view.file;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ActivityUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.util.ComponentUtils;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ImagesUploadView extends FlexboxLayout {

    private ImageView ivUpload;

    /**
     * Makes sure the add tile is built only once, even though onMeasure runs many times.
     */
    private boolean uploadAddFlag = false;

    private int max = 9;

    private View.OnClickListener uploadClickListener;

    /**
     * Null until data is first added; its order matches the image child views.
     */
    private List<String> urls;

    public ImagesUploadView(Context context) {
        this(context, null);
    }

    public ImagesUploadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagesUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs after super so that getMeasuredWidth() is valid when the add tile is sized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initUploadView();
    }


    public void setDataList(List<String> urls) {
        // Removes the old image views, counted from the old list; the add tile after them stays in
        // place.
        if (this.urls != null) removeViews(0, this.urls.size());
        this.urls = new ArrayList<>();
        initVeiw();
        addData(urls);
        toggleUploadShow();
    }

    public List<String> getDataList() {
        return urls;
    }

    /**
     * Returns null for a null or empty list; otherwise returns the Base64 strings in the same
     * order as `urls`.
     */
    public String getDataListBase64() {
        if (urls == null || urls.size() <= 0) return null;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            String base64 = SystemUtils.encodeBase64File(urls.get(i));
            list.add(base64);
        }
        return JSONArray.toJSONString(list);
    }

    public void addData(List<String> list) {
        if (list == null || list.size() == 0) return;
        if (urls == null) urls = new ArrayList<>();
        for (String url : list) {
            // The url is appended before addView(url) is called, because addView works out its
            // insert index as urls.size() - 1.
            urls.add(url);
            addView(url);
        }
        toggleUploadShow();
    }

    public void addData(String url) {
        if (urls == null) urls = new ArrayList<>();
        urls.add(url);
        addView(url);
        toggleUploadShow();
    }

    /**
     * Once the add tile exists this counts it too, so the result can be one more than the number
     * of images.
     */
    public int getCount() {
        return getChildCount();
    }

    private void init() {
        setFlexWrap(FlexWrap.WRAP);
    }

    private void removeAll() {
        // Removes only the first urls.size() children, which are the image items, and leaves the
        // add tile.
        removeViews(0, urls.size());
        urls.clear();
    }

    private void initVeiw() {
        removeAll();
        if (urls != null && urls.size() > 0) {
            for (String url : urls) {
                addView(url);
            }
        }
        toggleUploadShow();
    }

    private void initUploadView() {
        if (uploadAddFlag) return;
        uploadAddFlag = true;
        ivUpload = new ImageView(getContext());
        int dp6 = SystemUtils.dp2px(getContext(), 6);
        ivUpload.setPadding(dp6, dp6, dp6, dp6);
        ivUpload.setImageDrawable(getResources().getDrawable(R.drawable.ic_cm_upload));
        // Each tile is square and a third of the measured width; for example, 900px gives 300px
        // tiles.
        int p10 = getMeasuredWidth() / 3;
        ViewGroup.LayoutParams layoutParams = ivUpload.getLayoutParams();
        if(layoutParams == null){
            layoutParams =  new ViewGroup.LayoutParams(p10, p10);
        }else{
            layoutParams.width = p10;
            layoutParams.height = p10;
        }
        ivUpload.setLayoutParams(layoutParams);

        ivUpload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != uploadClickListener) {
                    uploadClickListener.onClick(v);
                }
            }
        });
        // Added last, so later image items are inserted in front of it.
        addView(ivUpload);
        toggleUploadShow();
    }

    private void addView(String url) {
        // With two urls already stored and a third just appended, the new item goes in at child
        // index 2, just before the add tile.
        int index = urls.size() - 1;
        // The root view, image and close button all share this tag, so handlers can find the
        // item's current index after earlier removals shift positions.
        String tag = UUID.randomUUID().toString();
        int p10 = getMeasuredWidth() / 3;
        // Inflated with no parent, so layout params are usually null and the branch below creates
        // square ones.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.common_image_upload_item, null);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if(layoutParams == null){
            layoutParams =  new ViewGroup.LayoutParams(p10, p10);
        }else{
            layoutParams.width = p10;
            layoutParams.height = p10;
        }
        itemView.setLayoutParams(layoutParams);
        itemView.setTag(tag);
        addView(itemView, index);
        ImageView imgView = itemView.findViewById(R.id.m_img_view);
        imgView.setTag(tag);

        // Network URLs are loaded remotely; anything else is treated as a local file path.
        if (StrUtils.isNetUrl(url)) {
            QuickModule.imageProcessor().loadNet(url, imgView);
        } else {
            QuickModule.imageProcessor().loadFile(new File(url), imgView);
        }
        imgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                prevImg(v);
            }
        });

        ImageView closeBtn = itemView.findViewById(R.id.m_close_btn);
        closeBtn.setTag(tag);
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImg(v);
            }
        });

    }

    private void prevImg(View view) {
        // Builds a media list of all urls so the preview opens at the clicked image and can page
        // through the rest.
        int index = getIndexOfTag(ConvertUtils.toStr(view.getTag()));
        Activity activity = ActivityUtils.getTopActivity();
        List<LocalMedia> list = new ArrayList<>();
        for (String url : urls) {
            LocalMedia localMedia = new LocalMedia();
            if (StrUtils.isNetUrl(url)) {
                localMedia.setPath(url);
            } else {
                localMedia.setPath(Uri.fromFile(new File(url)).getPath());
            }
            list.add(localMedia);
        }
        ComponentUtils.imgPreview(activity, index, list);
    }

    private void removeImg(View view) {
        int index = getIndexOfTag(ConvertUtils.toStr(view.getTag()));
        // The child view and the url are removed at the same index so both stay in parallel, and
        // then the add tile is shown again.
        removeViewAt(index);
        urls.remove(index);
        toggleUploadShow();
    }

    private int getIndexOfTag(String tag) {
        // Checks only the first urls.size() children against the item root's tag; returns -1 if no
        // match is found.
        for (int i = 0; i < urls.size(); i++) {
            View itemView = getChildAt(i);
            if (tag.equals(itemView.getTag())) {
                return i;
            }
        }
        return -1;
    }

    private void toggleUploadShow() {
        if (ivUpload == null) return;
        // The tile is hidden only when the count exactly equals max; for example, 9 images hides
        // it and 8 shows it.
        if (urls == null || urls.size() != max) {
            ivUpload.setVisibility(View.VISIBLE);
        } else {
            ivUpload.setVisibility(View.GONE);
        }
    }


    /**
     * Called when the add tile is clicked; while it is null, clicks do nothing.
     */
    public void setUploadClickListener(OnClickListener uploadClickListener) {
        this.uploadClickListener = uploadClickListener;
    }
}
