/*
 * Shows a list of six repayment-step rows and opens a separate detail screen for whichever row is
 * tapped; the left icon closes the screen. initView sets the header text and registers the
 * activity as the click listener of every row. onClickListener then maps the tapped row's view id
 * to its detail activity. The screen loads no data and has no presenter, so initData and
 * initPresenter stay empty.
 */
package com.ps.godana.activity.order;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.ps.godana.activity.BaseActivity;
import com.survive.rupiahkilat.R;

public class RepayStepActivity extends BaseActivity implements SuperTextView.OnSuperTextViewClickListener {

    /**
     * These six rows come from the layout, and each reacts to taps only after setListener has
     * given it this activity as listener.
     */
    @BindView(R.id.stv_repay_step_1)
    SuperTextView stvRepayStep1;
    @BindView(R.id.stv_repay_step_2)
    SuperTextView stvRepayStep2;
    @BindView(R.id.stv_repay_step_3)
    SuperTextView stvRepayStep3;
    @BindView(R.id.stv_repay_step_4)
    SuperTextView stvRepayStep4;
    @BindView(R.id.stv_repay_step_5)
    SuperTextView stvRepayStep5;
    @BindView(R.id.stv_repay_step_6)
    SuperTextView stvRepayStep6;

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;

    @Override
    protected final boolean isUseEventBus() {
        return false;
    }

    @Override
    protected final void initData() {

    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_repay_step;
    }

    @Override
    protected final void initPresenter() {

    }

    @Override
    protected final void initView() {
        title.setText("penujukan cara pembayara");
        setListener();
    }

    /**
     * The left icon closes the screen without setting any result.
     */
    @OnClick(R.id.left_icon)
    public void onViewClicked() {
        finish();
    }

    /**
     * All six rows share one listener, so the single switch in onClickListener tells them apart by
     * view id. A row added to the layout needs a line here and a case there.
     */
    private void setListener() {
        stvRepayStep1.setOnSuperTextViewClickListener(this);
        stvRepayStep2.setOnSuperTextViewClickListener(this);
        stvRepayStep3.setOnSuperTextViewClickListener(this);
        stvRepayStep4.setOnSuperTextViewClickListener(this);
        stvRepayStep5.setOnSuperTextViewClickListener(this);
        stvRepayStep6.setOnSuperTextViewClickListener(this);

    }

    @Override
    public void onClickListener(SuperTextView superTextView) {
        // Each tap is dispatched by view id: a tap on stv_repay_step_3, for example, starts
        // RepayStep3DetailActivity, and this screen stays beneath it on the back stack. Any id not
        // listed falls to default and does nothing.
        switch (superTextView.getId()) {
            case R.id.stv_repay_step_1:
                startActivity(new Intent(this, RepayStep1DetailActivity.class));
                break;
            case R.id.stv_repay_step_2:
                startActivity(new Intent(this, RepayStep2DetailActivity.class));
                break;
            case R.id.stv_repay_step_3:
                startActivity(new Intent(this, RepayStep3DetailActivity.class));
                break;
            case R.id.stv_repay_step_4:
                startActivity(new Intent(this, RepayStep4DetailActivity.class));
                break;
            case R.id.stv_repay_step_5:
                startActivity(new Intent(this, RepayStep5DetailActivity.class));
                break;
            case R.id.stv_repay_step_6:
                startActivity(new Intent(this, RepayStep6DetailActivity.class));
                break;
            default:
                break;
        }
    }

}
