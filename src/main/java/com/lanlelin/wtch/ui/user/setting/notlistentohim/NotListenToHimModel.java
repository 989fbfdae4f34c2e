package com.lanlelin.wtch.ui.user.setting.notlistentohim;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;

/**
 * “不看他”列表项（not_listen_to_him_item）
 */
public class NotListenToHimModel extends BaseObservable {
    private int id; // 记录 id，删除时回传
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
