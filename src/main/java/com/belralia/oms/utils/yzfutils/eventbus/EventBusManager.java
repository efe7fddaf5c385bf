package com.belralia.oms.utils.yzfutils.eventbus;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

public class EventBusManager {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                // a screen whose base registers it but which has no onEvent method receives nothing
            }
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(EventBase event) {
        EventBus.getDefault().post(event);
    }
}
