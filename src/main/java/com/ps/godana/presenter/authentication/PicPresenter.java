package com.ps.godana.presenter.authentication;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.contract.authentication.PicContract;
import com.ps.godana.presenter.BasePresenter;

public class PicPresenter extends BasePresenter<PicContract.View> {

    public PicPresenter(Context context, PicContract.View view) {
        super(context, view);
    }

    /** Uploads the view's picture; its URL comes back. */
    public void submitPic() {
        // The URL returned is what the later submits send in place of the picture.
        request(api().submitPic(mView.getPic(), mView.getImageType()), new Success<String>() {
            @Override
            public void accept(String data, Apii.Header header) {
                mView.submitPicSuccess(data);
            }
        });
    }

    /** Uploads the picture the server asked for again (the view's code says which). */
    public void submitUpdatePic() {
        // This goes to updatePicSuccess rather than submitPicSuccess, so the view can tell a
        // re-upload from a first upload.
        request(api().submitUpdatePic(mView.getPic(), mView.getImageType(), mView.getCode()), new Success<String>() {
            @Override
            public void accept(String data, Apii.Header header) {
                mView.updatePicSuccess(data);
            }
        });
    }
}
