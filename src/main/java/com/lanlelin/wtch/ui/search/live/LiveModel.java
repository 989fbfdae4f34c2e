/*
 * Holds one live room from the search results as an observable data-binding model. Each setter
 * stores its value and then notifies the matching BR id, so views bound to that property refresh.
 * fastjson fills instances through these setters when the fragment converts the result list, and
 * reads the getters when a room is serialized for the detail screen.
 */
package com.lanlelin.wtch.ui.search.live;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.lanlelin.wtch.BR;

public class LiveModel extends BaseObservable {      //房间列表model

    @Bindable           //房间id
    private int roomId;
    @Bindable           //房间类型
    private int roomType;
    @Bindable           //主播id
    private int userId;

    @Bindable           //房间标题
    private String title;
    @Bindable           //封面地址
    private String coverImg;
    @Bindable           //直播间简介
    private String introduce;

    @Bindable           //直播热度
    private int rankNumber;
    @Bindable           //直播间人数
    private int onlineNum;
    @Bindable           //主播配置
    private String config;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
        // Without this notification a bound view would keep showing the old value; every setter
        // below repeats the pattern with its own BR id.
        notifyPropertyChanged(BR.roomId);
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
        notifyPropertyChanged(BR.roomType);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
        notifyPropertyChanged(BR.userId);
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        notifyPropertyChanged(BR.introduce);
    }

    public int getRankNumber() {
        return rankNumber;
    }

    public void setRankNumber(int rankNumber) {
        this.rankNumber = rankNumber;
        notifyPropertyChanged(BR.rankNumber);
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
        notifyPropertyChanged(BR.onlineNum);
    }

    public String getConfig() {
        return config;
    }

    /**
     * config is kept as an opaque string; nothing in this model parses it.
     */
    public void setConfig(String config) {
        this.config = config;
        notifyPropertyChanged(BR.config);
    }
}
