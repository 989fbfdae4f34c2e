/*
 * Holds one work row as returned in the list JSON, filled by fastjson in WorkFragment, and exposes
 * it to the row layout through data binding. Every getter is bindable, and most setters notify
 * their BR id so that bound views redraw after a change. remark is not stored data: its getter
 * rebuilds it on each call from createTime and duration. WorkFragment reads id and title to open
 * screens, request status changes and title the action sheet.
 */
package com.lanlelin.wtch.ui.user.work;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import cn.hutool.core.date.DateUtil;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.StrUtils;

public class WorkItemModel extends BaseObservable {

    /**
     * Server id of the work. WorkFragment passes it to AudioActivity, AudioRecordActivity and the
     * status and delete requests.
     */
    private int id;
    private String title;
    private String coverImg;
    private String config;
    private String privateFlag;
    private String visibleRang;
    private String userLabel;
    /**
     * Cache for the text built by getRemark; a value set here is overwritten by the next getRemark
     * call.
     */
    private String remark;
    private String label;
    private String voiceUrl;
    private int userId;
    private int visibleType;
    /**
     * Held as text, unlike the other counters.
     */
    private String likeNum;
    private int commentNum;
    private int shareNum;
    private int duration;
    /**
     * Passed to DateUtils.timestamp2string for the date part of remark.
     */
    private int createTime;
    private int contentsType;
    private int checkStatus;
    private int status;
    private int playNum;
    private int playOverNum;
    private int sort;
    private int workTypeId;

    @Bindable
    public int getId() {
        return id;
    }

    /**
     * Each notifying setter stores the value first and then notifies its BR id, so the bound row
     * reads the new value.
     */
    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
        notifyPropertyChanged(BR.coverImg);
    }

    @Bindable
    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
        notifyPropertyChanged(BR.config);
    }

    @Bindable
    public String getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(String privateFlag) {
        this.privateFlag = privateFlag;
        notifyPropertyChanged(BR.privateFlag);
    }

    @Bindable
    public String getVisibleRang() {
        return visibleRang;
    }

    public void setVisibleRang(String visibleRang) {
        this.visibleRang = visibleRang;
        notifyPropertyChanged(BR.visibleRang);
    }

    @Bindable
    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
        notifyPropertyChanged(BR.userLabel);
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(BR.label);
    }

    @Bindable
    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
        notifyPropertyChanged(BR.voiceUrl);
    }

    @Bindable
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
        notifyPropertyChanged(BR.userId);
    }

    @Bindable
    public int getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(int visibleType) {
        this.visibleType = visibleType;
        notifyPropertyChanged(BR.visibleType);
    }

    @Bindable
    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
        notifyPropertyChanged(BR.likeNum);
    }

    @Bindable
    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        notifyPropertyChanged(BR.commentNum);
    }

    @Bindable
    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
        notifyPropertyChanged(BR.shareNum);
    }

    @Bindable
    public int getDuration() {
        return duration;
    }

    /**
     * Stores the value without notifying. remark, which is derived from it, is only rebuilt the
     * next time it is read.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Bindable
    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(BR.createTime);
    }

    @Bindable
    public int getContentsType() {
        return contentsType;
    }

    public void setContentsType(int contentsType) {
        this.contentsType = contentsType;
        notifyPropertyChanged(BR.contentsType);
    }

    @Bindable
    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
        notifyPropertyChanged(BR.checkStatus);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
        notifyPropertyChanged(BR.playNum);
    }

    @Bindable
    public int getPlayOverNum() {
        return playOverNum;
    }

    public void setPlayOverNum(int playOverNum) {
        this.playOverNum = playOverNum;
        notifyPropertyChanged(BR.playOverNum);
    }

    @Bindable
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
        notifyPropertyChanged(BR.sort);
    }

    @Bindable
    public String getRemark() {
        // The date part comes from createTime, formatted as year-month-day only.
        String dateRemark = DateUtils.timestamp2string(getCreateTime(), "yyyy-MM-dd");
        // duration is in milliseconds
        String timeRemark = DateUtil.secondToTime(getDuration() / 1000);
        // The result is also written to the field and reads as the date, two spaces, then the
        // time.
        remark = StrUtils.format("{}  {}", dateRemark, timeRemark);
        return remark;
    }

    /**
     * Notifying makes bindings call getRemark, which returns the derived text, not the value set
     * here.
     */
    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }

    @Bindable
    public int getWorkTypeId() {
        return workTypeId;
    }

    /**
     * As with setDuration, no change notification is sent.
     */
    public void setWorkTypeId(int workTypeId) {
        this.workTypeId = workTypeId;
    }
}
