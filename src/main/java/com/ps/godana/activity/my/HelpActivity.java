/*
 * Shows help questions on two tabs, loan and repayment, together with a support phone number and
 * working hours. initView builds the tabs, makes type 1 current and asks the presenter for
 * questions. Each tab switch stores its type in TYPE, which getType returns. Results arrive in
 * getHelpSuccess, whose type argument picks the ListView that setAdapter fills, while tab
 * selection toggles which list is visible. The phone number and hours come from SPutils with
 * fallbacks, and tapping the number row opens the dialer with it.
 */
package com.ps.godana.activity.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ps.godana.activity.BaseActivity;
import com.ps.godana.adapter.HelpAdapter;
import com.ps.godana.bean.HelpBean;
import com.ps.godana.contract.my.HelpContract;
import com.ps.godana.presenter.my.HelpPresenter;
import com.ps.godana.util.SPutils;
import com.survive.rupiahkilat.R;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity implements HelpContract.View {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_help_phone)
    TextView tvHelpPhone;
    @BindView(R.id.tv_help_work_time)
    TextView tvHelpWorkTime;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.ll_help_num)
    LinearLayout llHelpNum;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.lv_help_1)
    ListView lvHelp1;
    @BindView(R.id.lv_help_2)
    ListView lvHelp2;
    private HelpAdapter adapter1;
    private HelpAdapter adapter2;
    /**
     * The getHelp calls in initView and in the tab listener need this set, so initPresenter has to
     * run before them.
     */
    HelpPresenter mPresenter;
    private String servicephone;
    private String workTime;
    /**
     * Type of the tab currently chosen, TYPE_1 or TYPE_2; getType hands it out.
     */
    String TYPE;
    /**
     * The tab listener checks these: when the chosen tab's list is empty, it sends another getHelp
     * request.
     */
    List<HelpBean> helpBeanList1 = new ArrayList<>();
    List<HelpBean> helpBeanList2 = new ArrayList<>();
    /**
     * 1  借款
     * 2   还款
     */
    String TYPE_1 = "1";
    String TYPE_2 = "2";

    public static void createActivity(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }


    /**
     * Fills the list of the tab the questions were asked for. The adapter is made once with the
     * list passed on the first call; later calls only notify, so new items show only if that same
     * list instance was changed.
     */
    private void setAdapter(String type, List<HelpBean> list) {
        // Any type other than TYPE_1, including null, goes to the second list.
        if (TYPE_1.equals(type)) {
            if (adapter1 == null) {
                adapter1 = new HelpAdapter(list, this);
                lvHelp1.setAdapter(adapter1);
            } else {
                adapter1.notifyDataSetChanged();
            }
        } else {
            if (adapter2 == null) {
                adapter2 = new HelpAdapter(list, this);
                lvHelp2.setAdapter(adapter2);
            } else {
                adapter2.notifyDataSetChanged();
            }
        }
    }

    private void setTabLayout() {
        View customView1 = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        final ImageView ivTab1 = (ImageView) customView1.findViewById(R.id.iv_tab_item);
        final TextView tvTab1 = (TextView) customView1.findViewById(R.id.tv_tab_item);
        ivTab1.setImageResource(R.drawable.icon_jiekaun_1);
        tvTab1.setText(getString(R.string.help_jk));
        tvTab1.setTextColor(getResources().getColor(R.color.tab_text1));
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(customView1);
        // Tab 0 is added already selected, but the listener is registered only further down, so no
        // onTabSelected fires for it. For that reason initView sets TYPE and calls getHelp itself.
        // Only the first tab's text color is set here; the second keeps the layout default until a
        // selection repaints it.
        tabLayout.addTab(tab1, 0, true);

        View customView2 = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        final ImageView ivTab2 = (ImageView) customView2.findViewById(R.id.iv_tab_item);
        final TextView tvTab2 = (TextView) customView2.findViewById(R.id.tv_tab_item);
        ivTab2.setImageResource(R.drawable.icon_huankaun_0);
        tvTab2.setText(getString(R.string.help_hk));
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(customView2);
        tabLayout.addTab(tab2, 1, false);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case sets TYPE before calling getHelp, so the request is made for the tab
                // just chosen. It then swaps colors and icons on both tabs and leaves only that
                // tab's list visible.
                switch (tab.getPosition()) {
                    case 0:
                        TYPE = TYPE_1;
                        if (helpBeanList1.size() == 0) {
                            mPresenter.getHelp();
                        }
                        tvTab1.setTextColor(getResources().getColor(R.color.tab_text1));
                        ivTab1.setImageResource(R.drawable.icon_jiekaun_1);
                        tvTab2.setTextColor(getResources().getColor(R.color.tab_text2));
                        ivTab2.setImageResource(R.drawable.icon_huankaun_0);
                        lvHelp2.setVisibility(View.GONE);
                        lvHelp1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        TYPE = TYPE_2;
                        if (helpBeanList2.size() == 0) {
                            mPresenter.getHelp();
                        }
                        tvTab2.setTextColor(getResources().getColor(R.color.tab_text1));
                        ivTab2.setImageResource(R.drawable.icon_huankaun_1);
                        tvTab1.setTextColor(getResources().getColor(R.color.tab_text2));
                        ivTab1.setImageResource(R.drawable.icon_jiekaun_0);
                        lvHelp1.setVisibility(View.GONE);
                        lvHelp2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // onTabSelected repaints both tabs, so unselect and reselect have nothing to do.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    protected final void initPresenter() {
        mPresenter = new HelpPresenter(this, this);

    }

    @Override
    protected final void initView() {
        title.setText(getString(R.string.my_help));
        setTabLayout();
        TYPE = TYPE_1;
        mPresenter.getHelp();
        // The result is cast, so whatever is stored under each key must be a String.
        servicephone = (String) SPutils.get(this, "servicephone", "021-5550100");
        workTime = (String) SPutils.get(this, "workTime", "9:00-12:00 14:00-17:00");
        tvHelpPhone.setText(getString(R.string.help_work_phone) + servicephone);
        tvHelpWorkTime.setText(getString(R.string.help_work_time) + workTime);
    }

    @Override
    protected final boolean isTranslucent() {
        return false;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_help;
    }


    @Override
    protected final void initListener() {

    }

    /**
     * The progress, error and no-data callbacks do nothing, so a failed request leaves both lists
     * unchanged and shows no message.
     */
    @Override
    public void showMyProgressDialog(String msg) {

    }

    @Override
    public void submitError(String msg) {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void hiddenProgressDialog() {

    }

    @Override
    public void noData() {

    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public void getHelpSuccess(String type, List<HelpBean> helpList) {
        // The type passed back with the result, not the current TYPE, decides which list is
        // filled.
        setAdapter(type, helpList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the presenter was never created.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @OnClick({R.id.left_icon, R.id.ll_help_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.ll_help_num:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call. The number is the one loaded in initView.
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + servicephone)));
                break;
        }
    }
}
