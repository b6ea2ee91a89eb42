package com.ps.godana;

import android.os.Looper;

import com.ps.godana.util.SPutils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import server.LoanServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the loan server stand-in: starts it in-process on a
 * free port, points the app at it, and runs the app's server calls in the calling thread.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ServerTest {

    protected LoanServer server;

    @Before
    public void startServer() throws Exception {
        server = new LoanServer(0).start();
        System.setProperty("godana.baseUrl", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Registers an account on the server and logs it in as the app does, storing its session. */
    protected LoanServer.Account loggedIn(String phone, String password) throws Exception {
        LoanServer.Account account = server.register(phone, password);
        SPutils.put(App.getAppContext(), "sessionid", server.login(account));
        SPutils.put(App.getAppContext(), "phone", phone);
        return account;
    }

    /** Runs what is posted to the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
