/*
 * Password reset screen: the user enters a phone number, a verification code and the new password
 * twice. The presenter reads these values through the getter methods. The send-code text calls
 * presenter.sendCode and the submit button calls presenter.check. When checkSuccess is called, the
 * login screen opens. The back icon is hidden, both password fields are masked, and onDestroy
 * detaches the presenter.
 */
package com.ps.godana.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ps.godana.activity.BaseActivity;
import com.ps.godana.contract.login.ForgetPwdContract;
import com.ps.godana.presenter.login.ForgetPwdPresenter;
import com.survive.rupiahkilat.R;

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.View {


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_forget_pwd_phone)
    EditText etForgetPwdPhone;
    @BindView(R.id.et_forget_pwd_code)
    EditText etForgetPwdCode;
    @BindView(R.id.tv_forget_pwd_send_code)
    TextView tvForgetPwdSendCode;
    @BindView(R.id.et_forget_pwd_pwd)
    EditText etForgetPwdPwd;
    @BindView(R.id.et_forget_pwd_pwd_again)
    EditText etForgetPwdPwdAgain;
    @BindView(R.id.btn_forget_pwd)
    TextView btnForgetPwd;
    private ForgetPwdPresenter mPresenter;

    public static void createActivity(Context activity) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new ForgetPwdPresenter(this, this);
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    /**
     * With the back icon hidden, this screen offers no on-screen way back. Both password fields
     * get the default typeface and a PasswordTransformationMethod, so what is typed shows as dots
     * in the normal font.
     */
    @Override
    protected final void initView() {
        leftIcon.setVisibility(View.GONE);
        title.setText(getString(R.string.login_forget_password));

        etForgetPwdPwd.setTypeface(Typeface.DEFAULT);
        // 设置密码为不可见
        etForgetPwdPwd.setTransformationMethod(new PasswordTransformationMethod());

        etForgetPwdPwdAgain.setTypeface(Typeface.DEFAULT);
        etForgetPwdPwdAgain.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected final void initListener() {

    }

    @Override
    protected final boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_forget_pwd;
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
     * Every text getter trims leading and trailing whitespace, so a field holding only spaces
     * yields an empty string.
     */
    @Override
    public String getPhone() {
        return etForgetPwdPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etForgetPwdCode.getText().toString().trim();
    }

    /**
     * Returns the send-code view itself rather than its text, which hands the presenter the live
     * view.
     */
    @Override
    public TextView getSendCode() {
        return tvForgetPwdSendCode;
    }

    @Override
    public String getPwd() {
        return etForgetPwdPwd.getText().toString().trim();
    }

    @Override
    public String getPwd2() {
        return etForgetPwdPwdAgain.getText().toString().trim();
    }

    /**
     * Opens the login screen. This activity is not finished here, so it stays on the back stack
     * below the login screen.
     */
    @Override
    public void checkSuccess() {
        LoginActivity.createActivity(this);
    }

    /**
     * Switches on the clicked view's id; the binding sends both clicks here through debouncing
     * listeners.
     */
    @OnClick({R.id.tv_forget_pwd_send_code, R.id.btn_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_pwd:
                mPresenter.check();
                break;
            case R.id.tv_forget_pwd_send_code:
                mPresenter.sendCode();
                break;
        }
    }
}
