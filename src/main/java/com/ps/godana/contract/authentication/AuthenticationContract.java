package com.ps.godana.contract.authentication;

import com.ps.godana.bean.OcrBean;
import com.ps.godana.contract.BaseView;

public interface AuthenticationContract {

    interface View extends BaseView {

        /** The ID-card photo, Base64, for the OCR. */
        String getPhoto();

        /**
         * Tells the OCR which image kind getPhoto holds.
         */
        String getOcrImageType();

        String getName();

        String getIdNum();

        /** The URL of the uploaded face picture. */
        String getPhotoFaceUrl();

        /** How many liveness results were read. */
        int facetimeCount();

        /**
         * The values read by the OCR arrive here, before the identity is submitted.
         */
        void submitOcrSuccess(OcrBean ocrBean);

        /** 1 when the identity was accepted. */
        void submitSuccess(int result);
    }
}
