package com.ixlefen.lib.social;

public class EventBusHelper {
    private static EventBusHelper singleInstance = null;
    private com.a.a.b bus = new com.a.a.b();

    private EventBusHelper() {
    }

    /**
     * getInstance checks without the lock, and this method checks again under it, so two first
     * callers still create only one instance.
     */
    private static synchronized void initOttoHelper() {
        if (singleInstance == null) {
            singleInstance = new EventBusHelper();
        }
    }

    public static EventBusHelper getInstance() {
        if (singleInstance == null) {
            initOttoHelper();
        }
        return singleInstance;
    }

    public void register(Object object) {
        bus.a(object);
    }

    public void unregister(Object object) {
        bus.b(object);
    }

    public void post(Object object) {
        bus.c(object);
    }
}
