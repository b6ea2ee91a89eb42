package com.ps.godana.view;

import android.content.Context;
import android.util.AttributeSet;

import com.allen.library.SuperTextView;

/**
 * The app's own SuperTextView row, as the borrow order screen lays its rows out.
 */
public class MySuperText extends SuperTextView {

    public MySuperText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
