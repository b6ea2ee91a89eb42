/*
 * The bank account screen's view receives the list of bound bank cards with the response header.
 */
package com.ps.godana.contract.my;

import com.ps.godana.bean.Apii.Header;
import com.ps.godana.bean.BankAccountBean;
import com.ps.godana.contract.BaseView;

import java.util.List;

public interface BankAccountContract {

    interface View extends BaseView {

        void getBankAccountSuccess(List<BankAccountBean> data, Header header);
    }
}
