/*
 * Observable row model for one comment message, filled by fastjson from the "list" array of the
 * comment-message response and bound into each list row. Every setter stores its value and then
 * calls notifyPropertyChanged with the matching BR id, so a bound layout refreshes just that
 * property when it changes after binding. JSON keys must match these property names for fastjson
 * to fill them. Keys with no match are ignored, and fields without a key keep their defaults of 0
 * or null.
 */
package com.lanlelin.wtch.ui.msg.comment;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.lanlelin.wtch.BR;

public class CommentMsgItemModel extends BaseObservable {

    @Bindable
    private int id;
    @Bindable
    private int userId;
    @Bindable
    private String nickName;
    @Bindable
    private String headImageUrl;
    @Bindable
    private int srcType;
    /**
     * srcId is the value CommentMsgListFragment passes as "id" to AudioActivity when a row is
     * tapped.
     */
    @Bindable
    private int srcId;
    @Bindable
    private String title;
    @Bindable
    private String coverImg;
    @Bindable
    private int createTime;
    @Bindable
    private int readFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
        notifyPropertyChanged(BR.userId);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(BR.nickName);
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
        notifyPropertyChanged(BR.headImageUrl);
    }

    public int getSrcType() {
        return srcType;
    }

    public void setSrcType(int srcType) {
        this.srcType = srcType;
        notifyPropertyChanged(BR.srcType);
    }

    public int getSrcId() {
        return srcId;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
        notifyPropertyChanged(BR.srcId);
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

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(BR.createTime);
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
        notifyPropertyChanged(BR.readFlag);
    }
}
