package com.ps.godana.activity;

import android.content.Intent;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;
import com.ps.godana.util.T;

/**
 * A screen that takes photos: getTakePhoto() gives the capture helper, and its result comes back
 * to takeSuccess (failures to takeFail, a cancelled capture to takeCancel). Subclasses make their
 * presenters in initPresenters, or override initPresenter.
 */
public abstract class BasePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Made lazily and kept, so every call shares one helper and its state.
            takePhoto = new TakePhoto(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void initPresenter() {
        // Routes the base hook here so subclasses override initPresenters instead.
        initPresenters();
    }

    protected void initPresenters() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the helper as well, after the base handling.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    /**
     * Shows why the photo could not be had.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        // The message comes straight from the capture helper.
        T.showShort(msg);
    }

    @Override
    public void takeCancel() {
    }
}
