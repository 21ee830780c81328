// Stand-in for the AppLovin SDK: the playback listener type of a show; it is told nothing.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
