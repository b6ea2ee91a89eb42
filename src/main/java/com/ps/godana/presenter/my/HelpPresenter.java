/*
 * Loads the help entries of one category and hands them to the view together with that category.
 */
package com.ps.godana.presenter.my;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.HelpBean;
import com.ps.godana.contract.my.HelpContract;
import com.ps.godana.presenter.BasePresenter;

import java.util.List;

public class HelpPresenter extends BasePresenter<HelpContract.View> {

    public HelpPresenter(Context context, HelpContract.View view) {
        super(context, view);
    }

    public void getHelp() {
        // The type is captured before the call, so the answer is delivered with the type it was
        // asked for even if the view's type changes while the request runs.
        final String type = mView.getType();
        request(api().getHelp(type), new Success<List<HelpBean>>() {
            @Override
            public void accept(List<HelpBean> data, Apii.Header header) {
                mView.getHelpSuccess(type, data);
            }
        });
    }
}
