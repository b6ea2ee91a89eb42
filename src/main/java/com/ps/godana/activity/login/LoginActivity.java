/*
 * Login screen. After checking that the phone and password are non-empty, it sends the login
 * request to the presenter only once READ_PHONE_STATE is held; LoginActivityPermissionsDispatcher
 * handles that check. The presenter reads the inputs through getPhone and getPsw and reports
 * success to loginSuccess, which hands the result to SaveLoginTask on a background thread.
 * initView also starts the push SDK. The register and forgot-password links open their screens,
 * and onDestroy detaches the presenter.
 */
package com.ps.godana.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.getui.gs.sdk.GsManager;
import com.igexin.sdk.PushManager;
import com.ps.godana.activity.BaseActivity;
import com.ps.godana.bean.Apii.Header;
import com.ps.godana.bean.LoginBean;
import com.ps.godana.contract.login.LoginContract;
import com.ps.godana.presenter.login.LoginPresenter;
import com.ps.godana.service.DemoIntentService;
import com.ps.godana.service.DemoPushService;
import com.ps.godana.util.ButtonUtils;
import com.ps.godana.util.T;
import com.survive.rupiahkilat.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LoginActivity extends BaseActivity implements LoginContract.View {

    private LoginPresenter mPresenter;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_login_user_name)
    EditText etLoginUserName;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_login_forget_pwd)
    TextView tvLoginForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;


    public static void createActivity(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected final void initPresenter() {
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    /**
     * The push SDK setup is inside try/catch, so a failure there only prints a stack trace and the
     * rest of the screen is still set up.
     */
    @Override
    protected final void initView() {
        //初始化 GTSDK
        try {
            PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
            PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        leftIcon.setVisibility(View.GONE);
        title.setText(getString(R.string.login));
        etLoginPwd.setTypeface(Typeface.DEFAULT);
        // 设置密码为不可见
        etLoginPwd.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected final void initListener() {

    }

    @Override
    protected final boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public void loginSuccess(LoginBean loginBean, Header header) {

        // The login result is handled on a new thread; it must not touch views directly, and the
        // Runnable in OpenAfterLoginTask does the UI work.
        new Thread(new SaveLoginTask(this, loginBean)).start();

    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void submitError(String msg) {

    }

    @Override
    public void noData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    /**
     * Both getters trim, so whitespace-only input counts as empty in goLogin's checks.
     */
    @Override
    public String getPhone() {

        return etLoginUserName.getText().toString().trim();
    }

    @Override
    public String getPsw() {
        return etLoginPwd.getText().toString().trim();
    }

    @OnClick({R.id.tv_login_register, R.id.tv_login_forget_pwd, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                goLogin();
                break;
            case R.id.tv_login_register:
                RegisterActivity.createActivity(this);
                break;
            case R.id.tv_login_forget_pwd:
                // The analytics event goes out before the reset screen opens. Any exception from
                // it is printed and ignored, so navigation still happens.
                try {
                    GsManager.getInstance().onEvent("601");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ForgetPwdActivity.createActivity(this);
                break;
        }
    }

    /**
     * The checks run in order. A repeated tap on the login button inside the fast-click window is
     * dropped. Then an empty phone, and after that an empty password, each shows a toast and
     * stops. Only with both filled does it reach the permission check, which calls
     * loginAfterPermission at once if the permission is held, or after the user grants it.
     */
    private void goLogin() {
        if (ButtonUtils.isFastDoubleClick(R.id.btn_login)) {
            return;
        }
        if (TextUtils.isEmpty(getPhone())) {
            T.showShort(getResources().getString(R.string.login_toast_name));
            return;
        }
        if (TextUtils.isEmpty(getPsw())) {
            T.showShort(getResources().getString(R.string.login_toast_pwd));
            return;
        }
        LoginActivityPermissionsDispatcher.loginWithPermissionCheck(this);

    }

    /**
     * Reached only through the dispatcher, with READ_PHONE_STATE already held. It is
     * package-private so the dispatcher in this package can call it.
     */
    @NeedsPermission({Manifest.permission.READ_PHONE_STATE})
    final void loginAfterPermission() {
        mPresenter.login();
    }

    /**
     * Forwarding the result to the dispatcher is what lets a granted request go on to login;
     * without it, the flow would stop after the system dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LoginActivityPermissionsDispatcher.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Records a "login" event carrying the given user id through the app-events logger.
     */
    final void logLoginEvent(int user_id) {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        Bundle params = new Bundle();
        params.putInt("user_id", user_id);
        logger.logEvent("login", params);
    }
}
