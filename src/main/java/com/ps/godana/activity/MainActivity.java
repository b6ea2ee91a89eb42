/*
 * Hosts three bottom tabs (borrow, authentication, my) in one activity: a radio group picks the
 * tab and MainPresenter shows the matching fragment through the fragment manager this view
 * exposes. initData uses mPresenter, so initPresenter must run before it. initData starts the push
 * services, reads the requested page and shows the borrow fragment first. The back key needs a
 * second press within two seconds before ActivityCollector's finish is called. onResume checks the
 * borrow tab when a stored flag asks for it.
 */
package com.ps.godana.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.igexin.sdk.PushManager;
import com.ps.godana.contract.MainContract;
import com.ps.godana.presenter.MainPresenter;
import com.ps.godana.service.DemoIntentService;
import com.ps.godana.service.DemoPushService;
import com.ps.godana.util.ActivityCollector;
import com.ps.godana.util.SPutils;
import com.survive.rupiahkilat.R;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,MainContract.View {

    @BindView(R.id.rb_borrow)
    RadioButton rbBorrow;
    @BindView(R.id.rb_authentication)
    RadioButton rbAuthentication;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.mainFragmentLayout)
    FrameLayout mainFragmentLayout;

    private MainPresenter mPresenter;
    private int pagePos;
    private long lastTime;

    /**
     * @param activity context used to start the activity
     * @param pagePos  index of the page to show
     */
    public static void createActivity(Context activity, int pagePos) {
        // CLEAR_TASK together with NEW_TASK empties the existing task so this activity becomes its
        // root, and NEW_TASK also lets a non-activity context start it.
        Intent intent = new Intent(activity, MainActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("pagePos", pagePos);
        activity.startActivity(intent);
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new MainPresenter(this, this);
    }

    @Override
    protected final void initData() {
        // A failure in push setup is only logged, so the screen still opens.
        try {
            PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
            PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Defaults to 0 when the caller supplied no pagePos extra.
        pagePos = getIntent().getIntExtra("pagePos", 0);
        mPresenter.showCurrentFragment("FRAGMENT_BORROW");
        rgMain.setOnCheckedChangeListener(this);

    }

    @Override
    protected final void initListener() {

    }

    @Override
    protected final boolean isTitleVisible() {
        return false;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    /**
     * The presenter's error, empty-data and progress callbacks are left empty, so these events
     * change nothing on this screen.
     */
    @Override
    public void submitError(String text) {

    }

    @Override
    public void noData() {

    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void showMyProgressDialog(String msg) {

    }

    @Override
    public void hiddenProgressDialog() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public FragmentManager getMySupportManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each tab maps to a position (0, 1, 2) and to the fragment key the presenter understands;
        // any other ID leaves pagePos and the shown fragment as they were.
        switch (checkedId) {
            case R.id.rb_borrow:
                pagePos = 0;
                mPresenter.showCurrentFragment("FRAGMENT_BORROW");
                break;
            case R.id.rb_authentication:
                pagePos = 1;
                mPresenter.showCurrentFragment("FRAGMENT_AUTH");
                break;
            case R.id.rb_my:
                pagePos = 2;
                mPresenter.showCurrentFragment("FRAGMENT_MY");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initPresenter assigned the presenter.
        if (mPresenter != null) mPresenter.onDetach();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: with lastTime 0, a press at 10000 ms shows the toast and sets lastTime to
            // 10000; a press at 11500 (1500 ms later, not over 2000) finishes via
            // ActivityCollector; a press at 12500 instead would show the toast again.
            if ((System.currentTimeMillis() - lastTime) > 2000) {
                Toast.makeText(this, R.string.enter_exit, Toast.LENGTH_SHORT).show();
                lastTime = System.currentTimeMillis();
            } else {
                ActivityCollector.getInstance().finish();
            }
        }
        // Returning true for every key consumes it, so the system's default handling never runs
        // for back or any other key.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored borrow value of 1 is used once: it is deleted, then the borrow tab is checked,
        // which fires onCheckedChanged and shows the borrow fragment if that tab was not already
        // checked.
        int id = (int) SPutils.get(this, "borrow", 0);
        if (id == 1) {
            SPutils.delete(this, "borrow");
            // rbBorrow is null once the view binding has been unbound.
            if (rbBorrow != null) rbBorrow.setChecked(true);
        }
    }

}
