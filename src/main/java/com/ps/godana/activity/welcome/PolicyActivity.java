/*
 * Shows the policy page in a WebView and lets the user continue to the main screen only after
 * ticking the agreement checkbox. When OK is tapped with the box ticked, it stores 1 under
 * "isfirst" in preferences and opens MainActivity with 0. With the box unticked, it shows a toast
 * and stores nothing. The left icon simply closes the screen.
 */
package com.ps.godana.activity.welcome;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ps.godana.App;
import com.ps.godana.activity.BaseActivity;
import com.ps.godana.activity.MainActivity;
import com.ps.godana.util.SPutils;
import com.ps.godana.util.T;
import com.survive.rupiahkilat.R;

public class PolicyActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.cb_policy)
    CheckBox cbPolicy;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    public static void createActivity(Context context) {
        Intent intent = new Intent(context, PolicyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected final void initData() {

    }

    @Override
    protected final void initPresenter() {

    }

    @Override
    protected final void initView() {
        final WebSettings settings = webview.getSettings();
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条一点空间
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 排版适应屏幕
        settings.setLoadWithOverviewMode(true);
        //适应屏幕,设置屏幕的缩放功能
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // The page address is fixed and no intent extras are read, which is why createActivity
        // passes none.
        webview.loadUrl("http://policy.example/protocol/protocolgg.html?mobile=1");
    }

    @Override
    protected final boolean isUseEventBus() {
        return false;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_policy;
    }

    @OnClick({R.id.left_icon, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_ok:
                // The early return leaves the preference unwritten and the screen open until the
                // box is ticked.
                if (!cbPolicy.isChecked()) {
                    T.showShort(getString(R.string.policy_agree_toast));
                    return;
                }
                // The flag is written through the application context before MainActivity is
                // opened, so it is already set when the next screen starts.
                SPutils.putIsFirst(App.getAppContext(), "isfirst", 1);
                MainActivity.createActivity(PolicyActivity.this, 0);

                break;
            default:
                break;
        }
    }

}
