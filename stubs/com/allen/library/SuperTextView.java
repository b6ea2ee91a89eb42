/*
 * Replacement for SuperTextView (com.allen.library), which the registry does not serve: a row with
 * a left and a right text, read from the app's own attributes (res/values/attrs.xml), that reports
 * a tap on the row to its listener. Written from the app's calls; only the members it uses.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.survive.rupiahkilat.R;

public class SuperTextView extends LinearLayout {

    private final TextView leftView;
    private final TextView rightView;

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        leftView = new TextView(context);
        rightView = new TextView(context);
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only the left and right text attributes are read; the library's other attributes
        // (colors, icons, dividers) are ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftView.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        rightView.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        a.recycle();
    }

    public SuperTextView setRightString(String text) {
        rightView.setText(text);
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(SuperTextView.this);
            }
        });
        return this;
    }
}
