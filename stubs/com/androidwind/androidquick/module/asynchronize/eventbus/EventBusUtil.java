// Stand-in for AndroidQuick's EventBusUtil (not served here): registration and posting on the default greenrobot EventBus.
package com.androidwind.androidquick.module.asynchronize.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    /**
     * The subscriber needs at least one public @Subscribe method, otherwise EventBus throws.
     */
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(EventCenter<?> event) {
        EventBus.getDefault().post(event);
    }

    /**
     * The event is also kept, and handed to sticky subscribers that register later.
     */
    public static void sendStickyEvent(EventCenter<?> event) {
        EventBus.getDefault().postSticky(event);
    }
}
