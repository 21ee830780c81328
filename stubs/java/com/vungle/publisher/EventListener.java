// Stand-in for the Vungle SDK: told of ad events; onAdEnd's first flag is a finished view.
package com.vungle.publisher;

public interface EventListener {

    void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);

    void onAdPlayableChanged(boolean isAdPlayable);

    void onAdStart();

    void onAdUnavailable(String reason);

    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
