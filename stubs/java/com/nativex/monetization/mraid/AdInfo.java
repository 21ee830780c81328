// Stand-in for the NativeX SDK: the info passed with an ad event.
package com.nativex.monetization.mraid;

public class AdInfo {
}
