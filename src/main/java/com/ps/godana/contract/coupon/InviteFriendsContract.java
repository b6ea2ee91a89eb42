/*
 * Lets the invite page receive the user's share links, one for each sharing channel.
 */
package com.ps.godana.contract.coupon;

import com.ps.godana.bean.InviteUrlBean;
import com.ps.godana.contract.BaseView;

public interface InviteFriendsContract {

    interface View extends BaseView {

        void getInviteUrlSuccess(InviteUrlBean inviteUrlBean);
    }
}
