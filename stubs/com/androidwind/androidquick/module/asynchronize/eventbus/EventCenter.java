// Stand-in for AndroidQuick's EventCenter (not served here): the event object posted on the EventBus, a code plus data.
package com.androidwind.androidquick.module.asynchronize.eventbus;

/**
 * Subscribers switch on the event code and cast the data to what that code carries.
 */
public class EventCenter<T> {

    private final int eventCode;

    private final T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
