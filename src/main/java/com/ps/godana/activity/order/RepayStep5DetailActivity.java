/*
 * Shows a static detail screen for one repayment channel: it supplies its layout id, sets a fixed
 * title and closes when the left icon is tapped, with no listeners or data of its own.
 */
package com.ps.godana.activity.order;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ps.godana.activity.BaseActivity;
import com.survive.rupiahkilat.R;

public class RepayStep5DetailActivity extends BaseActivity {


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;

    @Override
    public int getLayout() {
        return R.layout.activity_repay_step5_detail;
    }

    @Override
    protected final void initListener() {

    }

    @Override
    protected final void initData() {

    }

    @Override
    protected final void initTitle() {
        // title is assigned only by the generated binding, so this must run after binding or it
        // throws NullPointerException.
        title.setText("OTC-Alfamart");
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected final boolean isStatusBarVisible() {
        return false;
    }

    @OnClick(R.id.left_icon)
    public void onViewClicked() {
        finish();
    }
}
