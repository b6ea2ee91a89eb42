/*
 * Defines the personal information step. The screen supplies choice values, a birth date, a
 * WhatsApp number, and the living place as province, city and region ids with coordinates. It
 * receives the five option lists to pick from and the submit result.
 */
package com.ps.godana.contract.authentication;

import com.ps.godana.bean.option.Option;
import com.ps.godana.contract.BaseView;

import java.util.List;

public interface PersonalInformationContract {

    interface View extends BaseView {

        /**
         * Picked from the sex list given to getOptionSuccess. Degree, marriage, bear and live time
         * come from the lists that follow, in that order.
         */
        int getSex();

        int getDegree();

        int getMarriage();

        /** Number of children. */
        int getBear();

        /** How long the user has lived at the address. */
        int getLiveTime();

        /** yyyy-MM-dd */
        String getBirthDay();

        String getWhatsAPP();

        String getLiveAddress();

        int getLiveProvinceId();

        int getLiveCityId();

        int getLiveRegionId();

        /**
         * Latitude and longitude both travel as strings, not numbers.
         */
        String getLiveLatitude();

        String getLiveLongitude();

        void getOptionSuccess(List<Option> sex, List<Option> degree, List<Option> marriage, List<Option> bear, List<Option> live);

        void submitSuccess(int result);
    }
}
