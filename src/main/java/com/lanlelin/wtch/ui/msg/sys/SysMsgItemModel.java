/*
 * Observable data-binding model for one system message row. Each setter stores the value, then
 * calls notifyPropertyChanged with the matching BR id so that only bindings on that property
 * refresh. The list fragment fills these models by fastjson conversion of the "list" array,
 * matching JSON keys to property names.
 */
package com.lanlelin.wtch.ui.msg.sys;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;

public class SysMsgItemModel extends BaseObservable {
	@Bindable
	private int id;
	@Bindable
	private String title;
	@Bindable
	private String contents;
	@Bindable
	private int createTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
		notifyPropertyChanged(BR.id);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		notifyPropertyChanged(BR.title);
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
		notifyPropertyChanged(BR.contents);
	}

	public int getCreateTime() {
		return createTime;
	}

	public void setCreateTime(int createTime) {
		this.createTime = createTime;
		notifyPropertyChanged(BR.createTime);
	}
}
