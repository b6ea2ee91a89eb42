/*
 * Loads the contact options the form offers and submits the contacts the view holds. Both answers
 * reach the view only through the base request handling.
 */
package com.ps.godana.presenter.authentication;

import android.content.Context;

import com.google.gson.Gson;
import com.ps.godana.bean.Apii;
import com.ps.godana.bean.ContactBean;
import com.ps.godana.contract.authentication.EmergencyContactContract;
import com.ps.godana.presenter.BasePresenter;

import java.util.List;

public class EmergencyContactPresenter extends BasePresenter<EmergencyContactContract.View> {

    public EmergencyContactPresenter(Context context, EmergencyContactContract.View view) {
        super(context, view);
    }

    public void getContactOption() {
        request(api().getContactOption(), new Success<List<ContactBean>>() {
            @Override
            public void accept(List<ContactBean> data, Apii.Header header) {
                mView.getContactOptionSuccess(data);
            }
        });
    }

    /** Sends the contacts as one JSON list. */
    public void submit() {
        // Gson turns the whole list into one JSON array string, so the server gets a single
        // parameter however many contacts there are. An empty list sends "[]".
        request(api().submitContact(new Gson().toJson(mView.getContacts())), new Success<Integer>() {
            @Override
            public void accept(Integer data, Apii.Header header) {
                mView.submitSuccess(data);
            }
        });
    }
}
