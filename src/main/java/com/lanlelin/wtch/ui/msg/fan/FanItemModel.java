/*
 * Observable item bean: each setter stores its value and then notifies its BR id, so any bound
 * layout expression that reads that property refreshes.
 */
package com.lanlelin.wtch.ui.msg.fan;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;

/**
 * Fan list item (msg_fan_list_item), built by fastjson from the list of memberUser/getMyFansList.
 */
public class FanItemModel extends BaseObservable {
    private int userId;
    private String headImageUrl;
    private String nickName;

    @Bindable
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
        // BR.userId matches the @Bindable getUserId; only expressions reading userId are
        // refreshed.
        notifyPropertyChanged(BR.userId);
    }

    @Bindable
    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
        notifyPropertyChanged(BR.headImageUrl);
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(BR.nickName);
    }
}
