/*
 * Collects a new bank card (bank chosen from a server list, number typed twice, and a camera photo
 * of the card) and submits it in two stages. Bank options are fetched in initViews and fill a
 * picker; the photo comes through TakePhoto after a camera-permission check, is shown with Glide
 * and kept as Base64 in pic. Submitting first uploads the photo via PicPresenter; submitPicSuccess
 * stores the returned URL and only then calls BankCardUpdatePresenter.submit, which reads the form
 * back through the View getters. The submit button is disabled during this chain and re-enabled by
 * every failure callback.
 */
package com.ps.godana.activity.my;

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
import android.widget.TextView;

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
import com.ps.godana.contract.authentication.PicContract;
import com.ps.godana.contract.my.BankCardUpdateContract;
import com.ps.godana.presenter.authentication.PicPresenter;
import com.ps.godana.presenter.my.BankCardUpdatePresenter;
import com.ps.godana.util.Bitmap2Base64;
import com.ps.godana.util.ButtonUtils;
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
 * The annotation makes the permissions processor generate
 * BankCardUpdateActivityPermissionsDispatcher, which calls capturePhoto once CAMERA is granted.
 */
@RuntimePermissions
public class BankCardUpdateActivity extends BasePhotoActivity implements PicContract.View, BankCardUpdateContract.View {


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_bank_card_name)
    TextView tvBankCardName;
    @BindView(R.id.et_bank_card_num1)
    EditText etBankCardNum1;
    @BindView(R.id.et_bank_card_num2)
    EditText etBankCardNum2;
    @BindView(R.id.btn_bank_card)
    TextView btnBankCard;
    @BindView(R.id.iv_bank_pic)
    RoundAngleImageView ivBank;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;
    private BankCardUpdatePresenter mPresenter;
    /**
     * Handles the photo upload; its result arrives in submitPicSuccess and chains into mPresenter.
     */
    private PicPresenter picPresenter;
    /**
     * Empty until the upload succeeds; getBankPic hands it to the card submission.
     */
    private String picUrl;//照片URL
    private TakePhoto takePhoto;

    public static void createActivity(Context context, int code) {
        Intent intent = new Intent(context, BankCardUpdateActivity.class);
        intent.putExtra("type",code);
        context.startActivity(intent);
    }

    /**
     * Replaced wholesale by getBankOptionSuccess; picker index i maps to bankOptionList.get(i) and
     * bankNameOption.get(i).
     */
    List<Option> bankOptionList = new ArrayList<Option>();
    private List<String> bankNameOption = new ArrayList<>();

    @Override
    protected final void initViews() {
        title.setText(getString(R.string.a_bank_card));
        takePhoto = getTakePhoto();
        // Uses mPresenter, so initPresenter has to have run before initViews.
        mPresenter.getBankOption();
    }

    @Override
    protected final void initListener() {

    }

    @Override
    protected final void initPresenter() {
        mPresenter = new BankCardUpdatePresenter(this, this);
        picPresenter = new PicPresenter(this, this);
    }

    @Override
    public int getLayout() {

        return R.layout.activity_bank_card_update;
    }

    @Override
    public void submitError(String msg) {
        // Re-enables the button disabled in commitBankCard so the user can retry.
        setBtnClick();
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
    public int getBankId() {
        return bankId;
    }

    @Override
    public String getBankPic() {
        return picUrl;
    }

    @Override
    public void updatePicSuccess(String isSuccess) {
    }

    @Override
    public void getBankOptionSuccess(List<Option> optionVos) {
        // Names are appended in list order, which keeps the two lists index-aligned for the
        // picker.
        bankOptionList = optionVos;
        for (Option option : bankOptionList) {
            bankNameOption.add(option.getOptionName());
        }
    }

    @Override
    public void submitPicSuccess(String url) {
        picUrl = url;
        // Card submission waits for the photo URL; submitting earlier would send a null picture.
        mPresenter.submit();
    }

    @Override
    public void submitSuccess(int isSuccess) {
        // Only 1 counts as success; any other value shows the failure toast and allows a retry.
        if (isSuccess == 1) {
            finish();
            T.showShort(getString(R.string.submit_success));
        } else {
            T.showShort(getString(R.string.submit_fail));
            setBtnClick();
        }
        hiddenProgressDialog();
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
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the bitmap decoded in takeSuccess; the null check covers leaving without ever
        // taking a photo.
        if (bmp !=null && !bmp.isRecycled()){
            bmp.recycle();
            bmp = null;
        }
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    final void capturePhoto() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);//设置纠正拍照的照片旋转问题
        takePhoto.setTakePhotoOptions(builder.create());//设置takePhoto参数
        //使用Luban压缩，最大200KB
        config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxSize(200 * 1024).create());
        //不保留原图
        config.enableReserveRaw(false);
        // The false argument turns off the compression progress dialog while keeping Luban
        // compression at the 200 KB limit set above.
        takePhoto.onEnableCompress(config, false);
        //保存路径
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder under external storage on first use, because the camera needs an
        // existing parent directory to write into.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        //获得Uri对象
        Uri imageUri = Uri.fromFile(file);
        takePhoto.onPickFromCapture(imageUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        BankCardUpdateActivityPermissionsDispatcher.handleCameraPermissionResult(this, requestCode, grantResults);
    }

    private CompressConfig config;
    String pic;

    @Override
    public byte getCode() {
        // Marks the upload as a bank-card photo for PicPresenter.
        return UserPhotoReturnType.BANK_PIC.getCode();
    }

    @Override
    public String getPic() {
        // The Base64 image text from takeSuccess; null until a photo is taken, which
        // commitBankCard rejects.
        return pic;
    }

    String path;
    /**
     * Picker-selected option id; stays 0 until a bank is chosen.
     */
    int bankId;

    Bitmap bmp;

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first result image is used, and its compressed path, not the raw file.
        path = result.getImages().get(0).getCompressPath();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Marshals onto the UI thread because it touches views; path is read from the
                // field, so a later capture can replace it before this runs.
                if (!TextUtils.isEmpty(path)) {
                    try {
                        if (!TextUtils.isEmpty(path)) {
                            if (ivBank == null) {
                                // Re-looks up the view if the binding was cleared.
                                ivBank = findViewById(R.id.iv_bank_pic);
                            }
                            if (ivBank != null) {
                                ivBank.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                tvBank.setVisibility(View.GONE);
                                bmp = BitmapFactory.decodeFile(path);
                                RequestOptions options = new RequestOptions()
                                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                                Glide.with(BankCardUpdateActivity.this).load(path).apply(options).into(ivBank);
                                // The full-size decoded bitmap becomes the upload payload; the
                                // Glide preview is separate.
                                pic = Bitmap2Base64.bitmapToBase64(bmp);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public String getImageType() {
        // 只取图片的Type
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Reads only the header, so no pixels are allocated; outMimeType is e.g. "image/jpeg", or
        // null if the file can't be decoded.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        return opts.outMimeType;
    }

    private void setBtnClick() {
        if (btnBankCard != null) {
            btnBankCard.setClickable(true);
        }
    }

    private void commitBankCard() {
        // Drops a second tap that lands too soon after the first, keeping the upload from starting
        // twice.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_bank_card)) {
            return;
        }
        // Checks run in order and only the first failure is reported: bank, number, confirmation,
        // match, length, photo.
        if (TextUtils.isEmpty(tvBankCardName.getText().toString().trim())) {
            T.showShort(getString(R.string.bank_card_toast_info_1));
        } else if (TextUtils.isEmpty(etBankCardNum1.getText().toString().trim())) {
            T.showShort(getString(R.string.bank_card_toast_info_2));
        } else if (TextUtils.isEmpty(etBankCardNum2.getText().toString().trim())) {
            T.showShort(getString(R.string.bank_card_toast_info_3));
        } else if (!getBankNo().equals(getBankNoConfirm())) {
            T.showShort(getString(R.string.bank_card_toast_info_4));
        } else if (getBankNo().length() < 4) {
            T.showShort(getString(R.string.bank_card_toast_info_5));
        } else if (StringUtils.isEmpty(pic)) {
            T.showShort(getString(R.string.bank_card_pic));
        } else {
            try {
                // Disabled until submitSuccess, submitError, noData or getError re-enables it.
                btnBankCard.setClickable(false);
                showMyProgressDialog(getString(R.string.loading));
                // Starts stage one; a synchronous exception undoes the dialog and the button state
                // below.
                picPresenter.submitPic();
            } catch (Exception e) {
                e.printStackTrace();
                hiddenProgressDialog();
                if (btnBankCard != null) {
                    btnBankCard.setClickable(true);
                }
            }
        }
    }


    @OnClick({R.id.left_icon, R.id.tv_bank_card_name, R.id.btn_bank_card, R.id.iv_bank_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_bank_card_name:
                try {
                    // Taps before the options arrive do nothing.
                    if (bankOptionList.size() > 0) {
                        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                bankId = bankOptionList.get(options1).getOptionId();
                                String bankName = bankNameOption.get(options1);
                                tvBankCardName.setText(bankName);

                            }
                        }).build();
                        pvCustomOptions.setPicker(bankNameOption);
                        pvCustomOptions.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_bank_card:
                commitBankCard();
                break;
            case R.id.iv_bank_pic:
                // The dispatcher either captures at once or asks for CAMERA and resumes in
                // onRequestPermissionsResult.
                BankCardUpdateActivityPermissionsDispatcher.requestCapturePhoto(this);
                break;
        }
    }

}
