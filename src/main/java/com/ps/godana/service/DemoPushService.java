package com.ps.godana.service;

import com.igexin.sdk.PushService;

/**
 * The app's push service, started by PushManager.initialize; the push SDK does the work.
 */
public class DemoPushService extends PushService {
}
