// Stand-in for the Fyber SDK: no network; starting marks it started; holds the coins that offer
// walls earn until a currency request reports them.
package com.fyber;

import android.app.Activity;

public class Fyber {
    /** Coins that one offer wall visit earns. */
    public static int offerCredit = 100;
    /** Coins earned and not yet reported by a currency request. */
    public static int earnedCoins = 0;
    /** Whether start() has run; a currency request before it fails. */
    public static boolean started;

    public static Fyber with(String appId, Activity activity) {
        return new Fyber();
    }

    public Fyber withUserId(String userId) {
        return this;
    }

    public Fyber withSecurityToken(String securityToken) {
        return this;
    }

    public void start() {
        started = true;
    }
}
