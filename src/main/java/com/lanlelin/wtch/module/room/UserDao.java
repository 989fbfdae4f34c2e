package com.lanlelin.wtch.module.room;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;

import java.util.List;

public interface UserDao {
    void insert(User user);

    void delete(User user);

    void update(User user);

    /**
     * Inserts or updates depending on whether a user with this id is stored at the time of the
     * check. The lookup and the write are two separate calls.
     */
    default void insertOrUpdate(User user) {
        if (getUser(user.getUserId()) == null) {
            insert(user);
        } else {
            update(user);
        }
    }

    void deleteAll();

    LiveData<List<User>> getAllUser();

    User getUser(int userId);

    LiveData<List<User>> getLoginUserByLiveData();

    Observable<List<User>> getLoginUserByRxJava();

    List<User> getLoginUser();
}
