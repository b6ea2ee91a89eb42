/*
 * Runs on the UI thread with the result of the photo quality check. On a pass, it stores the
 * activity's bitmap as Base64 in pic, shows the file with Glide and, for type 0, starts OCR. On a
 * failure, it clears pic, shows a toast and restores the placeholder image.
 */
package com.ps.godana.activity.authentication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ps.godana.App;
import com.ps.godana.util.Bitmap2Base64;
import com.ps.godana.util.T;
import com.survive.rupiahkilat.R;

class PhotoResultRunnable implements Runnable{

    private AuthenticationActivity activity;
    private boolean success;

    PhotoResultRunnable(AuthenticationActivity activity, boolean success){
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        try {
            // success holds the combined quality verdict from takeSuccess.
            if (success){
                // A null view means the binding was already cleared, so the passing photo is
                // dropped and the dialog stays open.
                if (activity.ivAuthentication != null) {
                    // Caching is skipped so that a new capture is never shown from an earlier
                    // cached image.
                    activity.pic = Bitmap2Base64.bitmapToBase64(activity.bmp);
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(App.getAppContext())
                            .load(activity.path)
                            .apply(options)
                            .into(activity.ivAuthentication);
                    // For type 0, the dialog stays open until the OCR callback closes it.
                    if (activity.type == 0) {
                        activity.mPresenter.submitOcr();
                    } else {
                        activity.hiddenProgressDialog();
                    }
                }
            }
            else {
                // The failure branch closes the dialog, shows a toast, clears pic and puts back
                // the placeholder photo.
                activity.hiddenProgressDialog();
                T.showShort(activity.getString(R.string.authentication_toast_pic_fail_1));
                activity.pic = null;
                Glide.with(App.getAppContext())
                        .load(R.drawable.icon_photo_1)
                        .into(activity.ivAuthentication);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
