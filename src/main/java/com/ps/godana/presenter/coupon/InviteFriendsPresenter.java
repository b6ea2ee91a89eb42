/*
 * Fetches the invite link data behind a loading dialog and passes it to the view. The base request
 * closes the dialog on every outcome. It sends a non-zero code or a failure to the view's error
 * callbacks.
 */
package com.ps.godana.presenter.coupon;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.InviteUrlBean;
import com.ps.godana.contract.coupon.InviteFriendsContract;
import com.ps.godana.presenter.BasePresenter;
import com.survive.rupiahkilat.R;

public class InviteFriendsPresenter extends BasePresenter<InviteFriendsContract.View> {

    public InviteFriendsPresenter(Context context, InviteFriendsContract.View view) {
        super(context, view);
    }

    public void getInviteUrl() {
        mView.showMyProgressDialog(mContext.getString(R.string.loading));
        request(api().getInviteUrl(), new Success<InviteUrlBean>() {
            @Override
            public void accept(InviteUrlBean data, Apii.Header header) {
                mView.getInviteUrlSuccess(data);
            }
        });
    }
}
