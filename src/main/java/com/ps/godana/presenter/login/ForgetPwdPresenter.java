/*
 * Drives the code form in two steps. sendCode asks the server to send a code to the phone, and on
 * code 0 it locks the send button for a 60-second countdown. check validates the form locally,
 * then sends phone, code and password in one account call. Both calls pass the screen's type
 * extra, so one presenter serves every account change. The timer is the only state kept, and
 * onDetach cancels it before dropping the view.
 */
package com.ps.godana.presenter.login;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.ps.godana.bean.Apii;
import com.ps.godana.contract.login.ForgetPwdContract;
import com.ps.godana.presenter.BasePresenter;
import com.ps.godana.util.T;
import com.survive.rupiahkilat.R;

/**
 * The SMS-code form behind forgot password, register, change password and change phone; the
 * screen's "type" extra says which account change the server makes.
 */
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> {

    /**
     * Kept only so onDetach can cancel a running countdown; it is null until a code has been sent.
     * A second successful send replaces it.
     */
    private CountDownTimer timer;

    public ForgetPwdPresenter(Context context, ForgetPwdContract.View view) {
        super(context, view);
    }

    private String type() {
        // mContext must be the hosting Activity or this cast fails. A missing extra becomes an
        // empty type, which the plain forgot-password screen sends.
        String type = ((Activity) mContext).getIntent().getStringExtra("type");
        return type == null ? "" : type;
    }

    public void sendCode() {
        // An empty phone stops here with a toast and no request.
        if (TextUtils.isEmpty(mView.getPhone())) {
            T.showShort(mContext.getString(R.string.login_toast_name));
            return;
        }
        request(api().sendCode(mView.getPhone(), type()), new Success<Integer>() {
            @Override
            public void accept(Integer data, Apii.Header header) {
                startCountDown();
            }
        });
    }

    private void startCountDown() {
        // The button's label is saved before the countdown overwrites it, so onFinish can put it
        // back.
        final CharSequence text = mView.getSendCode().getText();
        mView.getSendCode().setEnabled(false);
        // 60000 ms in 1000 ms steps; each tick shows whole seconds left, for example 42500 ms
        // shows "42s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against a tick arriving once the view has been dropped.
                if (mView != null) {
                    mView.getSendCode().setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (mView != null) {
                    mView.getSendCode().setText(text);
                    mView.getSendCode().setEnabled(true);
                }
            }
        }.start();
    }

    /**
     * Checks stop at the first failure with that field's toast, in the order phone, code,
     * password, repeat. For example, a filled phone with an empty code shows the code toast and
     * sends nothing. An empty repeat after a filled password counts as a mismatch.
     */
    public void check() {
        if (TextUtils.isEmpty(mView.getPhone())) {
            T.showShort(mContext.getString(R.string.login_toast_name));
        } else if (TextUtils.isEmpty(mView.getCode())) {
            T.showShort(mContext.getString(R.string.code_toast));
        } else if (TextUtils.isEmpty(mView.getPwd())) {
            T.showShort(mContext.getString(R.string.login_toast_pwd));
        } else if (!mView.getPwd().equals(mView.getPwd2())) {
            T.showShort(mContext.getString(R.string.pwd_toast_differ));
        } else {
            // The dialog opens only after every local check has passed, so a rejected form never
            // shows it.
            mView.showMyProgressDialog(mContext.getString(R.string.loading));
            request(api().account(mView.getPhone(), mView.getCode(), mView.getPwd(), type()), new Success<Integer>() {
                @Override
                public void accept(Integer data, Apii.Header header) {
                    T.showShort(mContext.getString(R.string.submit_success));
                    mView.checkSuccess();
                }
            });
        }
    }

    @Override
    public void onDetach() {
        // A running countdown keeps ticking after the screen closes unless it is cancelled;
        // cancelling before super.onDetach stops it first.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetach();
    }
}
