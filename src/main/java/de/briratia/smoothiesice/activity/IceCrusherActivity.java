/*
 * Hosts a Unity player as the whole content view and forwards lifecycle, focus, configuration and
 * input events to it, so the embedded scene runs inside this activity. When the Intent carries a
 * smoothie id extra, onCreate sends that id and the device language to the scene's GameManager
 * object. The player is created in onCreate and quit in onDestroy, and the other callbacks assume
 * it exists. Releasing the Back key finishes the activity.
 */
package de.briratia.smoothiesice.activity;

import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class IceCrusherActivity extends BaseActivity {

    public static final String ARG_SMOOTHIE_ID = "SMOOTHIE_ID";

    protected UnityPlayer unityPlayer;

    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        // requestWindowFeature has to run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGBX_8888);

        unityPlayer = new UnityPlayer(this);
        setContentView(unityPlayer);
        unityPlayer.requestFocus();

        Bundle b = unityPlayer.getSettings();
        boolean hideStatusBar = b.getBoolean("hide_status_bar", false);

        if(getIntent().getExtras() != null) {
            // get extra bundle data
            String smoothieID = getIntent().getExtras().getString(ARG_SMOOTHIE_ID);
            // getLanguage yields the lowercase language code, for example "de" for a German
            // locale.
            String deviceLanguage = Locale.getDefault().getLanguage();
            Log.d("smoothie_details", smoothieID);

            // only send text messages to unity if smoothie_id has been transmitted
            if (smoothieID != null) {
                // Send Message to UnityPlayer: GameManager is the name of the GameObject,
                // setSmoothie and setLocalization are methods of its script
                UnityPlayer.UnitySendMessage("GameManager", "setSmoothie", smoothieID);
                // The language is sent only together with a smoothie id, so a plain launch from
                // the menu sends neither message.
                UnityPlayer.UnitySendMessage("GameManager", "setLocalization", deviceLanguage);
            }
        }
    }

    private void returnToMainActivity() {
        finish();
    }

    // Quit Unity
    @Override protected void onDestroy ()
    {
        Log.v("spinner_logging", "IceCrusherActivity onDestroy");
        unityPlayer.quit();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        unityPlayer.pause();
    }

    @Override protected void onResume()
    {
        super.onResume();
        unityPlayer.resume();
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        unityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        unityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE key events go straight to Unity here; the rest take normal
        // dispatch, which reaches onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return unityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity, but the key event is still injected into Unity
            // afterwards.
            returnToMainActivity();
        }
        return unityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return unityPlayer.injectEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return unityPlayer.injectEvent(event);
    }

    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        return unityPlayer.injectEvent(event);
    }



}
