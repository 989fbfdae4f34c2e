/*
 * Observable keyword record shown in the search grids. Each setter notifies only its own BR
 * property, so a bound layout refreshes just that field. fastjson fills the same class from cached
 * history and from the recommend reply, so the property names also serve as JSON keys.
 */
package com.lanlelin.wtch.ui.search;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.lanlelin.wtch.BR;

public class KeywordModel extends BaseObservable {

    @Bindable// id
    private int id;
    @Bindable// 关键字
    private String title;
    @Bindable// 搜索次数
    private int count;
    @Bindable// 搜索时间
    private int createTime;
    @Bindable// 关键字类型
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id); // id
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title); // title
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        notifyPropertyChanged(BR.count); // count
    }

    public int getCreateTime() {
        return createTime;
    }

    /**
     * SearchActivity sets this from DateUtils.getCurrentTime when it adds a history entry.
     */
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(BR.createTime); // createTime
    }

    public int getType() {
        return type;
    }

    /**
     * SearchActivity gives type 1 to every entry it creates locally.
     */
    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type); // type
    }
}
