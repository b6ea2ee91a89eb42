/*
 * Stand-in (plain) for the Getui push SDK's push service (com.igexin.sdk), a closed vendor SDK that
 * the registry does not serve. No push server is reached: a message is an Intent to this service
 * with the EXTRA_PAYLOAD bytes, which it hands to the intent service registered with PushManager.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    /**
     * The message bytes (byte[]), on the Intent to this service and on the one it hands on.
     */
    public static final String EXTRA_PAYLOAD = "payload";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Class<?> target = PushManager.getInstance().getIntentServiceClass();
        if (intent != null && intent.hasExtra(EXTRA_PAYLOAD) && target != null) {
            startService(new Intent(this, target).putExtra(EXTRA_PAYLOAD, intent.getByteArrayExtra(EXTRA_PAYLOAD)));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
