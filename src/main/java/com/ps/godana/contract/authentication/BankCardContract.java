/*
 * Defines what the bank card step reads from its screen and the two callbacks it receives. It
 * reads the bank id, the card number typed twice, the photo URL and the device fingerprint. It
 * receives the bank list and the submit result.
 */
package com.ps.godana.contract.authentication;

import com.ps.godana.bean.option.Option;
import com.ps.godana.contract.BaseView;

import java.util.List;

public interface BankCardContract {

    interface View extends BaseView {

        /**
         * Taken from an Option of the list passed to getBankOptionSuccess.
         */
        int getBankId();

        String getBankNo();

        String getBankNoConfirm();

        /** The URL of the uploaded card photo. */
        String getBankPic();

        /** The device fingerprint. */
        String getBlackBox();

        void getBankOptionSuccess(List<Option> optionVos);

        void submitSuccess(int result);
    }
}
