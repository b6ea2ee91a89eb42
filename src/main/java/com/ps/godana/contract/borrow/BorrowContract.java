/*
 * Lets the borrow tab receive its products, notice, ad and loan status in one callback.
 */
package com.ps.godana.contract.borrow;

import com.ps.godana.bean.BorrowBean;
import com.ps.godana.contract.BaseView;

public interface BorrowContract {

    interface View extends BaseView {

        void getBorrowSuccess(BorrowBean borrowBean);
    }
}
