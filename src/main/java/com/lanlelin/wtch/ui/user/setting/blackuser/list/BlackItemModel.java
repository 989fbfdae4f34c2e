/*
 * Observable blacklist item: the avatar and nickname setters notify data binding, while the record
 * id is plain data that binding does not observe.
 */
package com.lanlelin.wtch.ui.user.setting.blackuser.list;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;

/**
 * Blacklist item (user_black_list_item).
 */
public class BlackItemModel extends BaseObservable {
    private int id; // record id, sent back on removal
    private String headImageUrl;
    private String nickName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
