/*
 * Holds one audio item's fields as a data-binding observable, which the fragment parses from JSON
 * and binds to its layout. Each setter stores its value, and all but setDuration and setOwnerFlag
 * then call notifyPropertyChanged with the field's BR id, so only views bound to that property
 * refresh. The fragment changes likeNum and commentNum after binding, and those setters'
 * notifications are what update the shown counts. Getters and setters follow bean naming, which
 * fastjson's toJavaObject uses to fill the fields.
 */
package com.lanlelin.wtch.ui.home.audio;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.lanlelin.wtch.BR;

public class AudioModel extends BaseObservable {

    /**
     * The BR constants passed by the setters below match these annotated fields by name.
     */
    @Bindable
    private int id;
    @Bindable
    private String title;
    @Bindable
    private String coverImg;
    /**
     * JSON text whose commentOpen key the fragment reads to decide whether the comment screen may
     * open.
     */
    @Bindable
    private String config;
    @Bindable
    private String privateFlag;
    @Bindable
    private String visibleRang;
    @Bindable
    private String userLabel;
    @Bindable
    private String label;
    /**
     * Passed to the player together with id, and compared with the player's current url to decide
     * whether this item's mini-player spins.
     */
    @Bindable
    private String voiceUrl;
    /**
     * Sent to the author screen under the key authorId.
     */
    @Bindable
    private int userId;
    @Bindable
    private String headImageUrl;
    @Bindable
    private String nickName;
    @Bindable
    private int visibleType;
    /**
     * The fragment changes this by one on each like toggle, after the model is bound.
     */
    @Bindable
    private int likeNum;
    /**
     * Raised by one when a comment event carries this item's id as srcId.
     */
    @Bindable
    private int commentNum;
    @Bindable
    private int shareNum;
    @Bindable
    private int duration;
    @Bindable
    private int createTime;
    @Bindable
    private int contentsType;
    @Bindable
    private int checkStatus;
    @Bindable
    private int status;
    @Bindable
    private int playNum;
    @Bindable
    private int playOverNum;
    @Bindable
    private int sort;
    @Bindable
    private String remark;
    @Bindable
    private int workTypeId;
    @Bindable
    private boolean ownerFlag;

    /**
     * Compared with srcId from comment events, and used as the item key for playback, sharing and
     * comments.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        // Notifying by property id rather than with notifyChange limits the refresh to bindings
        // that read this field.
        notifyPropertyChanged(BR.id);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
        notifyPropertyChanged(BR.coverImg);
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
        notifyPropertyChanged(BR.config);
    }

    public String getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(String privateFlag) {
        this.privateFlag = privateFlag;
        notifyPropertyChanged(BR.privateFlag);
    }

    public String getVisibleRang() {
        return visibleRang;
    }

    public void setVisibleRang(String visibleRang) {
        this.visibleRang = visibleRang;
        notifyPropertyChanged(BR.visibleRang);
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
        notifyPropertyChanged(BR.userLabel);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(BR.label);
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
        notifyPropertyChanged(BR.voiceUrl);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
        notifyPropertyChanged(BR.userId);
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
        notifyPropertyChanged(BR.headImageUrl);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(BR.nickName);
    }

    public int getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(int visibleType) {
        this.visibleType = visibleType;
        notifyPropertyChanged(BR.visibleType);
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
        // This notification redraws the like count after a toggle, because the fragment changes
        // the count only through this setter.
        notifyPropertyChanged(BR.likeNum);
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        // Likewise redraws the comment count that event code 77 raises in the fragment.
        notifyPropertyChanged(BR.commentNum);
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
        notifyPropertyChanged(BR.shareNum);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        // Stores the value without notifying, so a bound view keeps the previous duration until it
        // reads the model again.
        this.duration = duration;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(BR.createTime);
    }

    public int getContentsType() {
        return contentsType;
    }

    public void setContentsType(int contentsType) {
        this.contentsType = contentsType;
        notifyPropertyChanged(BR.contentsType);
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
        notifyPropertyChanged(BR.checkStatus);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
        notifyPropertyChanged(BR.playNum);
    }

    public int getPlayOverNum() {
        return playOverNum;
    }

    public void setPlayOverNum(int playOverNum) {
        this.playOverNum = playOverNum;
        notifyPropertyChanged(BR.playOverNum);
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
        notifyPropertyChanged(BR.sort);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }

    public int getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(int workTypeId) {
        this.workTypeId = workTypeId;
        notifyPropertyChanged(BR.workTypeId);
    }

    public boolean isOwnerFlag() {
        return ownerFlag;
    }

    public void setOwnerFlag(boolean ownerFlag) {
        // Also stores the value without notifying listeners, the same as setDuration.
        this.ownerFlag = ownerFlag;
    }
}
