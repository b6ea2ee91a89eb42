package com.ps.godana;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ps.godana.util.ButtonUtils;
import com.ps.godana.util.SPutils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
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

    /** Clicks the view with the id (as a fresh tap, not a fast second one) and runs what it posts. */
    protected static void click(View root, int id) {
        ButtonUtils.isFastDoubleClick(0);
        root.findViewById(id).performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of a view, or the right text of a row. */
    protected static String text(View root, int id) {
        View view = root.findViewById(id);
        return ((TextView) (view instanceof TextView ? view : ((ViewGroup) view).getChildAt(1))).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String string(int id) {
        return App.getAppContext().getString(id);
    }

    /** The class name of the next screen started. */
    protected static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Chooses an item of the open picker. */
    protected static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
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
