/*
 * A wrapping flexbox that shows a list of media items (images, a video, an audio clip, or score
 * data) as child cards and keeps dataList and the children in step by index. Data comes in through
 * setData, setDataList or addData; each entry is turned into a card by addView, which posts the
 * work to the UI queue and sizes the card from the item count and the measured width. Tapping a
 * card opens a preview for the current media type, and tapping its close button removes both the
 * entry and the card and then notifies OnRemoveListener. getData turns dataList back into the
 * shape that setData accepts.
 */
package com.lanlelin.wtch.view.file;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.util.ComponentUtils;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.GlideEngine;
import com.lanlelin.wtch.util.ImageUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 媒体布局
 */
public class MediaFlexBoxView extends FlexboxLayout implements View.OnClickListener {
    public static final int IMG = 1;// 图片
    public static final int VIDEO = 2;// 视频
    public static final int AUDIO = 3;// 音频
    public static final int RHYTHM=4;//乐谱
    /**
     * Decides how setData parses input, which card builder addView uses and what getData returns.
     */
    private int midiaType = IMG;
    private boolean showRemove = true;
    private List<JSONObject> dataList;
    private OnRemoveListener onRemoveListener;
    /**
     * Bumped by each full rebuild; cards posted by an earlier build compare against it and are
     * dropped.
     */
    private int buildGeneration;

    @Override
    public void onClick(View v) {
        // The close button's UUID tag is matched against the current children, so the index is the
        // card's position, which is also its position in dataList.
        int index = getIndexOfTag(ConvertUtils.toStr(v.getTag()));
        if (index != -1) {
            JSONObject img = dataList.get(index);
            removeViewAt(index);
            dataList.remove(index);
            // Card size depends on the count only for one or two items. Going from 3 to 2 items
            // widens the remaining cards to half width, and going from 2 to 1 sets them to
            // 192x132dp. Going from 4 to 3 keeps the one-third size, so nothing is resized.
            if (dataList.size() == 1 || dataList.size() == 2)
                resizeItems();
            if (onRemoveListener != null)
                onRemoveListener.remove(index, img);
        }
    }

    public MediaFlexBoxView(Context context) {
        this(context, null);
    }

    public MediaFlexBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaFlexBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    public void init(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MediaFlexBoxView);
        // Index 0 is the first attribute declared in the MediaFlexBoxView styleable; remove
        // buttons show by default.
        showRemove = array.getBoolean(0, true);
        array.recycle();
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setMidiaType(int midiaType) {
        // Entries have a different shape for each type, so a real change of type discards the
        // current items; setting the same type keeps them.
        if (this.midiaType != midiaType) {
            this.midiaType = midiaType;
            removeAll();
        }
    }

    public void setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;
    }

    public int getMidiaType() {
        return midiaType;
    }

    public void setDataList(List<JSONObject> dataList) {
        // The caller's list is kept, not copied, so later removals and removeAll change that list
        // too.
        this.dataList = dataList;
        initVeiw();
    }

    public void setData(String data) {
        removeAll();
        LogUtils.dTag("zl", data);
        // Blank input leaves the view empty after the clear above.
        if (StrUtils.isBlank(data)) {
            return;
        }
        // IMG expects a JSON array of URL strings, AUDIO and RHYTHM expect a JSON object, and
        // VIDEO takes the raw string as its URL.
        switch (midiaType) {
            case MediaFlexBoxView.IMG:
                List<String> imgList = JSON.parseArray(data, String.class);
                if (imgList != null && imgList.size() > 0) {
                    List<JSONObject> list = new ArrayList<>();
                    for (String url : imgList) {
                        JSONObject json = new JSONObject();
                        json.put("url", url);
                        list.add(json);
                    }
                    setDataList(list);
                }
                break;
            case MediaFlexBoxView.AUDIO:
            case RHYTHM:
                addData(JSON.parseObject(data));
                break;
            case MediaFlexBoxView.VIDEO:
                JSONObject video = new JSONObject();
                video.put("url", data);
                addData(video);
                break;
        }
    }

    public Object getData() {
        // Returns null when there are no items. Apart from IMG, only the first entry is read.
        if (dataList != null && dataList.size() > 0) {
            if (MediaFlexBoxView.IMG == midiaType) {
                List<String> list = new ArrayList<>();
                for (JSONObject data : dataList) {
                    list.add(data.getString("url"));
                }
                return list;
            } else if (MediaFlexBoxView.VIDEO == midiaType) {
                return dataList.get(0).getString("url");
            } else if (MediaFlexBoxView.AUDIO == midiaType) {
                JSONObject data = new JSONObject();
                JSONObject recAudio = dataList.get(0);
                data.put("name", recAudio.get("name"));
                data.put("url", recAudio.get("url"));
                data.put("duration", recAudio.get("duration"));
                return data;
            }else if (MediaFlexBoxView.RHYTHM == midiaType) {
                JSONObject data = new JSONObject();
                JSONObject recRhythm = dataList.get(0);
                data.put("musicName", recRhythm.get("musicName"));
                data.put("id", recRhythm.get("id"));
                return data;
            }
        }
        return null;
    }

    public void addData(List<JSONObject> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // index is the size before appending. A previous count of 1 or 2 means the existing cards
        // were sized for that count and must be rebuilt; from 3 upward every card is one third of
        // the width, so only the new ones are added.
        int index = 0;
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            index = dataList.size();
        }
        dataList.addAll(list);
        // For example, one 192dp card plus one new item gives index 1, so both cards are rebuilt
        // at half width.
        if (index == 1 || index == 2) {
            initVeiw();
        } else {
            for (JSONObject data : list) {
                addView(data);
            }
        }
    }

    public void addData(JSONObject data) {
        // Same sizing rule as the list overload, but there is no null check on data.
        int index = 0;
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            index = dataList.size();
        }
        dataList.add(data);
        if (index == 1 || index == 2) {
            initVeiw();
        } else {
            addView(data);
        }
    }

    public int getCount() {
        // Counts cards, not entries; because cards are posted, this can lag behind dataList.
        return getChildCount();
    }

    public void removeAll() {
        removeAllViews();
        // Clears in place but does not bump buildGeneration.
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
    }

    /**
     * Gives the remaining IMG and VIDEO items the size that getImgView and getVideoView compute for
     * one or two items; an image entry with its own w/h keeps it.
     */
    private void resizeItems() {
        int itemCount = dataList.size();
        // With a measured width of 1080 and two items, each card is 540x371 (540*132/192 = 371.25,
        // truncated).
        int childWidth = itemCount == 2 ? getMeasuredWidth() / 2 : SystemUtils.dp2px(getContext(), 192);
        int childHeight = itemCount == 2 ? childWidth * 132 / 192 : SystemUtils.dp2px(getContext(), 132);
        // The type check is part of the loop condition, so for AUDIO or RHYTHM the loop body never
        // runs.
        for (int i = 0; i < getChildCount() && (midiaType == IMG || midiaType == VIDEO); i++) {
            JSONObject data = dataList.get(i);
            // Same test as getImgView: an entry is resized only when both w and h are 0.
            if (data.getIntValue("w") == 0 && data.getIntValue("h") == 0) {
                View item = getChildAt(i);
                ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
                layoutParams.width = childWidth;
                layoutParams.height = childHeight;
                item.setLayoutParams(layoutParams);
            }
        }
    }

    public void initVeiw() {
        removeAllViews();
        // Cards still queued from the previous build see a different generation and skip
        // themselves, so a rebuild does not add stale duplicates.
        buildGeneration++;
        if (dataList != null && dataList.size() > 0) {
            for (JSONObject data : dataList) {
                addView(data);
            }
        }
    }

    private void prevView(View view, JSONObject data) {
        // The whole card is the tap target. RHYTHM has no case, so tapping does nothing for that
        // type.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (midiaType) {
                    case IMG:
                        prevImg(v, data);
                        break;
                    case VIDEO:
                        prevVideo(v, data);
                        break;
                    case AUDIO:
                        prevAudio(v, data);
                        break;
                }
            }
        });
    }

    /**
     * 图片预览
     */
    private void prevImg(View prevView, JSONObject view) {
        Activity activity = ActivityUtils.getTopActivity();
        ImageView closeBtn = prevView.findViewById(R.id.m_close_btn);
        // The close button carries the card's identity tag even when hidden, which setCloseView
        // guarantees.
        String id = ConvertUtils.toStr(closeBtn.getTag());
        int index = getIndexOfTag(id);
        List<LocalMedia> medias = new ArrayList<>();
        for (JSONObject data : dataList) {
            String url = data.getString("url");
            String path = data.getString("path");
            LocalMedia media = new LocalMedia();
            // Preview prefers the local path, while getImgView loads the URL first; both read the
            // same keys.
            if (StrUtils.isNotBlank(path)) {
                media.setPath(Uri.fromFile(new File(path)).getPath());
            } else {
                media.setPath(url);
            }
            medias.add(media);
        }
        // Every entry goes into the gallery, so the tapped index opens it on the right image.
        ComponentUtils.imgPreview(activity, index, medias);
    }

    /**
     * 视频预览
     */
    private void prevVideo(View prevView, JSONObject view) {
        Activity activity = ActivityUtils.getTopActivity();
        String url = view.getString("url");
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .externalPictureVideo(url);
    }

    /**
     * 音频预览
     */
    private void prevAudio(View prevView, JSONObject view) {
        Activity activity = ActivityUtils.getTopActivity();
        String url = view.getString("url");
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .externalPictureAudio(url);
    }

    private void addView(JSONObject data) {
        // The posted card is built only if no rebuild happened in the meantime. Posting defers the
        // build to the UI queue, so getMeasuredWidth is read when the runnable runs, not when data
        // is added.
        final int generation = buildGeneration;
        post(new Runnable() {
            @Override
            public void run() {
                if (generation != buildGeneration) {
                    return;
                }
                View itemView = null;
                // RHYTHM entries produce no card; they live only in dataList for getData.
                if (midiaType == IMG) {
                    itemView = getImgView(data);
                } else if (midiaType == VIDEO) {
                    itemView = getVideoView(data);
                } else if (midiaType == AUDIO) {
                    itemView = getAudioView(data);
                }
                if (itemView != null) {
                    // The close tag must be set before the card becomes findable by getIndexOfTag.
                    setCloseView(itemView);
                    addView(itemView);
                    prevView(itemView, data);
                }
            }
        });
    }

    private View getImgView(JSONObject data) {
        String url = data.getString("url");
        String path = data.getString("path");
        int w = data.getIntValue("w");
        int h = data.getIntValue("h");
        // Explicit w/h from the entry wins; otherwise the size follows the count: one item
        // 192x132dp, two items half the width at a 192:132 ratio, three or more a square one third
        // of the width (1080 becomes 360x360).
        if (w == 0 && h == 0) {
            int parentWidth = getMeasuredWidth();
            int itemCount = dataList.size();
            int childWidth = SystemUtils.dp2px(getContext(), 192);
            int childHeight = SystemUtils.dp2px(getContext(), 132);
            if (itemCount == 2) {
                childWidth = parentWidth / 2;
                childHeight = childWidth * 132 / 192;
            } else if (itemCount >= 3) {
                childWidth = parentWidth / 3;
                childHeight = childWidth;
            }
            w = childWidth;
            h = childHeight;
        }
        View imgView = LayoutInflater.from(getContext()).inflate(R.layout.common_preview_img, null);
        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
        // Inflating with a null root usually leaves no layout params, so they are created here.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(w, h);
        } else {
            layoutParams.width = w;
            layoutParams.height = h;
        }
        imgView.setLayoutParams(layoutParams);
        ImageView imageView = imgView.findViewById(R.id.m_img_view);
        if (StrUtils.isNotBlank(url)) {
            QuickModule.imageProcessor().loadNet(url, imageView, w, h);
        } else if (StrUtils.isNotBlank(path)) {
            QuickModule.imageProcessor().loadFile(new File(path), imageView);
        }
        return imgView;
    }

    private View getVideoView(JSONObject data) {
        String url = data.getString("url");
        int parentWidth = getMeasuredWidth();
        int itemCount = dataList.size();
        int childWidth = SystemUtils.dp2px(getContext(), 192);
        int childHeight = SystemUtils.dp2px(getContext(), 132);
        if (itemCount == 2) {
            childWidth = parentWidth / 2;
            childHeight = childWidth * 132 / 192;
        } else if (itemCount >= 3) {
            childWidth = parentWidth / 3;
            // Unlike images, three or more videos keep the 192:132 ratio: width 1080 gives
            // 360x247.
            childHeight = childWidth * 132 / 192;
        }
        View videoView = LayoutInflater.from(getContext()).inflate(R.layout.common_preview_video, null);
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(childWidth, childHeight);
        } else {
            layoutParams.width = childWidth;
            layoutParams.height = childHeight;
        }
        videoView.setLayoutParams(layoutParams);
        ImageView imageView = videoView.findViewById(R.id.m_img_view);
        // The thumbnail URL is derived from the video URL and the cell size, so a differently
        // sized cell would request a different thumbnail.
        url = ImageUtils.getVideoThumbUrl(url, childWidth, childHeight);
        QuickModule.imageProcessor().loadNet(url, imageView);
        return videoView;
    }

    private View getAudioView(JSONObject data) {
        int childHeight = SystemUtils.dp2px(getContext(), 65);
        View videoView = LayoutInflater.from(getContext()).inflate(R.layout.common_preview_audio, null);
        // The cast assumes any params left on the inflated view are FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, childHeight);
        } else {
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = childHeight;
        }
        int margin = SystemUtils.dp2px(getContext(), 6);
        // The 6dp margin applies on all sides of a card that is full width and 65dp high.
        layoutParams.setMargins(margin, margin, margin, margin);
        videoView.setLayoutParams(layoutParams);
        String name = data.getString("name");
        TextView textView = videoView.findViewById(R.id.m_name_view);
        textView.setText(name);
        return videoView;
    }

    private void setCloseView(View view) {
        ImageView closeBtn = view.findViewById(R.id.m_close_btn);
        // The tag is set whether or not remove is enabled, because preview and index lookup rely
        // on it.
        closeBtn.setTag(UUID.randomUUID().toString());
        // When showRemove is false, the button gets no listener here and its visibility is not
        // changed.
        if (showRemove) {
            closeBtn.setOnClickListener(this);
            closeBtn.setVisibility(View.VISIBLE);
        }
    }

    private int getIndexOfTag(String tag) {
        int index = -1;
        int count = getCount();
        for (int i = 0; i < count; i++) {
            View item = getChildAt(i);
            ImageView closeBtn = item.findViewById(R.id.m_close_btn);
            String closeTag = ConvertUtils.toStr(closeBtn.getTag());
            // Returns -1 for a null tag or when no child matches, for example when the card was
            // already removed.
            if (tag != null && tag.equals(closeTag)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public interface OnRemoveListener {
        /**
         * Called after the entry and card are gone; index is the position they held.
         */
        void remove(int index, JSONObject data);
    }

    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }
}
