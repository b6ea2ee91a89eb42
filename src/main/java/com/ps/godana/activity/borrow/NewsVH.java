/*
 * Binds one message record into a list row inflated from item_news. The constructor looks up the
 * four text views once. setData then fills them from a NewsBean each time the recycler reuses the
 * holder for another item.
 */
package com.ps.godana.activity.borrow;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.ps.godana.bean.NewsBean;
import com.survive.rupiahkilat.R;

/**
 * One message row: title, read or unread, content and time.
 */
public class NewsVH extends BaseViewHolder<NewsBean> {

    private final TextView tvTitle;
    private final TextView tvStatus;
    private final TextView tvContent;
    private final TextView tvTime;

    public NewsVH(ViewGroup parent) {
        super(parent, R.layout.item_news);
        tvTitle = itemView.findViewById(R.id.tv_news_title);
        tvStatus = itemView.findViewById(R.id.tv_news_status);
        tvContent = itemView.findViewById(R.id.tv_news_content);
        tvTime = itemView.findViewById(R.id.tv_news_time);
    }

    @Override
    public void setData(NewsBean data) {
        // Only status 1 counts as read. Any other value, such as 0 or an unknown code, shows the
        // unread label.
        boolean read = data.getStatus() == 1;
        tvTitle.setText(data.getTitle());
        tvStatus.setText(read ? R.string.news_read : R.string.news_unread);
        // The color uses the same read flag as the label above, so label and color always agree:
        // tab_text2 for read, colorAccent for unread.
        tvStatus.setTextColor(getContext().getResources().getColor(read ? R.color.tab_text2 : R.color.colorAccent));
        tvContent.setText(data.getContent());
        tvTime.setText(data.getTime());
    }
}
