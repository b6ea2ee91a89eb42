/*
 * Replacement (working) for Android-PickerView's OnOptionsSelectListener
 * (com.bigkoo.pickerview.listener), which the registry does not serve: told the chosen positions of
 * an OptionsPickerView. Written from the app's calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * @param options1 the chosen position in the list; options2 and options3 are always 0 (one level)
     * @param v        the view the picker was shown for, or null
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
