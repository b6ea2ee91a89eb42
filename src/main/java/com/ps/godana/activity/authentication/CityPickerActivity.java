/*
 * Shows a city list with an alphabetical index and a header that offers a located city and a fixed
 * grid of cities. The chosen city goes back to the caller as the "city" extra with RESULT_OK.
 * loadData prepares the layout and asks the presenter for map data and for the city list; the
 * presenter answers through the view callbacks, which post their UI work with runOnUiThread. The
 * adapters and click listeners are built only after getCitySuccess delivers the list. Tapping the
 * located-city text asks the presenter to turn that name into a CityBean, which it reads back
 * through getMapCity.
 */
package com.ps.godana.activity.authentication;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ps.godana.activity.BaseActivity;
import com.ps.godana.adapter.CYBChangeCityGridViewAdapter;
import com.ps.godana.adapter.ContactAdapter;
import com.ps.godana.bean.CityBean;
import com.ps.godana.bean.MapBean;
import com.ps.godana.contract.authentication.CityPickerContract;
import com.ps.godana.presenter.authentication.CityPickerPresenter;
import com.ps.godana.util.T;
import com.ps.godana.view.QGridView;
import com.survive.rupiahkilat.R;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 城市选择
 *
 */
public class CityPickerActivity extends BaseActivity implements CityPickerContract.View {
    CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;
    Intent intent;
    ArrayList<String> list;
    /**
     * Fixed entries for the header grid; each string becomes one grid cell when the header row is
     * bound.
     */
    String[] city = {
            "YAJIADA"
    };
    /**
     * Placeholder text for the located-city view; getMapSuccess compares against it to tell
     * whether a city was ever shown.
     */
    String cityDw;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.tv_city_dw)
    TextView tvCityDw;
    private String cityName;

    private IndexableLayout indexableLayout;
    private ContactAdapter mAdapter;
    private BannerHeaderAdapter mBannerHeaderAdapter;
    /**
     * Starts empty and is replaced by the presenter's list; the index list and the header grid's
     * clicks both read from it.
     */
    private List<CityBean> cityBeanList = new ArrayList<>();
    private CityPickerPresenter mPresenter;

    @Override
    protected final void initCityName() {
        // Must run before any map callback, because getMapSuccess calls equals on this value.
        cityDw = getString(R.string.city_dw);
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new CityPickerPresenter(this, this);
    }

    @Override
    protected final void loadData() {
        // initview must come before the presenter calls, since their callbacks use intent and
        // indexableLayout.
        initview();
        // The located-city text stays unclickable until getMapSuccess finds a city, so no empty or
        // placeholder name reaches getCityByMap.
        tvCityDw.setClickable(false);
        title.setText(getString(R.string.city_pick));
        mPresenter.getMap();
        mPresenter.getCity();
    }

    @Override
    protected final boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public void getCityByMapSuccess(CityBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null bean means the located name did not resolve; a toast is shown and the
                // activity stays open for a manual choice.
                if (bean != null) {
                    intent.putExtra("city", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    T.showShort(getString(R.string.map_fail1));
                }
            }
        });

    }

    @Override
    public void getCitySuccess(final List<CityBean> cityList) {
        // Assigned on the calling thread before the UI work is posted; initAdapter then hands this
        // same list to the adapter.
        this.cityBeanList=cityList;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // initAdapter must run before onlisten, which installs its listener on the
                // mAdapter created there.
                initAdapter();
                onlisten();
            }
        });

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_city_picker;
    }

    @Override
    public String getMapCity() {
        // Returns whatever the located-city view currently shows, trimmed; after a successful
        // lookup that is the short name set in getMapSuccess.
        cityName = tvCityDw.getText().toString().trim();
        return cityName;
    }

    @Override
    public void getMapFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Disabling the view before showing the failure text keeps that message from being
                // sent to the presenter as a city name.
                tvCityDw.setClickable(false);
                tvCityDw.setText(getString(R.string.map_fail));
            }
        });

    }

    @Override
    public void getMapFailByNoGps() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvCityDw.setClickable(false);
                tvCityDw.setText(getString(R.string.map_fail));
            }
        });
    }

    @Override
    public void getMapSuccess(final MapBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean found = false;
                // Scans only the first geocoding result and takes the first component typed
                // administrative_area_level_2 as the city; no result counts as no match.
                for (int i = 0; !bean.getResults().isEmpty() && i < bean.getResults().get(0).getAddress_components().size(); i++) {
                    if (bean.getResults().get(0).getAddress_components().get(i).getTypes().contains("administrative_area_level_2")) {
                        tvCityDw.setText(bean.getResults().get(0).getAddress_components().get(i).getShort_name());
                        tvCityDw.setClickable(true);
                        found = true;
                        break;
                    }
                }
                // Without a match, the failure text replaces only the placeholder: if an earlier
                // result already showed a city name, that name and its clickability stay.
                if (!found) {
                    if (cityDw.equals(tvCityDw.getText().toString().trim())) {
                        tvCityDw.setClickable(false);
                        tvCityDw.setText(getString(R.string.map_fail));
                    }
                }
            }
        });
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    public void noData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaching the presenter lets it drop its reference to this view once the activity is
            // gone.
            mPresenter.onDetach();
        }
    }

    @OnClick({R.id.left_icon, R.id.tv_city_dw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_city_dw:

                // The presenter reads the name through getMapCity and replies through
                // getCityByMapSuccess.
                mPresenter.getCityByMap();
                break;
        }
    }

    @Override
    public void submitError(String error) {

    }

    /**
     * Header row shown above the index list under the "↑" index; its single empty data entry
     * yields one content row holding the title text and the city grid.
     */
    private class BannerHeaderAdapter extends IndexableHeaderAdapter {
        /**
         * View type that separates the header's content rows from the list's own rows.
         */
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String indexTitle, List datas) {
            super(index, indexTitle, datas);
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(CityPickerActivity.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            VH gvholder = (VH) holder;
            // Both list and the grid adapter are shared fields, rebuilt from the city array each
            // time the header row is bound.
            list = new ArrayList<>();
            for (int i = 0; i < city.length; i++) {
                list.add(city[i]);
            }
            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(CityPickerActivity.this, list);
            gvholder.gridView.setAdapter(cybChangeCityGridViewAdapter);
            gvholder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked cell's position is used as an index into cityBeanList, and that
                    // CityBean becomes the result.
                    intent.putExtra("city",cityBeanList.get(position));
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
            gvholder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This path returns the title's text as a String extra, while the other paths
                    // return a CityBean under the same key, so the caller must accept both types.
                    intent.putExtra("city",  gvholder.titleView.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });

        }

        class VH extends RecyclerView.ViewHolder {
            GridView gridView;
            TextView titleView;

            public VH(View itemView) {
                super(itemView);
                // The grid is cast to QGridView on lookup but stored as a plain GridView.
                gridView = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
                titleView = (TextView) itemView.findViewById(R.id.item_header_city_dw);
            }
        }
    }

    public void initview() {
        // The launching intent is reused as the result intent, so any extras the caller put on it
        // are returned along with "city".
        intent = getIntent();
        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

    }

    public void initAdapter() {
        mAdapter = new ContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        //再此描述的 OverlayView 样式
        indexableLayout.setOverlayStyle_Center();
        // The adapter is attached before its data is set, so the list is filled from cityBeanList
        // as it stands at this call.
        mAdapter.setDatas(cityBeanList);
        ArrayList<String> list = new ArrayList<>();
        // One placeholder entry is enough to make the header adapter bind exactly one row.
        list.add("");
        mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, list);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }

    public void onlisten() {
        // 点击事件
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityBean entity) {

                // The entity passed to the listener is used directly; the original and current
                // positions are not needed to find it.
                intent.putExtra("city", entity);

                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }
}
