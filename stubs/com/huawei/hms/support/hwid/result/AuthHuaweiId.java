/* Stand-in for HMS Core (not served by any registry reached here): only what the container calls. */
package com.huawei.hms.support.hwid.result;

/** A signed-in account; signedIn is the one the whole stand-in answers from (null: nobody). */
public class AuthHuaweiId {
    public static volatile AuthHuaweiId signedIn;

    public final String displayName;
    public final String playerId;
    public final int level;
    public final boolean adult;
    public final boolean realName;
    public final long signInTime;

    public AuthHuaweiId(String displayName, String playerId, int level, boolean adult, boolean realName) {
        this.displayName = displayName;
        this.playerId = playerId;
        this.level = level;
        this.adult = adult;
        this.realName = realName;
        this.signInTime = System.currentTimeMillis();
    }
}
