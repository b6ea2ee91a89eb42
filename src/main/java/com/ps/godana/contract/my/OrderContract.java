/*
 * The order list's view supplies the page to fetch and receives that page of orders with the
 * response header.
 */
package com.ps.godana.contract.my;

import com.ps.godana.bean.Apii.Header;
import com.ps.godana.bean.OrderBean;
import com.ps.godana.contract.BaseView;

import java.util.List;

public interface OrderContract {

    interface View extends BaseView {

        /** The page to fetch, from 1. */
        int getPageIndex();

        void getOrderSuccess(List<OrderBean> data, Header header);
    }
}
