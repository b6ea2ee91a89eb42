package com.ps.godana.contract.borrow;

import com.ps.godana.bean.Apii.Header;
import com.ps.godana.bean.NewsBean;
import com.ps.godana.contract.BaseView;

import java.util.List;

public interface NewsContract {

    interface View extends BaseView {

        /** The page to fetch. */
        int getPageIndex();

        /** One page of messages; the header's page tells its index and the page count. */
        void getNewsSuccess(List<NewsBean> newsBeans, Header header);
    }
}
