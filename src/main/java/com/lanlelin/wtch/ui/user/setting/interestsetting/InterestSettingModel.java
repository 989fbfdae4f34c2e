/*
 * Observable interest item: name, image and the picked mark's visibility notify data binding when
 * set, while id is plain data that binding does not observe.
 */
package com.lanlelin.wtch.ui.user.setting.interestsetting;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;

/**
 * Interest setting item (interest_setting_list_item): the work type's id/name/imageUrl; visibility is that of the
 * picked mark.
 */
public class InterestSettingModel extends BaseObservable {
    private int id;
    private String name;
    private String imageUrl;
    /**
     * View.VISIBLE (0) = selected, View.INVISIBLE (4) = not selected.
     */
    private int visibility = 4;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    @Bindable
    public int getVisibility() {
        return visibility;
    }

    /**
     * Callers switch between 0 and 4, and BR.visibility makes the bound mark appear or hide at
     * once; picking an item means setVisibility(0).
     */
    public void setVisibility(int visibility) {
        this.visibility = visibility;
        notifyPropertyChanged(BR.visibility);
    }
}
