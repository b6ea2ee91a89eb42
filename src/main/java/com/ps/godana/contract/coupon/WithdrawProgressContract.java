package com.ps.godana.contract.coupon;

import com.ps.godana.bean.WithdrawProgressBean;
import com.ps.godana.contract.BaseView;

import java.util.List;

/**
 * The withdraw progress screen's view, named as WithdrawProgressActivity imports it.
 */
public interface WithdrawProgressContract {

    /**
     * The screen that lists the user's withdrawals.
     */
    interface View extends BaseView {

        /**
         * Gets the list that coupon/withdrawProgress answers.
         */
        void getWithdrawProgressSuccess(List<WithdrawProgressBean> list);
    }
}
