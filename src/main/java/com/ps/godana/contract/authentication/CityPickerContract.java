package com.ps.godana.contract.authentication;

import com.ps.godana.bean.CityBean;
import com.ps.godana.bean.MapBean;
import com.ps.godana.contract.BaseView;

import java.util.List;

public interface CityPickerContract {

    interface View extends BaseView {

        /**
         * The place to look up; the answer arrives in getMapSuccess or a fail callback.
         */
        String getAddress();

        /** The located city's name as shown. */
        String getMapCity();

        void getMapSuccess(MapBean bean);

        /** No location could be had. */
        void getMapFail();

        /** Both location providers are off. */
        void getMapFailByNoGps();

        /**
         * The whole list for the picker, indexed by CityBean's name.
         */
        void getCitySuccess(List<CityBean> cityList);

        /** The city named like the located one, or null for none. */
        void getCityByMapSuccess(CityBean bean);
    }
}
