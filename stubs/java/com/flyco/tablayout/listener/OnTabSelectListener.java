// Stand-in for FlycoTabLayout's OnTabSelectListener (library not served in its support-library form).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
