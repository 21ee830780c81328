// Stand-in for the MyOffers SDK: told of credited rewards.
package com.ralmedex.ghnfgsdgfsd.mjghjhgfj;

import com.ralmedex.ghnfgsdgfsd.mjghjhgfj.Models.Reward;

import java.util.List;

public interface Listener {

    void onRewarded(List<Reward> rewards);
}
