package com.ps.godana.activity.borrow;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zenbedex.android.shell.FMAgent;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ps.godana.activity.BaseActivity;
import com.ps.godana.activity.H5Activity;
import com.ps.godana.bean.BorrowOrderBean;
import com.ps.godana.contract.borrow.BorrowOrderContract;
import com.ps.godana.presenter.borrow.BorrowOrderPresenter;
import com.ps.godana.util.ArithUtils;
import com.ps.godana.util.SPutils;
import com.ps.godana.util.T;
import com.ps.godana.view.MySuperText;
import com.survive.rupiahkilat.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The loan order: the server's preview of the chosen amount and cycle (fees, the amount that reaches
 * the account, the bank card), the loan agreement, and the order button.
 */
public class BorrowOrderActivity extends BaseActivity implements BorrowOrderContract.View {

    /** The loan agreement page (also linked from the order details). */
    private static final String AGREEMENT_URL = "http://lender.example/contract.html";

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_borrow_order_amount)
    TextView tvBorrowOrderAmount;
    @BindView(R.id.tv_borrow_order_cycle)
    TextView tvBorrowOrderCycle;
    @BindView(R.id.tv_borrow_order_day_rate)
    TextView tvBorrowOrderDayRate;
    @BindView(R.id.tv_borrow_order_service_rate)
    TextView tvBorrowOrderServiceRate;
    @BindView(R.id.tv_borrow_order_account_amount)
    TextView tvBorrowOrderAccountAmount;
    @BindView(R.id.stv_borrow_order_loan_amount)
    MySuperText stvBorrowOrderLoanAmount;
    @BindView(R.id.stv_borrow_order_cycle)
    MySuperText stvBorrowOrderCycle;
    @BindView(R.id.stv_borrow_order_account_amount)
    MySuperText stvBorrowOrderAccountAmount;
    @BindView(R.id.stv_borrow_order_bank)
    MySuperText stvBorrowOrderBank;
    @BindView(R.id.stv_borrow_order_service_rate)
    MySuperText stvBorrowOrderServiceRate;
    @BindView(R.id.stv_borrow_order_charge)
    MySuperText stvBorrowOrderCharge;
    @BindView(R.id.stv_borrow_order_day_rate)
    MySuperText stvBorrowOrderDayRate;
    @BindView(R.id.stv_borrow_order_fee)
    MySuperText stvBorrowOrderFee;
    @BindView(R.id.cb_borrow_agreement)
    CheckBox cbBorrowAgreement;
    @BindView(R.id.ll_borrow_order_acount)
    LinearLayout llBorrowOrderAcount;
    @BindView(R.id.ll_borrow_order_cycle)
    LinearLayout llBorrowOrderCycle;
    @BindView(R.id.tv_borrow_order_loan_agreement)
    TextView tvBorrowOrderLoanAgreement;
    @BindView(R.id.btn_borrow_order)
    TextView btnBorrowOrder;
    @BindView(R.id.stv_borrow_order_overdueServiceFee)
    MySuperText stvBorrowOrderOverdueServiceFee;
    @BindView(R.id.title)
    TextView title;

    private BorrowOrderPresenter mPresenter;
    private int amount;
    private int cycle;
    private BorrowOrderBean bean;

    public static void createActivity(Context context, int amount, int cycle) {
        Intent intent = new Intent(context, BorrowOrderActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("cycle", cycle);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_borrow_order;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new BorrowOrderPresenter(this, this);
    }

    @Override
    protected final void readIntentExtras() {
        amount = getIntent().getIntExtra("amount", 0);
        cycle = getIntent().getIntExtra("cycle", 0);
    }

    @Override
    protected final void initTitle() {
        title.setText(getString(R.string.borrow_order_title));
    }

    @Override
    protected final void loadData() {
        BorrowOrderActivityPermissionsDispatcher.getOrderInfoWithPermissionCheck(this);
    }

    void getOrderInfo() {
        mPresenter.getOrderInfo();
    }

    void submitOrder() {
        mPresenter.submitOrder();
    }

    /** The order's permissions were denied for good: offers the app's settings page. */
    void onSubmitOrderNeverAskAgain() {
        new MaterialDialog.Builder(this).title(R.string.qx_apply).content(R.string.qx_order).cancelable(false)
                .positiveText(R.string.qx_yes).negativeText(R.string.qx_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)));
                    }
                }).show();
    }

    void onSubmitOrderDenied() {
        T.showShort(getString(R.string.qx_order_denied));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BorrowOrderActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public int getCycle() {
        return cycle;
    }

    @Override
    public void getOrderInfoSuccess(BorrowOrderBean data) {
        bean = data;
        String rp = getString(R.string.borrow_money);
        String days = data.getPeriod() + " " + getString(R.string.borrow_day);
        DecimalFormat percent = new DecimalFormat("0.##%");
        tvBorrowOrderAmount.setText(rp + ArithUtils.formatTosepara(data.getAmount()));
        tvBorrowOrderCycle.setText(days);
        tvBorrowOrderDayRate.setText(percent.format(data.getDayRate()));
        tvBorrowOrderServiceRate.setText(percent.format(data.getServiceRate()));
        tvBorrowOrderAccountAmount.setText(rp + ArithUtils.formatTosepara(data.getAccountAmount()));
        stvBorrowOrderLoanAmount.setRightString(rp + ArithUtils.formatTosepara(data.getAmount()));
        stvBorrowOrderCycle.setRightString(days);
        stvBorrowOrderAccountAmount.setRightString(rp + ArithUtils.formatTosepara(data.getAccountAmount()));
        stvBorrowOrderBank.setRightString(data.getBankName() + "(" + data.getBankNo() + ")");
        stvBorrowOrderServiceRate.setRightString(percent.format(data.getServiceRate()));
        stvBorrowOrderCharge.setRightString(rp + ArithUtils.formatTosepara(data.getServiceFee()));
        stvBorrowOrderDayRate.setRightString(percent.format(data.getDayRate()));
        stvBorrowOrderFee.setRightString(rp + ArithUtils.formatTosepara(data.getInterest()));
        stvBorrowOrderOverdueServiceFee.setRightString(rp + ArithUtils.formatTosepara(data.getOverdueFee())
                + getString(R.string.borrow_order_per_day));
    }

    /** Back on the main screen the borrow tab shows the new status. */
    @Override
    public void submitOrderSuccess(String orderNo) {
        T.showShort(getString(R.string.submit_success));
        SPutils.put(this, "borrow", 1);
        finish();
    }

    @Override
    public Map<String, String> getDeviceData() {
        Map<String, String> device = new HashMap<>();
        List<Map<String, String>> contacts = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        while (cursor != null && cursor.moveToNext()) {
            Map<String, String> contact = new HashMap<>();
            contact.put("name", cursor.getString(0));
            contact.put("phone", cursor.getString(1));
            contacts.add(contact);
        }
        if (cursor != null) {
            cursor.close();
        }
        device.put("contacts", new Gson().toJson(contacts));
        Location location = ((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        device.put("latitude", location == null ? "" : String.valueOf(location.getLatitude()));
        device.put("longitude", location == null ? "" : String.valueOf(location.getLongitude()));
        try {
            device.put("deviceId", String.valueOf(((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId()));
        } catch (SecurityException e) {
            // Android 10 and later keep the device id from ordinary apps.
            device.put("deviceId", "");
        }
        device.put("blackBox", fingerprint());
        return device;
    }

    /** The device fingerprint of the zenbedex SDK. */
    private String fingerprint() {
        return FMAgent.getFingerprint(this);
    }

    @OnClick({R.id.left_icon, R.id.ll_borrow_order_acount, R.id.ll_borrow_order_cycle, R.id.tv_borrow_order_loan_agreement, R.id.btn_borrow_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.ll_borrow_order_acount:
            case R.id.ll_borrow_order_cycle:
                // Amount and cycle are chosen on the borrow tab.
                SPutils.put(this, "borrow", 1);
                finish();
                break;
            case R.id.tv_borrow_order_loan_agreement:
                H5Activity.createActivity(this, AGREEMENT_URL, getString(R.string.load_agreement));
                break;
            case R.id.btn_borrow_order:
                if (!cbBorrowAgreement.isChecked()) {
                    T.showShort(getString(R.string.borrow_order_agree_toast));
                } else {
                    BorrowOrderActivityPermissionsDispatcher.submitOrderWithPermissionCheck(this);
                }
                break;
        }
    }

    /** Without a preview (e.g. refused: verification missing, a loan in progress) there is nothing to order. */
    @Override
    public void submitError(String msg) {
        if (bean == null) {
            finish();
        }
    }

    @Override
    public void noData() {
    }

    @Override
    public void getError(Throwable throwable) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }
}
