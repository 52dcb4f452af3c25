/* Stand-in for AndroidPicker WheelPicker's OnLinkagePickedListener (not served). */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkagePickedListener {
    void onLinkagePicked(Object first, Object second, Object third);
}
