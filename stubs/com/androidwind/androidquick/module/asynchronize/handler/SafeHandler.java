// Stand-in for AndroidQuick's SafeHandler (not served here): a main-thread Handler that holds its owner weakly.
package com.androidwind.androidquick.module.asynchronize.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Messages are handed to disposeMessage only while the owner (usually an activity) is still
 * reachable; once it has been collected they are dropped.
 */
public abstract class SafeHandler<T> extends Handler {

    private final WeakReference<T> mReference;

    public SafeHandler(T owner) {
        super(Looper.getMainLooper());
        mReference = new WeakReference<T>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T owner = mReference.get();
        if (owner != null) {
            disposeMessage(owner, msg);
        }
    }

    public abstract void disposeMessage(T owner, Message msg);
}
