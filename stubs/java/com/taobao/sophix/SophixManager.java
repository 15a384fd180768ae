// Stand-in for Aliyun Sophix's SophixManager (hot-fix outside service, not served): records the
// requests to restart the process instead of ending it.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    /** How many times killProcessSafely() was called. */
    public static int sKillCount;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void killProcessSafely() {
        sKillCount++;
    }
}
