// Stand-in for FlycoTabLayout's CustomTabEntity (library not served in its support-library form).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
