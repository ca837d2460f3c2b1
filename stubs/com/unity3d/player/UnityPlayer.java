/*
 * UnitySendMessage only logs "object.method(message)" under the tag UnityPlayer rather than
 * delivering it to a game as Unity does, and the lifecycle calls do nothing.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity player, which is not rebuilt here: a plain view that IceCrusherActivity
 * can show, with only the members that activity calls. Each message for the game is written to the
 * Android log, so a run shows what the game would receive.
 */
public class UnityPlayer extends FrameLayout {

    public static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public Bundle getSettings() {
        return new Bundle();
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
    }

    public void quit() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public boolean injectEvent(InputEvent event) {
        return false;
    }
}
