package com.ps.godana.contract.authentication;

import com.ps.godana.bean.ContactBean;
import com.ps.godana.contract.BaseView;

import java.util.List;

public interface EmergencyContactContract {

    /**
     * The form fills the beans from getContactOptionSuccess, so title and relations travel with
     * the answers.
     */
    interface View extends BaseView {

        /** The contacts as filled in. */
        List<ContactBean> getContacts();

        /** The contacts the server asks for. */
        void getContactOptionSuccess(List<ContactBean> contacts);

        void submitSuccess(int result);
    }
}
