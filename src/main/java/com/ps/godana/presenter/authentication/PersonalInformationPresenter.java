/*
 * Loads the choice lists for the personal information form and submits the filled form in one
 * call. Every value is read from the view when the call is made. A non-zero code or a failure goes
 * to the view's error callbacks, not to the success methods.
 */
package com.ps.godana.presenter.authentication;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.option.Option;
import com.ps.godana.contract.authentication.PersonalInformationContract;
import com.ps.godana.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

public class PersonalInformationPresenter extends BasePresenter<PersonalInformationContract.View> {

    public PersonalInformationPresenter(Context context, PersonalInformationContract.View view) {
        super(context, view);
    }

    public void getOption() {
        request(api().getOption(), new Success<Map<String, List<Option>>>() {
            @Override
            public void accept(Map<String, List<Option>> data, Apii.Header header) {
                // All option lists arrive in one map keyed by name. A key the server leaves out
                // gives null for that list, and the view receives it as is.
                mView.getOptionSuccess(data.get("sex"), data.get("degree"), data.get("marriage"), data.get("bear"),
                        data.get("live"));
            }
        });
    }

    public void submit() {
        // Thirteen fields are passed in this order exactly as the view returns them; none is
        // checked or converted here.
        request(api().submitPersonal(mView.getSex(), mView.getDegree(), mView.getMarriage(), mView.getBear(),
                mView.getLiveTime(), mView.getBirthDay(), mView.getWhatsAPP(), mView.getLiveAddress(),
                mView.getLiveProvinceId(), mView.getLiveCityId(), mView.getLiveRegionId(), mView.getLiveLatitude(),
                mView.getLiveLongitude()), new Success<Integer>() {
            @Override
            public void accept(Integer data, Apii.Header header) {
                mView.submitSuccess(data);
            }
        });
    }
}
