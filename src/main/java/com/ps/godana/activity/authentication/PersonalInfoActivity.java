/*
 * Collects personal details on one form and hands them to PersonalInformationPresenter. On load,
 * it sets the title, builds a year-month-day picker and asks the presenter for option lists. Those
 * lists come back through getOptionSuccess and fill parallel Option and name lists that
 * openOptions turns into pickers. Each pick stores an id in one of five int fields. The residence
 * city goes through a location-permission check, CityPickerActivity and onActivityResult into
 * cityBean. On submit, the labels are validated and the button is disabled before the presenter is
 * called; the contract getters expose the stored values, and the result callbacks either re-enable
 * the button or move on to EmergencyContactActivity.
 */
package com.ps.godana.activity.authentication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.getui.gs.sdk.GsManager;
import com.ps.godana.activity.BaseActivity;
import com.ps.godana.bean.CityBean;
import com.ps.godana.bean.option.Option;
import com.ps.godana.contract.authentication.PersonalInformationContract;
import com.ps.godana.presenter.authentication.PersonalInformationPresenter;
import com.ps.godana.util.ButtonUtils;
import com.ps.godana.util.SPutils;
import com.ps.godana.util.T;
import com.survive.rupiahkilat.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Tells PermissionsDispatcher to use PersonalInfoActivityPermissionsDispatcher, which holds the
 * permission-checked way into openCityPicker.
 */
@RuntimePermissions
public class PersonalInfoActivity extends BaseActivity implements PersonalInformationContract.View {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_pesesonal_info_sex)
    TextView tvPesesonalInfoSex;
    @BindView(R.id.tv_pesesonal_infoeducational)
    TextView tvPesesonalInfoeducational;
    @BindView(R.id.tv_pesesonal_marital)
    TextView tvPesesonalMarital;
    @BindView(R.id.tv_pesesonal_birth)
    TextView tvPesesonalBirth;
    @BindView(R.id.tv_pesesonal_residence)
    TextView tvPesesonalResidence;
    @BindView(R.id.et_pesesonal_whatsapp)
    EditText etPesesonalWhatsapp;
    @BindView(R.id.et_pesesonal_address)
    EditText etPesesonalAddress;
    @BindView(R.id.tv_pesesonal_residence_time)
    TextView tvPesesonalResidenceTime;
    @BindView(R.id.btn_pesesonal_submit)
    TextView btnPesesonalSubmit;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;

    @BindView(R.id.tv_pesesonal_birth_day)
    TextView tvPesesonalBirthDay;
    /**
     * Created in initPresenter; loadData calls it straight away, so it has to exist before
     * loadData runs.
     */
    private PersonalInformationPresenter mPresenter;
    /**
     * Built once in initTimePicker and reused for every tap on the birthday field.
     */
    private TimePickerView pvTime;

    /**
     * Both coordinates are kept as strings, start as "0" and are handed out as-is by
     * getLiveLongitude and getLiveLatitude.
     */
    private String liveLongitude = "0";       //经度
    private String liveLatitude = "0";        //纬度
    /**
     * Empty until getOptionSuccess replaces them with the presenter's lists, which keeps
     * openOptions from showing a picker before data has arrived.
     */
    private List<Option> sexOpts = new ArrayList<>();
    private List<Option> degreeOpts = new ArrayList<>();
    private List<Option> marriageOpts = new ArrayList<>();
    private List<Option> bearOpts = new ArrayList<>();
    private List<Option> liveOpts = new ArrayList<>();
    /**
     * Display names in the same order as the matching Option list, so one picker index selects the
     * same entry in both.
     */
    private List<String> sexNameOpt = new ArrayList<>();
    private List<String> degreeNameOpt = new ArrayList<>();
    private List<String> marriageNameOpt = new ArrayList<>();
    private List<String> bearNameOpt = new ArrayList<>();
    private List<String> liveNameOpt = new ArrayList<>();
    private CityBean cityBean = new CityBean();
    /**
     * Ids of the chosen options, 0 until the user picks one; submit validation checks the label
     * text rather than these values.
     */
    int sexOptId;
    int degreeOptId;
    int marriageOptId;
    int bearOptId;
    int liveOptId;

    public static void createActivity(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(intent);
    }


    /**
     * 将日期格式化为 yyyy-MM-dd
     */
    final String getTime(Date date) {
        // Month and day are zero-padded, so the ninth day of the third month is written as the
        // year followed by -03-09.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // The chosen date exists only as the birthday label's text, which getBirthDay later reads
        // back.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvPesesonalBirthDay.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年、月、日
                .build();

        // The picker opens on today moved back thirty years; Calendar.add keeps day and month,
        // clamping 29 February to 28 February when the target year is not a leap year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, -30);
        pvTime.setDate(calendar);
    }


    /**
     * Shows a one-column picker of nameOpts. On selection, type picks the id field to fill (0 sex,
     * 1 degree, 2 marriage, 3 bear, 4 live time) and the option's name goes into textView.
     * options1 indexes both opts and nameOpts, which holds because getOptionSuccess fills them in
     * the same order.
     */
    private void openOptions(List<Option> opts, final int type, List<String> nameOpts, final TextView textView) {
        // With an empty list, the tap does nothing, as happens before the option lists arrive.
        if (opts.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置

                    switch (type) {
                        case 0:
                            textView.setText(opts.get(options1).getOptionName());
                            sexOptId = opts.get(options1).getId();
                            break;
                        case 1:
                            degreeOptId = opts.get(options1).getId();
                            textView.setText(opts.get(options1).getOptionName());
                            break;
                        case 2:
                            marriageOptId = opts.get(options1).getId();
                            textView.setText(opts.get(options1).getOptionName());
                            break;
                        case 3:
                            bearOptId = opts.get(options1).getId();
                            textView.setText(opts.get(options1).getOptionName());
                            break;
                        case 4:
                            liveOptId = opts.get(options1).getId();
                            textView.setText(opts.get(options1).getOptionName());
                            break;
                        default:
                            break;
                    }
                }
            })
                    .build();
            // A new picker is built on each call, with the name list as its only column.
            pvOptions.setPicker(nameOpts);
            pvOptions.show();
        }
    }

    @Override
    protected final void initEvents() {

    }


    @Override
    protected final boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }


    @Override
    protected final void initPresenter() {
        mPresenter = new PersonalInformationPresenter(this, this);
    }

    /**
     * Builds the time picker before any tap can show it, then asks for the option lists, which
     * come back through getOptionSuccess.
     */
    @Override
    protected final void loadData() {
        title.setText(getString(R.string.a_personal_info));
        initTimePicker();
        mPresenter.getOption();

    }

    /**
     * Reached through the dispatcher once both location permissions are held. Both the GPS and the
     * network provider must be on; if either is off, a toast and the system location settings
     * appear and the user must tap the field again. Otherwise, CityPickerActivity starts with
     * request code 1, which onActivityResult matches.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    final void openCityPicker() {

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps || !network) {
            T.showShort(getString(R.string.no_gps));
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        } else {
            startActivityForResult(new Intent(PersonalInfoActivity.this, CityPickerActivity.class), 1);
        }
    }


    @Override
    public int getBear() {
        return bearOptId;
    }

    @Override
    public String getBirthDay() {
        return tvPesesonalBirthDay.getText().toString();
    }

    @Override
    public int getDegree() {
        return degreeOptId;
    }

    /**
     * Only turns the submit button back on so the user can retry; the null check covers a callback
     * after unbind has cleared the field.
     */
    @Override
    public void getError(Throwable error) {
        if (btnPesesonalSubmit != null) {
            btnPesesonalSubmit.setClickable(true);
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_personal_info;
    }

    /**
     * Leading and trailing spaces are removed from the value handed out.
     */
    @Override
    public String getLiveAddress() {
        return etPesesonalAddress.getText().toString().trim();
    }

    /**
     * City, province and region ids all come from the last CityBean the city picker returned, or
     * from the default CityBean before any pick.
     */
    @Override
    public int getLiveCityId() {
        return cityBean.getId();
    }

    @Override
    public String getLiveLatitude() {
        return liveLatitude;
    }

    @Override
    public String getLiveLongitude() {
        return liveLongitude;
    }

    @Override
    public int getLiveProvinceId() {
        return cityBean.getPid();
    }

    @Override
    public int getLiveRegionId() {
        return cityBean.getRegion();
    }

    @Override
    public int getLiveTime() {
        return liveOptId;
    }

    @Override
    public int getMarriage() {
        return marriageOptId;
    }

    /**
     * Keeps the five lists by reference and appends each option's name, in list order, to the
     * matching name list; openOptions relies on that order to map a picked index back to an
     * Option.
     */
    @Override
    public void getOptionSuccess(List<Option> sex, List<Option> degree, List<Option> marriage, List<Option> bear, List<Option> live) {
        sexOpts = sex;
        degreeOpts = degree;
        marriageOpts = marriage;
        bearOpts = bear;
        liveOpts = live;
        for (Option s : sex) {
            sexNameOpt.add(s.getOptionName());
        }
        for (Option s : degree) {
            degreeNameOpt.add(s.getOptionName());
        }
        for (Option s : marriage) {
            marriageNameOpt.add(s.getOptionName());
        }
        for (Option s : bear) {
            bearNameOpt.add(s.getOptionName());
        }
        for (Option s : live) {
            liveNameOpt.add(s.getOptionName());
        }

    }

    @Override
    public int getSex() {
        return sexOptId;
    }

    @Override
    public String getWhatsAPP() {
        return etPesesonalWhatsapp.getText().toString().trim();
    }


    /**
     * Turns submit back on, as the other failure callbacks do.
     */
    @Override
    public void noData() {

        if (btnPesesonalSubmit != null) {
            btnPesesonalSubmit.setClickable(true);
        }
    }

    /**
     * Only a RESULT_OK answer to request code 1 is handled: the "city" extra replaces cityBean and
     * its name fills the residence label. A cancelled pick keeps the previous city.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        cityBean = (CityBean) data.getSerializableExtra("city");
                        tvPesesonalResidence.setText(cityBean.getName());
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    /**
     * Forwards the result so the dispatcher can open the city picker once its location request is
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PersonalInfoActivityPermissionsDispatcher.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * One handler for all nine clickable views: each case opens a picker, closes the screen or
     * validates and submits.
     */
    @OnClick({R.id.tv_pesesonal_birth_day, R.id.left_icon, R.id.tv_pesesonal_info_sex, R.id.tv_pesesonal_infoeducational, R.id.tv_pesesonal_marital, R.id.tv_pesesonal_birth, R.id.tv_pesesonal_residence, R.id.tv_pesesonal_residence_time, R.id.btn_pesesonal_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pesesonal_birth_day:
                pvTime.show(view);
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_pesesonal_submit:
                try {
                    // Records an event through GsManager on every submit tap, before the
                    // double-tap and field checks; an exception there is printed and does not stop
                    // submission.
                    GsManager.getInstance().onEvent("301");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A repeat tap in quick succession stops here, after the event above has already
                // been sent.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_pesesonal_submit)) {
                    return;
                }

                // Fields are checked in screen order; the first empty one shows its own toast and
                // ends the tap.
                if (TextUtils.isEmpty(tvPesesonalBirthDay.getText())) {
                    T.showShort(getString(R.string.p_info_toast_birthday));
                    return;
                }

                if (TextUtils.isEmpty(tvPesesonalInfoSex.getText())) {
                    T.showShort(getString(R.string.p_info_toast_sex));
                    return;
                }
                if (TextUtils.isEmpty(tvPesesonalInfoeducational.getText())) {
                    T.showShort(getString(R.string.p_info_toast_educational));
                    return;
                }
                if (TextUtils.isEmpty(tvPesesonalMarital.getText())) {
                    T.showShort(getString(R.string.p_info_toast_marital));
                    return;
                }
                if (TextUtils.isEmpty(tvPesesonalBirth.getText())) {
                    T.showShort(getString(R.string.p_info_toast_birth));
                    return;
                }
                if (TextUtils.isEmpty(tvPesesonalResidence.getText())) {
                    T.showShort(getString(R.string.p_info_toast_residence));
                    return;
                }
                if (TextUtils.isEmpty(etPesesonalAddress.getText())) {
                    T.showShort(getString(R.string.p_info_toast_address));
                    return;
                }

                if (TextUtils.isEmpty(tvPesesonalResidenceTime.getText())) {
                    T.showShort(getString(R.string.p_info_toast_residence_time));
                    return;
                }
                // Disabled before the request so a second tap cannot send a duplicate;
                // submitError, getError, noData and a failed submitSuccess each turn it back on.
                btnPesesonalSubmit.setClickable(false);
                showMyProgressDialog(getString(R.string.loading));
                mPresenter.submit();
                break;

            case R.id.tv_pesesonal_info_sex:
                openOptions(sexOpts, 0, sexNameOpt, tvPesesonalInfoSex);
                break;
            case R.id.tv_pesesonal_infoeducational:
                openOptions(degreeOpts, 1, degreeNameOpt, tvPesesonalInfoeducational);
                break;
            case R.id.tv_pesesonal_marital:
                openOptions(marriageOpts, 2, marriageNameOpt, tvPesesonalMarital);

                break;
            case R.id.tv_pesesonal_birth:
                openOptions(bearOpts, 3, bearNameOpt, tvPesesonalBirth);
                break;
            case R.id.tv_pesesonal_residence:
                // Goes through the dispatcher's permission check instead of calling openCityPicker
                // directly.
                PersonalInfoActivityPermissionsDispatcher.openCityPickerWithPermissionCheck(this);
                break;
            case R.id.tv_pesesonal_residence_time:
                openOptions(liveOpts, 4, liveNameOpt, tvPesesonalResidenceTime);
                break;
            default:
                break;
        }

    }

    @Override
    public void submitError(String msg) {
        if (btnPesesonalSubmit != null) {
            btnPesesonalSubmit.setClickable(true);
        }
    }

    /**
     * Hides the progress dialog in both branches. A result of exactly 1 closes this screen, opens
     * the emergency-contact step and stores 3 under "status" via SPutils; any other value
     * re-enables submit and shows a failure toast.
     */
    @Override
    public void submitSuccess(int result) {
        hiddenProgressDialog();
        if (result == 1) {
            T.showShort(getString(R.string.submit_success));
            finish();
            EmergencyContactActivity.createActivity(PersonalInfoActivity.this);
            SPutils.put(PersonalInfoActivity.this, "status", 3);
        } else {
            if (btnPesesonalSubmit != null) {
                btnPesesonalSubmit.setClickable(true);
            }
            T.showShort(getString(R.string.submit_fail));
        }

    }
}
