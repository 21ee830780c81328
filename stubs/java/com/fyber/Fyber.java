// Stand-in for the Fyber SDK: starting does nothing, no network; holds the coins that offer
// walls earn until a currency request reports them.
package com.fyber;

import android.app.Activity;

public class Fyber {
    /** Coins that one offer wall visit earns. */
    public static int offerCredit = 100;
    /** Coins earned and not yet reported by a currency request. */
    public static int earnedCoins = 0;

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
    }
}
