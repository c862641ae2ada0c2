/* Stand-in for HMS Core (not served by any registry reached here): only what the container calls. */
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
