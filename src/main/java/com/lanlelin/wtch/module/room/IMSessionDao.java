/*
 * Room access to stored IM sessions: single-row writes plus lookups by id or of all sessions,
 * offered as plain, RxJava Observable and LiveData results.
 */
package com.lanlelin.wtch.module.room;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;

import java.util.List;

public interface IMSessionDao {
    void insert(IMSession session);

    void update(IMSession session);

    /**
     * Chooses by a lookup first: saving id "a" with no row inserts it, and saving "a" again
     * updates that row.
     */
    default void insertOrUpdate(IMSession session) {
        if (getSession(session.getId()) == null) {
            insert(session);
        } else {
            update(session);
        }
    }

    void delete(IMSession session);

    void deleteAll();

    Observable<IMSession> getSessionByRxJava(String id);

    LiveData<IMSession> getSessionByLiveData(String id);

    IMSession getSession(String id);

    Observable<List<IMSession>> getAllSessionByRxJava();

    LiveData<List<IMSession>> getAllSessionByLiveData();

    List<IMSession> getAllSession();
}
