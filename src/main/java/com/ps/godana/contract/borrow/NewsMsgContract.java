package com.ps.godana.contract.borrow;

import com.ps.godana.contract.BaseView;

public interface NewsMsgContract {

    /**
     * There is no success callback; marking a message read returns nothing to the screen.
     */
    interface View extends BaseView {

        /** The message to mark read. */
        int getMessageId();
    }
}
