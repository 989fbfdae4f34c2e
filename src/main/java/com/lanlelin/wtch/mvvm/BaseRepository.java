/*
 * Empty base type that bounds the repository parameter of BaseViewModel.
 */
package com.lanlelin.wtch.mvvm;

public class BaseRepository {
    private final String TAG = "BaseRepository";


    public BaseRepository() {

    }


}
