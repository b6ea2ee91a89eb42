/*
 * The bank card update screen's view supplies the bank, the card number entered twice and the
 * photo URL, and receives the bank list and the result.
 */
package com.ps.godana.contract.my;

import com.ps.godana.bean.option.Option;
import com.ps.godana.contract.BaseView;

import java.util.List;

public interface BankCardUpdateContract {

    interface View extends BaseView {

        String getBankNo();

        String getBankNoConfirm();

        int getBankId();

        /** The URL of the uploaded card photo. */
        String getBankPic();

        void getBankOptionSuccess(List<Option> optionVos);

        void submitSuccess(int isSuccess);
    }
}
