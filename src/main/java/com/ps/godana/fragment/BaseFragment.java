package com.ps.godana.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tabs: inflates and binds the layout, then calls presenter, data, views and listeners.
 * With isUseBuffer the inflated view is kept and handed back when the tab's view is made again.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Kept across view rebuilds so that isUseBuffer can hand it back.
     */
    private View rootView;
    private Unbinder unbinder;

    public abstract int getLayout();

    protected void initPresenter() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    /**
     * With false, the layout is inflated and bound again each time the view is made.
     */
    public boolean isUseBuffer() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null && isUseBuffer()) {
            // A reused view still hangs in its old container. Adding it again would throw
            // IllegalStateException, so it is removed first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // The init methods do not run again for a reused view, so its state and listeners
            // stay.
            return rootView;
        }
        rootView = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter comes first because the later steps may use it, as BorrowFragment's
        // refresh listener does.
        initPresenter();
        initData();
        initView();
        initListener();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Unbound in onDestroy, not onDestroyView, so a kept view stays bound while the
            // fragment lives.
            unbinder.unbind();
        }
    }
}
