// Stand-in for AndroidQuick's BaseObserver (not served here): an RxJava 2 Observer reporting values to onSuccess and failures as ApiException.
package com.androidwind.androidquick.module.rxjava;

import com.androidwind.androidquick.module.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * The Throwable is converted by ApiException.handleException before it reaches
     * onError(ApiException).
     */
    @Override
    public void onError(Throwable e) {
        onError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
