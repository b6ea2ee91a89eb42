/*
 * Supplies the rows of the withdraw list. Each holder it creates inflates item_withdraw_progress
 * and fills the row's four text views from one WithdrawProgressBean whenever it is bound. The
 * activity is kept only to read string resources while binding.
 */
package com.ps.godana.activity.coupon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.ps.godana.bean.WithdrawProgressBean;
import com.ps.godana.util.ArithUtils;
import com.survive.rupiahkilat.R;

/**
 * WithdrawProgressActivity's list adapter, named as the activity creates it: each withdraw with
 * its amount, card, status and date.
 */
class WithdrawProgressAdapter extends RecyclerArrayAdapter<WithdrawProgressBean> {

    /**
     * Used inside the holder for getString. The context given to super serves the base adapter.
     */
    final WithdrawProgressActivity activity;

    WithdrawProgressAdapter(WithdrawProgressActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder. Its views are found again on every bind instead of being cached in
        // fields.
        return new BaseViewHolder<WithdrawProgressBean>(parent, R.layout.item_withdraw_progress) {
            @Override
            public void setData(WithdrawProgressBean data) {
                ((TextView) itemView.findViewById(R.id.tv_withdraw_amount)).setText(
                        activity.getString(R.string.borrow_money) + ArithUtils.formatTosepara(data.getAmount()));
                ((TextView) itemView.findViewById(R.id.tv_withdraw_bank)).setText(data.getBankName() + " " + data.getBankNo());
                ((TextView) itemView.findViewById(R.id.tv_withdraw_status)).setText(
                        data.getStatus() == 1 ? R.string.withdraw_status_1 : R.string.withdraw_status_0);
                ((TextView) itemView.findViewById(R.id.tv_withdraw_time)).setText(data.getTime());
            }
        };
    }
}
