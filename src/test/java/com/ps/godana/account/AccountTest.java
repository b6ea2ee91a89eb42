/*
 * Drives the account screens under Robolectric against the test server from ServerTest. Each test
 * builds an activity, types into its fields and clicks. It then checks toasts, stored preferences
 * and the next activity started. Login answers come from another thread, so tests that wait on a
 * login poll through nextScreen instead of reading the started activity once.
 */
package com.ps.godana.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ps.godana.App;
import com.ps.godana.ServerTest;
import com.ps.godana.activity.MainActivity;
import com.ps.godana.activity.login.ForgetPwdActivity;
import com.ps.godana.activity.login.LoginActivity;
import com.ps.godana.activity.login.RegisterActivity;
import com.ps.godana.activity.my.ChangePhoneActivity;
import com.ps.godana.activity.my.SetUpActivity;
import com.ps.godana.activity.welcome.PolicyActivity;
import com.ps.godana.util.ButtonUtils;
import com.ps.godana.util.SPutils;
import com.survive.rupiahkilat.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs: policy, login, register, forgot password, settings.
 */
public class AccountTest extends ServerTest {

    /** Waits for the next screen the activity starts (the login result comes from its own thread). */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        // Polls up to 100 rounds with 50 ms sleeps, about five seconds in all, calling idle before
        // each look. Null means nothing was started in that time.
        for (int i = 0; i < 100; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private LoginActivity login(String phone, String password) {
        // Granted first because, without this permission, the login click only asks for it; see
        // loginWithoutPermissionAsksForIt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_login_user_name, phone);
        type(activity, R.id.et_login_pwd, password);
        // Returns right after the click, so callers wait through nextScreen or read the toast
        // themselves.
        click(activity, R.id.btn_login);
        return activity;
    }

    @Test
    public void policyAgreeNeedsTheBoxThenStoresFirstUseAndOpensMain() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // With the box unchecked, agreeing only shows a toast and starts nothing.
        click(activity, R.id.btn_ok);
        assertEquals(activity.getString(R.string.policy_agree_toast), lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.cb_policy).performClick();
        click(activity, R.id.btn_ok);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logout clears the session store but not the first-use flag.
        SPutils.clear(activity);
        // The first-use flag reads 1 after clear; the default 0 would come back had clear removed
        // it.
        assertEquals(1, SPutils.getIsFirst(activity, "isfirst", 0));
    }

    @Test
    public void loginStoresSessionAndOpensPolicyOnFirstUseThenMain() throws Exception {
        server.register("0811", "secret");
        LoginActivity activity = login("0811", "secret");
        // No first-use flag is stored yet, so a successful login opens the policy screen first.
        // The session and phone are stored as well.
        assertEquals(PolicyActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertEquals("0811", SPutils.get(activity, "phone", ""));
        // Only that a session id was stored is checked; its value is the server's.
        assertFalse(((String) SPutils.get(activity, "sessionid", "")).isEmpty());

        // Setting the flag to 1 marks the policy as seen, so the second login goes straight to the
        // main screen.
        SPutils.putIsFirst(activity, "isfirst", 1);
        activity = login("0811", "secret");
        assertEquals(MainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void loginRefusals() throws Exception {
        server.register("0812", "secret");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empty fields are refused before any request: the phone toast first, then the password
        // toast once a phone is typed.
        click(activity, R.id.btn_login);
        assertEquals(activity.getString(R.string.login_toast_name), lastToast());
        type(activity, R.id.et_login_user_name, "0812");
        click(activity, R.id.btn_login);
        assertEquals(activity.getString(R.string.login_toast_pwd), lastToast());

        activity = login("0812", "wrong");
        // The server's own message reaches the toast through the base request's showShort on a
        // non-zero code.
        assertEquals("Wrong phone number or password", lastToast());
        // nextScreen running the full poll and returning null shows that no screen was started.
        assertNull(nextScreen(activity));
    }

    @Test
    public void loginWithoutPermissionAsksForIt() {
        // No permission is granted here, unlike login(), so the click requests it instead of
        // calling the server.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_login_user_name, "0813");
        type(activity, R.id.et_login_pwd, "secret");
        click(activity, R.id.btn_login);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // An empty session id shows that no login took place.
        assertEquals("", SPutils.get(activity, "sessionid", ""));

        // Denied for good: the dialog offers the app's settings.
        activity.onRequestPermissionsResult(8, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button leads to the app's details page in the system settings.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void fastDoubleClickIsPerView() {
        // The first click on an id passes and a second one right after is caught. Another id is
        // not affected by the first id's clicks.
        assertFalse(ButtonUtils.isFastDoubleClick(1));
        assertTrue(ButtonUtils.isFastDoubleClick(1));
        assertFalse(ButtonUtils.isFastDoubleClick(2));
    }

    private void fillCodeForm(Activity activity, String phone, String pwd, String pwd2) {
        type(activity, R.id.et_forget_pwd_phone, phone);
        // Sending the code first makes the server issue one, which lastCode reads back. If none
        // was issued the form gets "000000", which the server refuses.
        click(activity, R.id.tv_forget_pwd_send_code);
        String code = server.accountRoutes.lastCode(phone);
        type(activity, R.id.et_forget_pwd_code, code == null ? "000000" : code);
        type(activity, R.id.et_forget_pwd_pwd, pwd);
        type(activity, R.id.et_forget_pwd_pwd_again, pwd2);
    }

    @Test
    public void registerCreatesAnAccountThatLogsIn() throws Exception {
        // The "register" type extra tells the shared code form which account change the server
        // makes.
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(App.getAppContext(), RegisterActivity.class).putExtra("type", "register")).setup();
        RegisterActivity activity = controller.get();
        fillCodeForm(activity, "0821", "pw1", "pw1");
        // The send button being disabled shows the server accepted the send and the countdown
        // began.
        assertFalse(activity.findViewById(R.id.tv_forget_pwd_send_code).isEnabled());
        click(activity, R.id.btn_forget_pwd);
        // Registering ends on the login screen. The new account then logs in and reaches the
        // policy screen, as on first use.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PolicyActivity.class.getName(), nextScreen(login("0821", "pw1")).getComponent().getClassName());

        // A taken phone gets no code.
        activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(App.getAppContext(), RegisterActivity.class).putExtra("type", "register")).setup().get();
        type(activity, R.id.et_forget_pwd_phone, "0821");
        // Sending a code for a phone that is already registered fails with the server's message as
        // a toast.
        click(activity, R.id.tv_forget_pwd_send_code);
        assertEquals("This phone number is already registered", lastToast());
    }

    @Test
    public void forgotPasswordResetsWithTheCode() throws Exception {
        server.register("0831", "old");
        // Built without a type extra, so the presenter sends an empty type for this reset.
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // Mismatched passwords are caught locally before any request is made.
        fillCodeForm(activity, "0831", "new", "other");
        click(activity, R.id.btn_forget_pwd);
        assertEquals(activity.getString(R.string.pwd_toast_differ), lastToast());

        type(activity, R.id.et_forget_pwd_pwd_again, "new");
        // A wrong code passes the local checks and is refused by the server with its message.
        type(activity, R.id.et_forget_pwd_code, "not-it");
        click(activity, R.id.btn_forget_pwd);
        assertEquals("Wrong SMS code", lastToast());

        // The code the server last issued for this phone completes the reset.
        type(activity, R.id.et_forget_pwd_code, server.accountRoutes.lastCode("0831"));
        click(activity, R.id.btn_forget_pwd);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the reset the old password is refused.
        login("0831", "old");
        assertEquals("Wrong phone number or password", lastToast());
    }

    @Test
    public void settingsChangePhoneThenLogout() throws Exception {
        loggedIn("0841", "pw");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.stv_set_up_change_phone).performClick();
        Intent next = shadowOf(setUp).getNextStartedActivity();
        assertEquals(ChangePhoneActivity.class.getName(), next.getComponent().getClassName());

        // The intent SetUpActivity started is reused, so its extras reach the change-phone screen,
        // whose title then reads change phone.
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, next).setup().get();
        assertEquals(setUp.getString(R.string.change_phone), ((TextView) change.findViewById(R.id.title)).getText().toString());
        // The code goes to the new phone; after the change, the account logs in under that phone.
        fillCodeForm(change, "0842", "pw", "pw");
        click(change, R.id.btn_forget_pwd);
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PolicyActivity.class.getName(), nextScreen(login("0842", "pw")).getComponent().getClassName());

        // Logout clears the stored session, opens login and finishes the settings screen.
        click(setUp, R.id.stv_set_up_login_out);
        assertEquals("", SPutils.get(setUp, "sessionid", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setUp.isFinishing());
    }
}
