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
class WithdrawProgressActivity$1 extends RecyclerArrayAdapter<WithdrawProgressBean> {

    final WithdrawProgressActivity this$0;

    WithdrawProgressActivity$1(WithdrawProgressActivity this$0, Context context) {
        super(context);
        this.this$0 = this$0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<WithdrawProgressBean>(parent, R.layout.item_withdraw_progress) {
            @Override
            public void setData(WithdrawProgressBean data) {
                ((TextView) itemView.findViewById(R.id.tv_withdraw_amount)).setText(
                        this$0.getString(R.string.borrow_money) + ArithUtils.formatTosepara(data.getAmount()));
                ((TextView) itemView.findViewById(R.id.tv_withdraw_bank)).setText(data.getBankName() + " " + data.getBankNo());
                ((TextView) itemView.findViewById(R.id.tv_withdraw_status)).setText(
                        data.getStatus() == 1 ? R.string.withdraw_status_1 : R.string.withdraw_status_0);
                ((TextView) itemView.findViewById(R.id.tv_withdraw_time)).setText(data.getTime());
            }
        };
    }
}
