/*
 * Wraps Room DAO calls for users and IM sessions in RxJava observables. Writes are subscribed at
 * once on Schedulers.io() and return nothing to the caller. Reads return observables built with
 * Observable.create and passed through RxUtil.io2Main(), so each query runs only when a caller
 * subscribes. Every call gets the database from AppRoomDatabase.getInstance, passing the
 * application from MyApplication.
 */
package com.lanlelin.wtch.mvvm;

import com.androidwind.androidquick.util.RxUtil;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.module.room.AppRoomDatabase;
import com.lanlelin.wtch.module.room.IMSession;
import com.lanlelin.wtch.module.room.User;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AppRepository {

    private final static String TAG = "AppRepository";

    /**
     * Runs as soon as it is called, on Schedulers.io(), and gives the caller no completion signal.
     */
    public static void insertUser(User user) {
        Observable.just(user)
                .subscribeOn(Schedulers.io())
                .subscribe(user1 -> {
                    AppRoomDatabase.getInstance(MyApplication.getInstance()).userDao().insertOrUpdate(user);
                });
    }

    /**
     * Each subscription emits the getLoginUser result once.
     */
    public static Observable<List<User>> queryLastUser() {
        return Observable.create((ObservableOnSubscribe<List<User>>) emitter -> {
            List<User> loginUser = AppRoomDatabase.getInstance(MyApplication.getInstance()).userDao().getLoginUser();
            emitter.onNext(loginUser);
        }).compose(RxUtil.io2Main());
    }

    /**
     * A null user does nothing. Otherwise deleteAll clears every user row, not only the one passed
     * in.
     */
    public static void logout(User user) {
        if (null != user) {
            Observable.just(user)
                    .subscribeOn(Schedulers.io())
                    .subscribe(user1 -> {
                        AppRoomDatabase.getInstance(MyApplication.getInstance()).userDao().deleteAll();
                    });
        }
    }

    public static void insertIMSession(IMSession imSession) {
        Observable.just(imSession)
                .subscribeOn(Schedulers.io())
                .subscribe(imSession1 -> {
                    AppRoomDatabase.getInstance(MyApplication.getInstance()).imSessionDao().insertOrUpdate(imSession);
                });
    }

    /**
     * A null DAO result becomes an empty list, so subscribers always receive a list.
     */
    public static Observable<List<IMSession>> getAllSession() {
        return Observable.create((ObservableOnSubscribe<List<IMSession>>) emitter -> {
            List<IMSession> allSessionList = AppRoomDatabase.getInstance(MyApplication.getInstance()).imSessionDao().getAllSession();
            if (null == allSessionList) {
                allSessionList = new ArrayList<>();
            }
            emitter.onNext(allSessionList);
        }).compose(RxUtil.io2Main());
    }

    /**
     * A missing session comes back as a new IMSession built with the no-argument constructor
     * instead of no item. Callers must check its fields to tell the two cases apart.
     */
    public static Observable<IMSession> getSession(String sessionId) {
        return Observable.create((ObservableOnSubscribe<IMSession>) emitter -> {
            IMSession imSession = AppRoomDatabase.getInstance(MyApplication.getInstance()).imSessionDao().getSession(sessionId);
            if (null == imSession) {
                imSession = new IMSession();
            }
            emitter.onNext(imSession);
        }).compose(RxUtil.io2Main());
    }
}
