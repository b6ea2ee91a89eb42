package com.ps.godana.contract.borrow;

import com.ps.godana.bean.BorrowOrderBean;
import com.ps.godana.contract.BaseView;

import java.util.Map;

public interface BorrowOrderContract {

    interface View extends BaseView {

        /**
         * amount and cycle come from the chosen BorrowBean product, so the preview matches it.
         */
        int getAmount();

        /** The loan's days. */
        int getCycle();

        /** What the order sends about the device (contacts, location, ids). */
        Map<String, String> getDeviceData();

        void getOrderInfoSuccess(BorrowOrderBean bean);

        void submitOrderSuccess(String orderNo);
    }
}
