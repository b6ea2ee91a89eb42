/*
 * Shows coupons in a list, filling each recycled or new row with the coupon's amount after a
 * label, its name, its expiry line and a status text. A row's background is light orange when its
 * coupon is checked and transparent otherwise. Whoever changes the checked flags must ask the
 * adapter to redraw for the highlight to move.
 */
package com.ps.godana.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ps.godana.bean.CouponBean;
import com.ps.godana.util.ArithUtils;
import com.survive.rupiahkilat.R;

import java.util.List;

/**
 * The coupons with amount, name, expiry and state; the checked one is highlighted.
 */
public class CouponAdapter extends BaseAdapter {

    /**
     * Maps a status code to its text by index, so 0, 1 and 2 pick these three strings in order.
     */
    private static final int[] STATUS = {R.string.coupon_status_0, R.string.coupon_status_1, R.string.coupon_status_2};

    private final List<CouponBean> list;
    private final Context context;

    public CouponAdapter(List<CouponBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CouponBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        }
        // Every view is set on each call, because a recycled row still shows the last coupon it
        // held.
        CouponBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_coupon_amount)).setText(
                context.getString(R.string.borrow_money) + ArithUtils.formatTosepara(bean.getAmount()));
        ((TextView) convertView.findViewById(R.id.tv_coupon_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_coupon_time)).setText(
                context.getString(R.string.coupon_until, bean.getExpireTime()));
        TextView status = convertView.findViewById(R.id.tv_coupon_status);
        // A status outside 0 to 2, such as -1 or 3, gives an empty text instead of an index
        // exception. Status 1 shows the second string.
        status.setText(bean.getStatus() >= 0 && bean.getStatus() < STATUS.length ? context.getString(STATUS[bean.getStatus()]) : "");
        // The transparent branch matters for the same reason as above: without it, a recycled row
        // would keep the highlight of a coupon checked earlier.
        convertView.setBackgroundColor(bean.isChecked() ? Color.parseColor("#FFE0B2") : Color.TRANSPARENT);
        return convertView;
    }
}
