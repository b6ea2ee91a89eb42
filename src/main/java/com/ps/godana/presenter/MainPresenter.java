/*
 * Switching tabs is one fragment transaction. Each tagged fragment other than the requested one is
 * hidden. The requested fragment is then shown if the manager already holds it, or created and
 * added under its tag into the main layout if not. The transaction is committed and run at once.
 */
package com.ps.godana.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ps.godana.contract.MainContract;
import com.ps.godana.fragment.AuthenticationFragment;
import com.ps.godana.fragment.BorrowFragment;
import com.ps.godana.fragment.MyFragment;
import com.survive.rupiahkilat.R;

/**
 * Shows one of the main screen's three tabs. Each fragment is added once, on first use, and kept:
 * switching hides the others.
 */
public class MainPresenter extends BasePresenter<MainContract.View> {

    /**
     * These strings are both the fragment-manager tags and the keys create switches on. A tag
     * outside this list still gets a fragment, the borrow one by the default branch, but later
     * switches never hide it, because the loop walks only this list.
     */
    private static final String[] TAGS = {"FRAGMENT_BORROW", "FRAGMENT_AUTH", "FRAGMENT_MY"};

    public MainPresenter(Context context, MainContract.View view) {
        super(context, view);
    }

    /** @param tag "FRAGMENT_BORROW", "FRAGMENT_AUTH" or "FRAGMENT_MY" */
    public void showCurrentFragment(String tag) {
        FragmentManager manager = mView.getMySupportManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (String other : TAGS) {
            Fragment fragment = manager.findFragmentByTag(other);
            // A fragment that was never added is null here and is skipped, so the first switch
            // hides only what exists.
            if (fragment != null && !other.equals(tag)) {
                transaction.hide(fragment);
            }
        }
        Fragment current = manager.findFragmentByTag(tag);
        if (current == null) {
            transaction.add(R.id.mainFragmentLayout, create(tag), tag);
        } else {
            transaction.show(current);
        }
        transaction.commit();
        // Running the commit now, instead of on a later main-thread pass, lets a call made
        // straight after find the fragment by its tag. Without it, that call would add a second
        // copy under the same tag.
        manager.executePendingTransactions();
    }

    /**
     * Any tag other than the auth or my tag, the borrow tag included, gets a new BorrowFragment.
     */
    private static Fragment create(String tag) {
        switch (tag) {
            case "FRAGMENT_AUTH":
                return new AuthenticationFragment();
            case "FRAGMENT_MY":
                return MyFragment.newInstance();
            default:
                return new BorrowFragment();
        }
    }
}
