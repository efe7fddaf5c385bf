package com.belralia.oms.utils.yzfutils.eventbus;

import de.greenrobot.event.EventBus;

public class EventBusManager {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(EventBase event) {
        EventBus.getDefault().post(event);
    }
}
