// Stand-in for the NativeX SDK: told how a session start ended.
package com.nativex.monetization.listeners;

public interface SessionListener {

    void createSessionCompleted(boolean success, boolean haveCachedClick, String error);
}
