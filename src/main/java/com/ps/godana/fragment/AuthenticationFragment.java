/*
 * Keeps the authentication tab in step with the stored verification state. onResume draws the rows
 * from the preferences at once, then asks the presenter for the server state when a session id is
 * stored; getStatusSuccess saves that state and draws again. A row click goes to the login screen
 * without a session. Otherwise a step row opens its screen only if isNext confirms it is the
 * current step, and the re-upload rows open without that check.
 */
package com.ps.godana.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.ps.godana.activity.authentication.AuthenticationActivity;
import com.ps.godana.activity.authentication.BankCardActivity;
import com.ps.godana.activity.authentication.EmergencyContactActivity;
import com.ps.godana.activity.authentication.PersonalInfoActivity;
import com.ps.godana.activity.login.LoginActivity;
import com.ps.godana.bean.AuthStatusBean;
import com.ps.godana.contract.authentication.AuthStatusContract;
import com.ps.godana.presenter.authentication.AuthStatusPresenter;
import com.ps.godana.util.SPutils;
import com.ps.godana.util.StringUtils;
import com.ps.godana.util.T;
import com.ps.godana.util.UserPhotoReturnType;
import com.survive.rupiahkilat.R;

/**
 * The authentication tab: the four steps in order (identity, personal info, emergency contacts,
 * bank card), each showing its state and opening its screen when it is the next one, then a row for
 * each photo the server asks for again in "returnSteps" (ID photo, bank card photo). The state
 * ("status", "returnSteps") comes from the server on every resume and is kept in the preferences,
 * where the step screens update it.
 */
public class AuthenticationFragment extends BaseFragment implements SuperTextView.OnSuperTextViewClickListener, AuthStatusContract.View {

    @BindView(R.id.stv_authentication_step1)
    SuperTextView stvAuthenticationStep1;
    @BindView(R.id.stv_authentication_step2)
    SuperTextView stvAuthenticationStep2;
    @BindView(R.id.stv_authentication_step3)
    SuperTextView stvAuthenticationStep3;
    @BindView(R.id.stv_authentication_step4)
    SuperTextView stvAuthenticationStep4;
    @BindView(R.id.stv_authentication_step5)
    SuperTextView stvAuthenticationStep5;
    @BindView(R.id.stv_authentication_step6)
    SuperTextView stvAuthenticationStep6;
    @BindView(R.id.stv_authentication_step7)
    SuperTextView stvAuthenticationStep7;
    @BindView(R.id.stv_authentication_step8)
    SuperTextView stvAuthenticationStep8;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;

    private AuthStatusPresenter mPresenter;

    @Override
    public int getLayout() {
        return R.layout.fragment_authentication;
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new AuthStatusPresenter(getActivity(), this);
    }

    @Override
    protected final void initView() {
        title.setText(getString(R.string.main_tab_auth));
        leftIcon.setVisibility(View.GONE);
        // Only the four step rows and the two re-upload rows get the click listener; BaseFragment
        // has bound them before initView runs.
        SuperTextView[] rows = {stvAuthenticationStep1, stvAuthenticationStep2, stvAuthenticationStep3,
                stvAuthenticationStep4, stvAuthenticationStep5, stvAuthenticationStep6};
        for (SuperTextView row : rows) {
            row.setOnSuperTextViewClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drawing from the stored state first makes the rows right before, or without, the
        // server's answer. The server is asked only with a non-empty session id, so a logged-out
        // user sees the stored or default state.
        show();
        if (!StringUtils.isEmpty((CharSequence) SPutils.get(getActivity(), "sessionid", ""))) {
            mPresenter.getStatus();
        }
    }

    @Override
    public void getStatusSuccess(AuthStatusBean bean) {
        // The state is saved before drawing because show and isNext read it back from the
        // preferences, not from the bean.
        SPutils.put(getActivity(), "status", bean.getStatus());
        SPutils.put(getActivity(), "returnSteps", bean.getReturnSteps());
        show();
    }

    private int status() {
        // With nothing stored the status is 1, so step 1 is the next one.
        return (int) SPutils.get(getActivity(), "status", 1);
    }

    /** Steps before the status are verified, the status's step is next, later ones wait. */
    private void show() {
        // The server's answer can arrive when the views are no longer bound; drawing then would
        // touch null views.
        if (stvAuthenticationStep1 == null) {
            return;
        }
        int status = status();
        SuperTextView[] steps = {stvAuthenticationStep1, stvAuthenticationStep2, stvAuthenticationStep3, stvAuthenticationStep4};
        for (int step = 1; step <= steps.length; step++) {
            steps[step - 1].setRightString(getString(status > step ? R.string.verify_done
                    : status == step ? R.string.verify_todo : R.string.verify_locked));
        }
        // returnSteps is read as text, and a step code counts only when a comma precedes it. The
        // default "0" holds no comma, so with nothing stored both re-upload rows stay hidden.
        String returnSteps = SPutils.get(getActivity(), "returnSteps", "0").toString();
        stvAuthenticationStep5.setVisibility(returnSteps.contains("," + UserPhotoReturnType.IDCARD_PHOTO_ID.getStep())
                ? View.VISIBLE : View.GONE);
        stvAuthenticationStep6.setVisibility(returnSteps.contains("," + UserPhotoReturnType.BANK_PIC.getStep())
                ? View.VISIBLE : View.GONE);
    }

    /** Whether the step is the next one; else says why not. */
    private boolean isNext(int step) {
        int status = status();
        // A step already passed shows the done message; a later step shows the verify_first
        // message and does not open.
        if (status != step) {
            T.showShort(getString(status > step ? R.string.verify_done : R.string.verify_first));
        }
        return status == step;
    }

    @Override
    public void onClickListener(SuperTextView superTextView) {
        // Without a session every row, the re-upload ones included, leads to the login screen.
        if (StringUtils.isEmpty((CharSequence) SPutils.get(getActivity(), "sessionid", ""))) {
            LoginActivity.createActivity(getActivity());
            return;
        }
        switch (superTextView.getId()) {
            case R.id.stv_authentication_step1:
                if (isNext(1)) {
                    AuthenticationActivity.createActivity(getActivity(), 0);
                }
                break;
            case R.id.stv_authentication_step2:
                if (isNext(2)) {
                    PersonalInfoActivity.createActivity(getActivity());
                }
                break;
            case R.id.stv_authentication_step3:
                if (isNext(3)) {
                    EmergencyContactActivity.createActivity(getActivity());
                }
                break;
            case R.id.stv_authentication_step4:
                if (isNext(4)) {
                    BankCardActivity.createActivity(getActivity(), 0);
                }
                break;
            case R.id.stv_authentication_step5:
                // The re-upload rows skip isNext, since they are visible only while returnSteps
                // lists their photo. They open the identity and bank card screens with 1 where
                // steps 1 and 4 pass 0.
                AuthenticationActivity.createActivity(getActivity(), 1);
                break;
            case R.id.stv_authentication_step6:
                BankCardActivity.createActivity(getActivity(), 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy unbinds the views in BaseFragment before the presenter is detached.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    /**
     * Progress and errors are not shown on this tab; after a failed status call the rows keep the
     * stored state.
     */
    @Override
    public void showMyProgressDialog(String msg) {
    }

    @Override
    public void hiddenProgressDialog() {
    }

    @Override
    public void submitError(String msg) {
    }

    @Override
    public void noData() {
    }

    @Override
    public void getError(Throwable throwable) {
    }
}
