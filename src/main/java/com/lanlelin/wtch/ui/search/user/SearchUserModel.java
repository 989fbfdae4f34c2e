/*
 * Observable item bean for one user search result: each setter stores its value and then notifies
 * its BR id, so the bound item view shows the change at once.
 */
package com.lanlelin.wtch.ui.search.user;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;

/**
 * User search result item (search_user_list_item), built by fastjson from the list of memberUser/getUserListByKey.
 */
public class SearchUserModel extends BaseObservable {
    private int userId;
    private String headImageUrl;
    private String nickName;
    private int fansNum;

    @Bindable
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    @Bindable
    public int getFansNum() {
        return fansNum;
    }

    /**
     * Plain int count; a setter call such as setFansNum(12) refreshes any bound text that reads
     * fansNum.
     */
    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
        notifyPropertyChanged(BR.fansNum);
    }
}
