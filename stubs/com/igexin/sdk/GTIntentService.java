/*
 * Stand-in (plain) for the Getui push SDK's GTIntentService (com.igexin.sdk), a closed vendor SDK
 * that the registry does not serve: the base of the app's service that receives push messages; each
 * Intent from PushService with payload bytes goes to onReceiveMessageData.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {

    /**
     * Called on the main thread with the message bytes.
     */
    public abstract void onReceiveMessageData(Context context, byte[] payload);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        byte[] payload = intent == null ? null : intent.getByteArrayExtra(PushService.EXTRA_PAYLOAD);
        if (payload != null) {
            onReceiveMessageData(this, payload);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
