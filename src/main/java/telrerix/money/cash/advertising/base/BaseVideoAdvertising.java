/*
 * Base for rewarded-video wrappers, each of which must implement a standard show plus fixed-coin,
 * spin and doubled-coin reward shows.
 */
package telrerix.money.cash.advertising.base;

import android.content.Context;

public abstract class BaseVideoAdvertising extends BaseAdvertising {
    protected ShowType showType;

    public BaseVideoAdvertising(Context context) {
        super(context);
    }

    public abstract void standardShow();

    public abstract void fixRewardShow(int coins);

    public abstract void spinRewardShow();

    public abstract void doubleRewardShow(int coins);

    /**
     * One constant per show method above.
     */
    public enum ShowType {
        STANDARD, FIX, SPIN, DOUBLE
    }

}
