/*
 * Binds one OrderBean into an item_order row. The constructor looks up the four text views once,
 * and setData fills them on every bind.
 */
package com.ps.godana.activity.order;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.ps.godana.bean.OrderBean;
import com.ps.godana.util.ArithUtils;
import com.survive.rupiahkilat.R;

/**
 * One row of the order list: number, amount, date and state.
 */
public class MyOrderHolder extends BaseViewHolder<OrderBean> {

    private final TextView tvOrderNo;
    private final TextView tvOrderAmount;
    private final TextView tvOrderTime;
    private final TextView tvOrderStatus;

    public MyOrderHolder(ViewGroup parent) {
        super(parent, R.layout.item_order);
        tvOrderNo = itemView.findViewById(R.id.tv_order_no);
        tvOrderAmount = itemView.findViewById(R.id.tv_order_amount);
        tvOrderTime = itemView.findViewById(R.id.tv_order_time);
        tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
    }

    @Override
    public void setData(OrderBean data) {
        tvOrderNo.setText(data.getOrderNo());
        // The amount is the currency prefix followed by the loan amount as formatted by
        // formatTosepara.
        tvOrderAmount.setText(getContext().getString(R.string.borrow_money) + ArithUtils.formatTosepara(data.getLoanAmount()));
        tvOrderTime.setText(data.getCreateTime());
        // The status is used as an index into the order_status array, so status 2 shows the
        // array's third entry. A value below 0, or not less than the array's length, throws
        // ArrayIndexOutOfBoundsException.
        tvOrderStatus.setText(getContext().getResources().getStringArray(R.array.order_status)[data.getStatus()]);
    }
}
