/*
 * Runs the ID-verification screen: it captures an ID card photo, fills in the name and ID number
 * by OCR, takes a liveness face image, and submits them. An ID photo goes from openCamera to
 * takeSuccess, which decodes it and runs a quality check; PhotoResultRunnable then stores it and,
 * for type 0, starts OCR, which ends in submitOcrSuccess. A face capture goes through
 * LivenessActivity to onActivityResult and getFaceImg. Submitting uploads the picture with
 * picPresenter, then calls mPresenter.submit from submitPicSuccess. When type is 1, only the ID
 * photo is re-uploaded, through submitUpdatePic and updatePicSuccess.
 */
package com.ps.godana.activity.authentication;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.ConUtil;
import com.ps.godana.activity.BasePhotoActivity;
import com.ps.godana.bean.OcrBean;
import com.ps.godana.contract.authentication.AuthenticationContract;
import com.ps.godana.contract.authentication.PicContract;
import com.ps.godana.presenter.authentication.AuthenticationPresenter;
import com.ps.godana.presenter.authentication.PicPresenter;
import com.ps.godana.util.ButtonUtils;
import com.ps.godana.util.SPutils;
import com.ps.godana.util.StringUtils;
import com.ps.godana.util.T;
import com.ps.godana.util.UserPhotoReturnType;
import com.ps.godana.view.RoundAngleImageView;
import com.survive.rupiahkilat.R;

import ai.advance.pqlib.AIGpqCallback;
import ai.advance.pqlib.GuardianPictureQualitySDK;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AuthenticationActivity extends BasePhotoActivity implements AuthenticationContract.View, PicContract.View {


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_authentication)
    RoundAngleImageView ivAuthentication;
    @BindView(R.id.et_authentication_name)
    EditText etAuthenticationName;
    @BindView(R.id.et_authentication_num)
    EditText etAuthenticationNum;
    @BindView(R.id.btn_authentication)
    TextView btnAuthentication;
    @BindView(R.id.iv_face)
    RoundAngleImageView ivFace;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.btn_authentication_update)
    TextView btnAuthenticationUpdate;
    /**
     * mPresenter runs OCR and the final submit; picPresenter uploads the picture and, in update
     * mode, the replacement ID photo.
     */
    AuthenticationPresenter mPresenter;
    private PicPresenter picPresenter;

    /**
     * Base64 of the last ID photo that passed the quality check; PhotoResultRunnable sets it and
     * clears it on failure.
     */
    String pic;
    String uuid;
    /**
     * Base64 of the liveness image; it must be non-empty before the submit button proceeds.
     */
    private String picFace;
    /**
     * Set to "OCR" or "FACE" before the permission request, because openCamera may run only later,
     * after the user grants access. Any value other than "OCR" starts liveness.
     */
    private String btn;

    private byte[] image_env;
    private Bitmap bmpFace;
    /**
     * Compressed file path of the last capture; read for the Glide preview and for the MIME type
     * of the ID photo.
     */
    String path;
    /**
     * Read from the "type" extra, defaulting to 0; 1 switches the screen to the photo-update mode.
     */
    int type;
    private final static int PAGE_INTO_LIVENESS = 100;

    /**
     * Puts the mode into the "type" extra that initData reads back.
     */
    public static void createActivity(Context context, int type) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private TakePhoto takePhoto;
    private CompressConfig config;
    /**
     * Counts liveness results whose JSON parsed, failed checks included; facetimeCount() reports
     * it.
     */
    private int facetimeCount = 0;

    /**
     * Decoded capture that PhotoResultRunnable encodes into pic; onDestroy recycles it.
     */
    Bitmap bmp;

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // A new photo voids the earlier OCR, so submit stays blocked until OCR succeeds again.
        hasOcr = false;
        try {
            // If the result holds no image, get(0) throws and the catch below ends handling with
            // no feedback.
            path = result.getImages().get(0).getCompressPath();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(path)) {
                        // For type 0 this dialog stays open through OCR and closes in
                        // submitOcrSuccess, getError or noData; otherwise PhotoResultRunnable
                        // closes it.
                        showMyProgressDialog(getString(R.string.loading));
                        bmp = BitmapFactory.decodeFile(path);
                        if (bmp != null) {
                            GuardianPictureQualitySDK.qualityDetectionBitmap(bmp, new AIGpqCallback() {
                                @Override
                                public void onResult(int resultCode, boolean veil, boolean sharpness, boolean brightness, boolean resolution, boolean integrity) {
                                    // Each flag marks a problem, so the photo passes only when all
                                    // five are false; for example, sharpness true gives passed
                                    // false and the failure toast.
                                    boolean passed = !veil &&
                                            !sharpness &&
                                            !brightness &&
                                            !resolution &&
                                            !integrity;
                                    runOnUiThread(new PhotoResultRunnable(AuthenticationActivity.this, passed));
                                }

                                @Override
                                public void onFail(int resultCode, String message) {
                                    runOnUiThread(new PhotoResultRunnable(AuthenticationActivity.this, false));
                                }
                            });
                        } else {
                            // An undecodable file just closes the dialog, leaving pic and the
                            // preview unchanged.
                            hiddenProgressDialog();
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results leave picFace as it was.
        if (resultCode == RESULT_OK && requestCode == PAGE_INTO_LIVENESS) {
            getFaceImg(data);
        }
    }

    private void getFaceImg(Intent data) {
        Bundle bundle = data.getExtras();
        // The "result" extra is a JSON string; its own "result" field is compared with the
        // verify_success string resource.
        String resultStr = bundle.getString("result");

        try {
            JSONObject obj = new JSONObject(resultStr);
            // Counted before the success check, so failed attempts raise the count too.
            facetimeCount++;
            String result = obj.getString("result");

            if (!result.equals(getResources().getString(R.string.verify_success))) {
                T.showShort(getString(R.string.meglive_liveness_fail));
            } else {
                // The "image_env" bytes feed both the Base64 upload string and the on-screen
                // preview.
                Map images = (Map) bundle.getSerializable("images");
                image_env = (byte[]) images.get("image_env");

                picFace = Base64.encodeToString(image_env, Base64.DEFAULT);
                bmpFace = BitmapFactory.decodeByteArray(image_env, 0, image_env.length);
                ivFace.setImageBitmap(bmpFace);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.left_icon, R.id.iv_authentication, R.id.btn_authentication, R.id.iv_face, R.id.btn_authentication_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_authentication:
                btn = "OCR";
                AuthenticationActivityPermissionsDispatcher.requestOcrCameraPermissionWithCheck(this);
                break;
            case R.id.btn_authentication:
                try {
                    GsManager.getInstance().onEvent("302");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The checks run in order, and only the first failure shows its toast; with OCR
                // done, a name entered and a 15-character ID number, the user sees
                // authentication_toast_num_error.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_authentication)) {
                    if (!hasOcr) {
                        T.showShort(getString(R.string.authentication_toast_tv));
                    } else
                    if (TextUtils.isEmpty(getName())) {
                        T.showShort(getString(R.string.authentication_toast_name));
                    } else if (TextUtils.isEmpty(getIdNum())) {
                        T.showShort(getString(R.string.authentication_toast_num));
                    } else if (getIdNum().length() != 16) {
                        T.showShort(getString(R.string.authentication_toast_num_error));
                    } else if (TextUtils.isEmpty(picFace)) {
                        T.showShort(getString(R.string.authentication_toast_live));
                    } else {
                        // Disabled against a second submit; setBtnClick re-enables it on error,
                        // noData or a failed submit.
                        btnAuthentication.setClickable(false);
                        showMyProgressDialog(getString(R.string.loading));
                        // The chain is submitPic, then submitPicSuccess, then mPresenter.submit,
                        // then submitSuccess.
                        picPresenter.submitPic();
                    }
                }

                break;
            case R.id.btn_authentication_update:
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_authentication_update)) {
                    // Update mode needs only a quality-checked ID photo, not OCR or a face image.
                    if (StringUtils.isEmpty(pic)) {
                        T.showShort(getString(R.string.authentication_toast_tv));
                    } else {
                        btnAuthenticationUpdate.setClickable(false);
                        picPresenter.submitUpdatePic();
                    }
                }


                break;
            case R.id.iv_face:
                if (!ButtonUtils.isFastDoubleClick(R.id.iv_face)) {
                    btn = "FACE";
                    AuthenticationActivityPermissionsDispatcher.requestOcrCameraPermissionWithCheck(this);
                }
                break;

        }
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_authentication;
    }

    @Override
    protected final void initPresenters() {
        mPresenter = new AuthenticationPresenter(this, this);
        picPresenter = new PicPresenter(this, this);
    }

    @Override
    protected final void initData() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected final void initViews() {
        title.setText(getString(R.string.a_authentication));
        // setViewGone branches on type, so type must already hold the intent value here.
        setViewGone();
        // openCamera uses takePhoto, so it must be set before any capture starts.
        takePhoto = getTakePhoto();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private boolean hasOcr = false;

    @Override
    public void submitOcrSuccess(OcrBean ocrBean) {
        hiddenProgressDialog();
        // This is the only place that sets hasOcr to true; the filled fields stay editable before
        // submit.
        hasOcr = true;
        etAuthenticationName.setText(ocrBean.getOcrName());
        etAuthenticationNum.setText(ocrBean.getOcrIdCard());
    }

    @Override
    public void getError(Throwable e) {
        hiddenProgressDialog();
        // A failed request closes the dialog and makes both buttons clickable again.
        setBtnClick();
    }

    @Override
    public void noData() {
        hiddenProgressDialog();
        setBtnClick();
    }

    @Override
    public String getPhoto() {
        return pic;
    }

    @Override
    public String getName() {
        return etAuthenticationName.getText().toString().trim();
    }

    @Override
    public String getIdNum() {
        return etAuthenticationNum.getText().toString().trim();
    }

    @Override
    public String getImageType() {
        // inJustDecodeBounds reads only the image header, so outMimeType is filled without
        // decoding pixels; it stays null if the data can't be decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Type 0 reports the face image bytes; other types report the captured ID photo file.
        if (type == 0) {
            BitmapFactory.decodeByteArray(image_env, 0, image_env.length, options);
        } else {
            BitmapFactory.decodeFile(path, options);
        }
        return options.outMimeType;
    }

    @Override
    public String getOcrImageType() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    @Override
    public String getPhotoFaceUrl() {
        return picFaceUrl;
    }

    @Override
    public int facetimeCount() {
        return facetimeCount;
    }

    @Override
    public void submitSuccess(int num) {
        // 1 is the only success code: the screen closes, PersonalInfoActivity opens and "status"
        // is stored as 2; any other code shows submit_fail and re-enables the buttons.
        switch (num) {
            case 1: {
                T.showShort(getString(R.string.submit_success));
                finish();
                PersonalInfoActivity.createActivity(AuthenticationActivity.this);
                SPutils.put(this, "status", 2);
                break;
            }
            default: {
                T.showShort(getString(R.string.submit_fail));
                setBtnClick();
                break;
            }
        }
        hiddenProgressDialog();
    }

    @Override
    public void submitError(String msg) {
        setBtnClick();
    }

    private String picFaceUrl;

    @Override
    public void submitPicSuccess(String picUrl) {
        // Kept for getPhotoFaceUrl; the main submit starts only after this upload has succeeded.
        picFaceUrl = picUrl;
        mPresenter.submit();
    }

    @Override
    public void updatePicSuccess(String url) {
        hiddenProgressDialog();
        // Removes ",<step>" from the comma-separated "returnSteps" string, with "0" as the
        // default; with a step of 3, "0,3,7" becomes "0,7".
        SPutils.put(this, "returnSteps",
                SPutils.get(this, "returnSteps", "0").toString()
                        .replace("," + UserPhotoReturnType.IDCARD_PHOTO_ID.getStep(), ""));
        T.showShort(getString(R.string.submit_success));
        finish();
    }

    @Override
    public byte getCode() {
        return UserPhotoReturnType.IDCARD_PHOTO_ID.getCode();
    }

    @Override
    public String getPic() {
        // Type 1 uploads the ID photo; every other type uploads the face image.
        return type == 1 ? pic : picFace;
    }

    private void setBtnClick() {
        // These views can be null once the ButterKnife binding has been cleared, and late
        // callbacks still reach this method.
        if (btnAuthentication != null) {
            btnAuthentication.setClickable(true);
        }
        if (btnAuthenticationUpdate != null) {
            btnAuthenticationUpdate.setClickable(true);
        }
    }

    private void setViewGone() {
        // Type 1 hides the verification form and shows only the update button; any other type
        // reads a UUID from ConUtil into uuid.
        if (type == 1) {
            llAuth.setVisibility(View.GONE);
            btnAuthenticationUpdate.setVisibility(View.VISIBLE);
        } else {
            uuid = ConUtil.getUUIDString(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                }
            }).start();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both presenters and frees both bitmaps.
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
        if (bmpFace != null && !bmpFace.isRecycled()) {
            bmpFace.recycle();
            bmpFace = null;
        }
    }

    //    拍照所需方法
    @NeedsPermission(Manifest.permission.CAMERA)
    final void openCamera() {
        // The OCR capture keeps image correction on, compresses with Luban to at most 200 * 1024 =
        // 204800 bytes, keeps no raw copy, and writes to external storage as /temp/<millis>.jpg,
        // creating the folder first.
        if ("OCR".equals(btn)) {
            TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
            builder.setCorrectImage(true);
            takePhoto.setTakePhotoOptions(builder.create());
            //配置拍照参数
            config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxSize(200 * 1024).create());
            config.enableReserveRaw(false);
            takePhoto.onEnableCompress(config, false);
//        相机
            Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg"));
            File photoFile = new File(uri.getPath());
            if (!photoFile.getParentFile().exists()) {
                photoFile.getParentFile().mkdirs();
            }
            takePhoto.onPickFromCapture(uri);
        } else {
            Intent intent = new Intent(this, LivenessActivity.class);
            // The result returns to onActivityResult under PAGE_INTO_LIVENESS.
            startActivityForResult(intent, PAGE_INTO_LIVENESS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that a camera grant continues on to openCamera.
        AuthenticationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
