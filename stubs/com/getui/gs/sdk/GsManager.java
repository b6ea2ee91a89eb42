/*
 * Stand-in (plain) for the GS analytics SDK's GsManager (com.getui.gs.sdk), a closed vendor service
 * that the registry does not serve: events are written to the log instead of being sent. Written
 * from the app's calls; only the members it uses.
 */
package com.getui.gs.sdk;

import android.util.Log;

public class GsManager {

    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId) {
        Log.i("GsManager", "event " + eventId);
    }
}
