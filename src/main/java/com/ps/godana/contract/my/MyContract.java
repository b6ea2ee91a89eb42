/*
 * The my tab's view receives its summary data.
 */
package com.ps.godana.contract.my;

import com.ps.godana.bean.MyBean;
import com.ps.godana.contract.BaseView;

public interface MyContract {

    interface View extends BaseView {

        void getMySuccess(MyBean myBean);
    }
}
