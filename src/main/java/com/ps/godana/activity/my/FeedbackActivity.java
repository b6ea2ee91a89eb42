/*
 * Collects a feedback type, text and an optional photo, and sends them through the presenter.
 * initViews asks for the type list, and getFeedbackTypeSuccess stores it for the picker on the
 * type row. The submit button checks the form, then lets the presenter read it through
 * getFeedbackType, getContent and getPic. A photo needs the camera permission first. It is
 * captured with compression through the base class's TakePhoto, and takeSuccess turns it into
 * Base64 and shows it. A successful submit closes the screen.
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
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.ps.godana.activity.BasePhotoActivity;
import com.ps.godana.bean.option.Option;
import com.ps.godana.contract.my.FeedbackContract;
import com.ps.godana.presenter.my.FeedbackPresenter;
import com.ps.godana.util.Bitmap2Base64;
import com.ps.godana.util.T;
import com.survive.rupiahkilat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionUtils;

/**
 * Feedback: a type from the server's list, the text, and an optional camera picture that the
 * delete icon removes; submitting sends it and closes the screen.
 */
public class FeedbackActivity extends BasePhotoActivity implements FeedbackContract.View {

    /**
     * Ties the permission result back to the camera request. Results with other codes only reach
     * super.
     */
    private static final int REQUEST_CAMERA = 5;
    private static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_feedbak_type)
    TextView tvFeedbakType;
    @BindView(R.id.et_feedbak)
    EditText etFeedbak;
    @BindView(R.id.ib_feed_back)
    ImageView ibFeedBack;
    @BindView(R.id.fl_feedback_delete)
    FrameLayout flFeedbackDelete;
    @BindView(R.id.btn_feedbak)
    TextView btnFeedbak;
    private FeedbackPresenter mPresenter;
    /**
     * Starts as an empty list, not null, so tapping the type row before the list arrives does
     * nothing instead of failing.
     */
    private List<Option> typeList = new ArrayList<>();
    /** The chosen type's option id; 0 until one is picked. */
    private int typeId;
    /**
     * The photo as Base64. It is null when no photo was taken and after the delete icon is tapped.
     */
    private String pic;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new FeedbackPresenter(this, this);
    }

    @Override
    protected final void initViews() {
        title.setText(getString(R.string.my_feedback));
        mPresenter.getFeedbackType();
    }

    @Override
    public int getFeedbackType() {
        return typeId;
    }

    @Override
    public String getContent() {
        // The text is trimmed, so content made only of spaces counts as empty in the submit check.
        return etFeedbak.getText().toString().trim();
    }

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public void getFeedbackTypeSuccess(List<Option> options) {
        typeList = options;
    }

    @Override
    public void submitSuccess(int isSuccess) {
        T.showShort(getString(R.string.submit_success));
        finish();
    }

    @Override
    public void submitError(String msg) {
    }

    @Override
    public void noData() {
    }

    @Override
    public void getError(Throwable throwable) {
    }

    @OnClick({R.id.left_icon, R.id.tv_feedbak_type, R.id.ib_feed_back, R.id.fl_feedback_delete, R.id.btn_feedbak})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_feedbak_type:
                // With no types loaded yet, or none returned, the tap is ignored and no picker
                // opens.
                if (typeList.size() > 0) {
                    final List<String> names = new ArrayList<>();
                    for (Option option : typeList) {
                        names.add(option.getOptionName());
                    }
                    OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // names was built from typeList in the same order, so options1 indexes
                            // both. Picking the third name stores the third option's id.
                            typeId = typeList.get(options1).getOptionId();
                            tvFeedbakType.setText(names.get(options1));
                        }
                    }).build();
                    picker.setPicker(names);
                    picker.show();
                }
                break;
            case R.id.ib_feed_back:
                // Captures at once when the camera is already allowed. Otherwise it asks, and
                // onRequestPermissionsResult starts the capture after a grant.
                if (PermissionUtils.hasSelfPermissions(this, PERMISSION_CAMERA)) {
                    capturePhoto();
                } else {
                    ActivityCompat.requestPermissions(this, PERMISSION_CAMERA, REQUEST_CAMERA);
                }
                break;
            case R.id.fl_feedback_delete:
                pic = null;
                ibFeedBack.setImageResource(R.drawable.icon_photo_1);
                flFeedbackDelete.setVisibility(View.GONE);
                break;
            case R.id.btn_feedbak:
                // The type is checked before the content, and only one toast shows per tap. The
                // picture is optional. The presenter is called only when both checks pass.
                if (typeId == 0) {
                    T.showShort(getString(R.string.feedback_toast_type));
                } else if (getContent().isEmpty()) {
                    T.showShort(getString(R.string.feedback_toast_content));
                } else {
                    mPresenter.submit();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The capture starts only for this request code and only when verifyPermissions accepts
        // the results.
        if (requestCode == REQUEST_CAMERA && PermissionUtils.verifyPermissions(grantResults)) {
            capturePhoto();
        }
    }

    /** The camera's photo, compressed under 200 KB like the card photos. */
    private void capturePhoto() {
        // The compressed file is kept at most 200 * 1024 = 204800 bytes.
        getTakePhoto().onEnableCompress(CompressConfig.ofLuban(new LubanOptions.Builder().setMaxSize(200 * 1024).create()), false);
        // A timestamp names each capture file, so every photo gets a new file under temp on
        // external storage. mkdirs creates the folder on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        getTakePhoto().onPickFromCapture(Uri.fromFile(file));
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is used. The compressed path is read, so both the Base64 and the
        // preview come from the compressed file.
        final String path = result.getImages().get(0).getCompressPath();
        // The views change on the UI thread, whichever thread delivers the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = BitmapFactory.decodeFile(path);
                pic = Bitmap2Base64.bitmapToBase64(bmp);
                ibFeedBack.setImageBitmap(bmp);
                // Shows the delete icon, which resets pic, the image and this icon together.
                flFeedbackDelete.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a destroy that happens before initPresenter ran.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }
}
