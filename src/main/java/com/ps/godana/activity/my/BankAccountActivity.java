/*
 * Shows the user's saved bank account, or an empty-state layout when there is none. The presenter
 * is created in initPresenter and asked for accounts on every onResume, then calls back into
 * getBankAccountSuccess or noData. Each of those toggles between the account card and the no-bank
 * ViewStub. The right icon opens BankCardUpdateActivity, so returning from it triggers a fresh
 * load through onResume.
 */
package com.ps.godana.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ps.godana.activity.BaseActivity;
import com.ps.godana.bean.Apii.Header;
import com.ps.godana.bean.BankAccountBean;
import com.ps.godana.contract.my.BankAccountContract;
import com.ps.godana.presenter.my.BankAccountPresenter;
import com.survive.rupiahkilat.R;

import java.util.List;

public class BankAccountActivity extends BaseActivity implements BankAccountContract.View {


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ll_bank)
    RelativeLayout llBank;
    @BindView(R.id.tv_bank_user_name)
    TextView tvBankUserName;
    @BindView(R.id.vs_no_bank)
    ViewStub vsNoBank;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    /**
     * Set in initPresenter and detached in onDestroy; onResume dereferences it, so it must exist
     * before the first resume.
     */
    private BankAccountPresenter mPresenter;

    public static void createActivity(Context context) {
        Intent intent = new Intent(context, BankAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected final boolean isTitleBarVisible(){
        return false;
    }

    @Override
    protected final void initViews() {
        title.setText(getString(R.string.my_bank_account));
    }

    @Override
    protected final void initListener() {

    }

    @Override
    protected final void initPresenter() {
        mPresenter = new BankAccountPresenter(this, this);
    }

    @Override
    public int getLayout() {

        return R.layout.activity_bank_account;
    }

    @Override
    public void submitError(String msg) {

    }

    @Override
    public void getBankAccountSuccess(List<BankAccountBean> data, Header header) {
        try {
            // Only the first list entry is shown; later accounts are ignored.
            if (data.size() > 0) {
                rightIcon.setImageResource(R.drawable.bank_update);
                llBank.setVisibility(View.VISIBLE);
                // Hiding the stub before it is ever shown keeps it uninflated, while the else
                // branch makes it visible, which inflates it.
                vsNoBank.setVisibility(View.GONE);
                String account = data.get(0).getBankAccount();
                StringBuffer bankAccount = new StringBuffer();
                // Masks everything but the last four characters, e.g. account "1234567890" becomes
                // "**** **** **** 7890"; an account shorter than four characters makes substring
                // throw, which the catch below absorbs.
                bankAccount.append("**** **** **** ").append(account.substring(account.length() - 4, account.length()));
                tvBankNum.setText(bankAccount);
                tvBankName.setText(data.get(0).getBankName());
                tvBankUserName.setText(data.get(0).getUserName());
            } else {
                llBank.setVisibility(View.GONE);
                vsNoBank.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Also absorbs a null list or null account; views already switched above stay
            // switched.
            e.printStackTrace();
        }

    }

    @Override
    public void noData() {

        llBank.setVisibility(View.GONE);
        vsNoBank.setVisibility(View.VISIBLE);
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    protected void onResume() {

        super.onResume();
        try {
            // Runs on every resume, not only the first, so the card refreshes after an update
            // screen closes.
            mPresenter.getBankAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }


    @Override
    public boolean isUseButterKnife() {
        return true;
    }


    @OnClick({R.id.left_icon, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_icon:
                // Passes 0 as the "type" extra of the update screen.
                BankCardUpdateActivity.createActivity(this, 0);
                break;
        }
    }
}
