/*
 * Lets video ad code tell the game about an earned reward or a failed show.
 */
package org.cocos2dx.cpp;

public interface IAdsCompletedCallback {
    void rewardedVideoCompletedCall();

    void onAdShowFailedCall();
}
