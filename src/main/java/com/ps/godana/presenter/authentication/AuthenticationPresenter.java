package com.ps.godana.presenter.authentication;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.OcrBean;
import com.ps.godana.contract.authentication.AuthenticationContract;
import com.ps.godana.presenter.BasePresenter;

public class AuthenticationPresenter extends BasePresenter<AuthenticationContract.View> {

    public AuthenticationPresenter(Context context, AuthenticationContract.View view) {
        super(context, view);
    }

    /** Sends the ID-card photo; the name and number read from it come back. */
    public void submitOcr() {
        // The photo and its type are read from the view when this runs, so both must be set first.
        request(api().submitOcr(mView.getPhoto(), mView.getOcrImageType()), new Success<OcrBean>() {
            @Override
            public void accept(OcrBean data, Apii.Header header) {
                mView.submitOcrSuccess(data);
            }
        });
    }

    /** Sends the identity with the URL of the face picture uploaded before. */
    public void submit() {
        // Only the face picture's URL is sent, so the picture must already be uploaded;
        // facetimeCount goes with it.
        request(api().submitIdentity(mView.getName(), mView.getIdNum(), mView.getPhotoFaceUrl(), mView.facetimeCount()),
                new Success<Integer>() {
                    @Override
                    public void accept(Integer data, Apii.Header header) {
                        mView.submitSuccess(data);
                    }
                });
    }
}
