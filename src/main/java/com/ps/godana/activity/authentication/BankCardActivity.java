package com.ps.godana.activity.authentication;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenbedex.android.shell.FMAgent;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.ps.godana.activity.BasePhotoActivity;
import com.ps.godana.bean.option.Option;
import com.ps.godana.contract.authentication.BankCardContract;
import com.ps.godana.contract.authentication.PicContract;
import com.ps.godana.presenter.authentication.BankCardPresenter;
import com.ps.godana.presenter.authentication.PicPresenter;
import com.ps.godana.util.Bitmap2Base64;
import com.ps.godana.util.ButtonUtils;
import com.ps.godana.util.SPutils;
import com.ps.godana.util.StringUtils;
import com.ps.godana.util.T;
import com.ps.godana.util.UserPhotoReturnType;
import com.ps.godana.view.RoundAngleImageView;
import com.survive.rupiahkilat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The last verification step: the bank picked from the server's list, the number typed twice and a
 * photo of the card; the photo is uploaded first, then the card with its URL and the device
 * fingerprint (gotoFb, behind its permissions when the screen opens). Type 1 only uploads the card
 * photo again, as "returnSteps" asks.
 */
@RuntimePermissions
public class BankCardActivity extends BasePhotoActivity implements BankCardContract.View, PicContract.View {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_bank_card_name)
    TextView tvBankCardName;
    @BindView(R.id.et_bank_card_num1)
    EditText etBankCardNum1;
    @BindView(R.id.et_bank_card_num2)
    EditText etBankCardNum2;
    @BindView(R.id.btn_bank_card)
    TextView btnBankCard;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.iv_bank_pic)
    RoundAngleImageView ivBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @BindView(R.id.btn_bank_card_update)
    TextView btnBankCardUpdate;

    private BankCardPresenter mPresenter;
    private PicPresenter picPresenter;
    private TakePhoto takePhoto;
    private List<Option> bankOptionList = new ArrayList<>();
    private List<String> bankNameOption = new ArrayList<>();
    private int bankId;
    private String pic;
    private String path;
    private String picUrl;
    private String blackBox = "";
    private Bitmap bmp;
    private int type;

    /**
     * type 0 binds the card, 1 only uploads its photo again.
     */
    public static void createActivity(Context context, int type) {
        Intent intent = new Intent(context, BankCardActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bank_card;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected final void initPresenters() {
        mPresenter = new BankCardPresenter(this, this);
        picPresenter = new PicPresenter(this, this);
    }

    @Override
    protected final void initData() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected final void initViews() {
        title.setText(getString(R.string.a_bank_card));
        takePhoto = getTakePhoto();
        if (type == 1) {
            llBankCard.setVisibility(View.GONE);
            btnBankCardUpdate.setVisibility(View.VISIBLE);
        } else {
            mPresenter.getBankOption();
        }
        BankCardActivityPermissionsDispatcher.requestGotoFbPermission(this);
    }

    /** Collects the device fingerprint sent with the card. */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    final void gotoFb() {
        blackBox = fingerprint();
    }

    /** The device fingerprint from the zenbedex SDK. */
    private String fingerprint() {
        return FMAgent.getFingerprint(this);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    final void takePic() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxSize(200 * 1024).create());
        config.enableReserveRaw(false);
        takePhoto.onEnableCompress(config, false);
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        takePhoto.onPickFromCapture(Uri.fromFile(file));
    }

    /** Shows the compressed photo and keeps it, Base64, for the upload. */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        path = result.getImages().get(0).getCompressPath();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bmp = BitmapFactory.decodeFile(path);
                if (bmp != null && ivBank != null) {
                    ivBank.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    tvBank.setVisibility(View.GONE);
                    Glide.with(BankCardActivity.this).load(path)
                            .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(ivBank);
                    pic = Bitmap2Base64.bitmapToBase64(bmp);
                }
            }
        });
    }

    @OnClick({R.id.left_icon, R.id.tv_bank_card_name, R.id.btn_bank_card, R.id.iv_bank_pic, R.id.btn_bank_card_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_bank_card_name:
                if (bankOptionList.size() > 0) {
                    OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            bankId = bankOptionList.get(options1).getOptionId();
                            tvBankCardName.setText(bankNameOption.get(options1));
                        }
                    }).build();
                    picker.setPicker(bankNameOption);
                    picker.show();
                }
                break;
            case R.id.btn_bank_card:
                commitBankCard();
                break;
            case R.id.iv_bank_pic:
                BankCardActivityPermissionsDispatcher.requestTakePicPermission(this);
                break;
            case R.id.btn_bank_card_update:
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_bank_card_update)) {
                    if (StringUtils.isEmpty(pic)) {
                        T.showShort(getString(R.string.bank_card_pic));
                    } else {
                        btnBankCardUpdate.setClickable(false);
                        showMyProgressDialog(getString(R.string.loading));
                        picPresenter.submitUpdatePic();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks in this order, the first failure shows its toast: bank, number, number again, both
     * equal, at least 4 digits, photo. Then uploads the photo; submitPicSuccess sends the card.
     */
    private void commitBankCard() {
        if (ButtonUtils.isFastDoubleClick(R.id.btn_bank_card)) {
            return;
        }
        if (TextUtils.isEmpty(tvBankCardName.getText().toString().trim())) {
            T.showShort(getString(R.string.bank_card_toast_info_1));
        } else if (TextUtils.isEmpty(getBankNo())) {
            T.showShort(getString(R.string.bank_card_toast_info_2));
        } else if (TextUtils.isEmpty(getBankNoConfirm())) {
            T.showShort(getString(R.string.bank_card_toast_info_3));
        } else if (!getBankNo().equals(getBankNoConfirm())) {
            T.showShort(getString(R.string.bank_card_toast_info_4));
        } else if (getBankNo().length() < 4) {
            T.showShort(getString(R.string.bank_card_toast_info_5));
        } else if (StringUtils.isEmpty(pic)) {
            T.showShort(getString(R.string.bank_card_pic));
        } else {
            btnBankCard.setClickable(false);
            showMyProgressDialog(getString(R.string.loading));
            picPresenter.submitPic();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BankCardActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void getBankOptionSuccess(List<Option> optionVos) {
        bankOptionList = optionVos;
        for (Option option : optionVos) {
            bankNameOption.add(option.getOptionName());
        }
    }

    @Override
    public void submitPicSuccess(String url) {
        picUrl = url;
        mPresenter.submit();
    }

    /** The card photo is in: its step leaves "returnSteps". */
    @Override
    public void updatePicSuccess(String url) {
        hiddenProgressDialog();
        SPutils.put(this, "returnSteps", SPutils.get(this, "returnSteps", "0").toString()
                .replace("," + UserPhotoReturnType.BANK_PIC.getStep(), ""));
        T.showShort(getString(R.string.submit_success));
        finish();
    }

    /** 1: every step is done; the main screen goes back to the borrow tab. */
    @Override
    public void submitSuccess(int result) {
        hiddenProgressDialog();
        if (result == 1) {
            T.showShort(getString(R.string.submit_success));
            SPutils.put(this, "status", 5);
            SPutils.put(this, "borrow", 1);
            finish();
        } else {
            T.showShort(getString(R.string.submit_fail));
            setBtnClick();
        }
    }

    @Override
    public int getBankId() {
        return bankId;
    }

    @Override
    public String getBankNo() {
        return etBankCardNum1.getText().toString().trim();
    }

    @Override
    public String getBankNoConfirm() {
        return etBankCardNum2.getText().toString().trim();
    }

    @Override
    public String getBankPic() {
        return picUrl;
    }

    @Override
    public String getBlackBox() {
        return blackBox;
    }

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public byte getCode() {
        return UserPhotoReturnType.BANK_PIC.getCode();
    }

    @Override
    public String getImageType() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    private void setBtnClick() {
        if (btnBankCard != null) {
            btnBankCard.setClickable(true);
        }
        if (btnBankCardUpdate != null) {
            btnBankCardUpdate.setClickable(true);
        }
    }

    @Override
    public void submitError(String msg) {
        setBtnClick();
    }

    @Override
    public void noData() {
        hiddenProgressDialog();
        setBtnClick();
    }

    @Override
    public void getError(Throwable throwable) {
        hiddenProgressDialog();
        setBtnClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        if (picPresenter != null) {
            picPresenter.onDetach();
        }
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
            bmp = null;
        }
    }
}
