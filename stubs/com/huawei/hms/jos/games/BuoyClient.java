/* Stand-in for HMS Core (not served by any registry reached here): only what the container calls. */
package com.huawei.hms.jos.games;

/** The float window (buoy): the stand-in keeps only whether it shows. */
public class BuoyClient {
    public static volatile boolean showing;

    public void showFloatWindow() {
        showing = true;
    }

    public void hideFloatWindow() {
        showing = false;
    }
}
