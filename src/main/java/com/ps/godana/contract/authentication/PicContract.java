package com.ps.godana.contract.authentication;

import com.ps.godana.contract.BaseView;

/**
 * A picture upload: a new picture (its URL comes back), or one the server asked for again in
 * "returnSteps" (UserPhotoReturnType's code says which).
 */
public interface PicContract {

    interface View extends BaseView {

        /** The picture, Base64. */
        String getPic();

        String getImageType();

        /**
         * Which photo to replace, as in AuthStatusBean's returnSteps. Only the update path uses
         * it.
         */
        byte getCode();

        void submitPicSuccess(String url);

        void updatePicSuccess(String url);
    }
}
