/*
 * Settings screen with rows for changing the password and the phone number, plus a logout button.
 * The two SuperTextView rows report taps through onClickListener, which initView registers, while
 * the back icon and logout go through Butter Knife's onViewClicked. Logout clears stored
 * preferences, starts the login screen and then calls ActivityCollector with the login activity's
 * name.
 */
package com.ps.godana.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.ps.godana.activity.BaseActivity;
import com.ps.godana.activity.login.LoginActivity;
import com.ps.godana.util.ActivityCollector;
import com.ps.godana.util.SPutils;
import com.survive.rupiahkilat.R;

/**
 * 设置 设置页面
 */


public class SetUpActivity extends BaseActivity implements SuperTextView.OnSuperTextViewClickListener {

    @BindView(R.id.stv_set_up_change_pwd)
    SuperTextView stvSetUpChangePwd;
    @BindView(R.id.stv_set_up_change_phone)
    SuperTextView stvSetUpChangePhone;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.stv_set_up_login_out)
    TextView stvSetUpLoginOut;

    public static void createActivity(Context context) {
        Intent intent = new Intent(context, SetUpActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected final void initPresenter() {
    }

    @Override
    protected final void initView() {
        title.setText(getString(R.string.my_set_up));
        setListener();

    }

    @Override
    protected final boolean isTranslucent() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_set_up;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }


    @Override
    protected final void initListener() {

    }
    /**
     * Uses this activity as the listener, so both rows end up in onClickListener, which tells them
     * apart by id.
     */
    private void setListener() {
        stvSetUpChangePwd.setOnSuperTextViewClickListener(this);
        stvSetUpChangePhone.setOnSuperTextViewClickListener(this);
    }

    @OnClick({R.id.left_icon, R.id.stv_set_up_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.stv_set_up_login_out:
                // Stored values are cleared before the login screen starts, so that screen opens
                // without the values saved earlier.
                SPutils.clear(this);
                LoginActivity.createActivity(this);
                ActivityCollector.getInstance().finish("LoginActivity", true);
                break;
        }
    }

    @Override
    public void onClickListener(SuperTextView superTextView) {
        // Any other id falls through and does nothing.
        switch (superTextView.getId()) {
            case R.id.stv_set_up_change_pwd:
                ChangePwdActivity.createActivity(this);
                break;
            case R.id.stv_set_up_change_phone:
                ChangePhoneActivity.createActivity(this);
                break;

        }
    }
}
