// Stand-in for PictureSelector 2.x (not served here): the picker's options, set fluently, then the screen to open.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    /** Options of the screen opened last; the picker, preview and player screens read them. */
    static PictureSelectionModel sCurrent;

    private final PictureSelector mSelector;
    final int chooseMode;
    final boolean camera;
    ImageEngine imageEngine;
    int themeStyleId;
    int maxSelectNum = 9;
    boolean enableCrop;
    int aspectRatioX;
    int aspectRatioY;
    float maxFileSizeMb;
    boolean singleDirectReturn;
    boolean isCamera = true;
    int recordVideoSecond;
    int videoMaxSecond;
    String specifiedMimeType;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        mSelector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /** Loads the pictures on the preview screen. */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Picked images are also returned cropped (centre, withAspectRatio) as getCutPath(). */
    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    /** Files larger than this many MB are not listed. */
    public PictureSelectionModel queryMaxFileSize(float mb) {
        this.maxFileSizeMb = mb;
        return this;
    }

    /** A tap returns the file at once instead of ticking it. */
    public PictureSelectionModel isSingleDirectReturn(boolean singleDirectReturn) {
        this.singleDirectReturn = singleDirectReturn;
        return this;
    }

    /** Offers the system camera (images, video) above the list. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    /** Accepted for the callers; the list picks videos without a preview step. */
    public PictureSelectionModel isPreviewVideo(boolean previewVideo) {
        return this;
    }

    /** Accepted for the callers; the system camera is always used. */
    public PictureSelectionModel isUseCustomCamera(boolean useCustomCamera) {
        return this;
    }

    /** Accepted for the callers; the preview never offers a download. */
    public PictureSelectionModel isNotPreviewDownload(boolean notPreviewDownload) {
        return this;
    }

    /** Longest video the camera records, in seconds. */
    public PictureSelectionModel recordVideoSecond(int seconds) {
        this.recordVideoSecond = seconds;
        return this;
    }

    /** Longer videos are not listed. */
    public PictureSelectionModel videoMaxSecond(int seconds) {
        this.videoMaxSecond = seconds;
        return this;
    }

    /** Lists only files of this MIME type (e.g. PictureMimeType.ofMP4()). */
    public PictureSelectionModel querySpecifiedFormatSuffix(String mimeType) {
        this.specifiedMimeType = mimeType;
        return this;
    }

    /** Opens the picker (or the camera); the choice comes back to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        sCurrent = this;
        mSelector.startActivityForResult(new Intent(mSelector.getActivity(), PictureSelectorActivity.class), requestCode);
    }

    /** Shows the pictures' paths or URLs, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        sCurrent = this;
        Intent intent = new Intent(mSelector.getActivity(), PictureExternalPreviewActivity.class);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        intent.putParcelableArrayListExtra(PictureExternalPreviewActivity.EXTRA_MEDIAS, new ArrayList<>(medias));
        mSelector.getActivity().startActivity(intent);
    }

    /** Plays a video file or URL. */
    public void externalPictureVideo(String url) {
        play(url);
    }

    /** Plays an audio file or URL. */
    public void externalPictureAudio(String url) {
        play(url);
    }

    private void play(String url) {
        sCurrent = this;
        Intent intent = new Intent(mSelector.getActivity(), PictureVideoPlayActivity.class);
        intent.putExtra(PictureVideoPlayActivity.EXTRA_URL, url);
        mSelector.getActivity().startActivity(intent);
    }
}
