/*
 * A view model with no state of its own; it only passes the Application to BaseViewModel.
 */
package com.lanlelin.wtch.ui.player;

import android.app.Application;

import com.lanlelin.wtch.mvvm.BaseViewModel;

public class ListPlayerViewModel extends BaseViewModel<ListPlayerRepository> {
	public ListPlayerViewModel( Application app) {
		super(app);
	}

}
