package com.ps.godana.contract;

import android.support.v4.app.FragmentManager;

/**
 * The main screen: its fragment manager holds the three tabs.
 */
public interface MainContract {

    interface View extends BaseView {

        /**
         * The presenter reaches the three tabs only through this manager.
         */
        FragmentManager getMySupportManager();
    }
}
