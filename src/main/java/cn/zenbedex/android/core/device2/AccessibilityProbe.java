/*
 * Reports through AccessibilityManager whether accessibility is turned on in the system.
 */
package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/** Accessibility: whether a service is on. */
class AccessibilityProbe {

    static Boolean collect(Context context) {
        return ((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).isEnabled();
    }
}
