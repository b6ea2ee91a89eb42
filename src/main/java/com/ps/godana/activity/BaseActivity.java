package com.ps.godana.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ps.godana.util.ActivityCollector;
import com.survive.rupiahkilat.R;

/**
 * Base of every screen: sets the layout, binds the views, then calls the hooks in this order:
 * presenter, intent extras and data, views and title, listeners, then loading.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    public abstract int getLayout();

    public abstract boolean isUseButterKnife();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the collector holds every live screen.
        ActivityCollector.getInstance().add(this);
        if (isTranslucent() && isTransparentStatusBar() && isImmersiveEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (!(isStatusBarVisible() && isStatusBarShown() && isStatusBarEnabled() && isShowStatusBar())) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The layout must be set before binding and before findViewById.
        setContentView(getLayout());
        if (isUseButterKnife()) {
            // Only screens that bind get an unbinder; onDestroy checks it for null.
            unbinder = ButterKnife.bind(this);
        }
        View titleBar = findViewById(R.id.status_bar);
        // Layouts without a status_bar view skip this.
        if (titleBar != null && !(isTitleVisible() && isTitleBarVisible())) {
            titleBar.setVisibility(View.GONE);
        }
        // Subclasses may rely on this order, e.g. initView can use what initData set.
        initPresenter();
        readIntentExtras();
        initData();
        initCityName();
        initView();
        initViews();
        initTitle();
        initListener();
        initEvents();
        loadData();
    }

    protected void initPresenter() {
    }

    protected void readIntentExtras() {
    }

    protected void initData() {
    }

    protected void initCityName() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initTitle() {
    }

    protected void initListener() {
    }

    protected void initEvents() {
    }

    protected void loadData() {
    }

    /** Draws the screen under a translucent status bar; any of the three names turns it off. */
    protected boolean isTranslucent() {
        return true;
    }

    protected boolean isTransparentStatusBar() {
        return true;
    }

    protected boolean isImmersiveEnabled() {
        return true;
    }

    /** Shows the system status bar; any of the four names hides it (full screen). */
    protected boolean isStatusBarVisible() {
        return true;
    }

    protected boolean isStatusBarShown() {
        return true;
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected boolean isShowStatusBar() {
        return true;
    }

    /** Shows the layout's title bar (R.id.status_bar); either name hides it. */
    protected boolean isTitleVisible() {
        return true;
    }

    protected boolean isTitleBarVisible() {
        return true;
    }

    protected boolean isUseEventBus() {
        return false;
    }

    public void showMyProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancellable, so only hiddenProgressDialog closes it.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        // Showing on a finishing activity is skipped; the message is still updated.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hiddenProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the dialog does not outlive its window.
        hiddenProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityCollector.getInstance().remove(this);
        super.onDestroy();
    }
}
