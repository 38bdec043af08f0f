/*
 * Lazily creates one process-wide holder for a single Otto Bus and passes register, unregister and
 * post straight to it. Subscribers and posters must all go through getInstance to share the same
 * bus.
 */
package com.ixlefen.lib.social;

public class EventBusHelper {
    /**
     * volatile together with the check inside the synchronized initOttoHelper means that threads
     * racing on first use create only one instance, and each of them sees it fully built.
     */
    private static volatile EventBusHelper singleInstance = null;
    private com.squareup.otto.Bus bus = new com.squareup.otto.Bus();

    private EventBusHelper() {
    }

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
        bus.register(object);
    }

    public void unregister(Object object) {
        bus.unregister(object);
    }

    public void post(Object object) {
        bus.post(object);
    }
}
