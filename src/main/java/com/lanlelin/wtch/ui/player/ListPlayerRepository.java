/*
 * An empty repository that only gives ListPlayerViewModel its type argument.
 */
package com.lanlelin.wtch.ui.player;

import com.lanlelin.wtch.mvvm.BaseRepository;

public class ListPlayerRepository extends BaseRepository {
	public ListPlayerRepository() {
	}
}
