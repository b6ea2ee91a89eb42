/*
 * Stand-in (plain) for the Getui push SDK's PushManager (com.igexin.sdk), a closed vendor SDK that
 * the registry does not serve: initialize starts the app's push service, registerPushIntentService
 * names the app's service that the push service hands each message to. Written from the app's
 * calls; only the members it uses.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<?> intentServiceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the push service (a PushService subclass).
     */
    public void initialize(Context context, Class<?> pushServiceClass) {
        context.startService(new Intent(context, pushServiceClass));
    }

    /**
     * The service (a GTIntentService subclass) that messages are handed to.
     */
    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
        this.intentServiceClass = intentServiceClass;
    }

    Class<?> getIntentServiceClass() {
        return intentServiceClass;
    }
}
