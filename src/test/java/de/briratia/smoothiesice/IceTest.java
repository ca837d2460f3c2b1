/*
 * Tests the ice crusher screen against the UnityPlayer class shown, which writes each message
 * meant for the game to the log under the tag UnityPlayer, and the ice maker's link buttons.
 * startIceCrusher and gameMessages are also used by AfterDrinkTest. Game messages are checked by
 * reading that log back through ShadowLog.
 */
package de.briratia.smoothiesice;

import static de.briratia.smoothiesice.MainActivityTest.assertShares;
import static de.briratia.smoothiesice.MainActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import de.briratia.smoothiesice.activity.IceCrusherActivity;
import de.briratia.smoothiesice.activity.IceMakerActivity;
import de.briratia.smoothiesice.activity.MainActivity;
import de.briratia.smoothiesice.model.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The ice crusher on the Unity stand-in, and the ice maker screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IceTest {

    /**
     * A null id takes the main screen's ice crusher card, which starts the crusher with no extras;
     * any other id goes through presentIceCrusher with the DataModel smoothie of that id.
     */
    static IceCrusherActivity startIceCrusher(Integer smoothieId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (smoothieId == null) {
            main.findViewById(R.id.icecrusher_button).performClick();
        } else {
            main.presentIceCrusher(main, DataModel.getSmoothie(main, smoothieId));
        }
        // setup runs the whole create-to-resume cycle, so whatever the crusher sends while
        // starting is already in the log when this returns.
        return Robolectric.buildActivity(IceCrusherActivity.class, next(main)).setup().get();
    }

    /**
     * Collects the log lines in the order they were written; for example,
     * UnitySendMessage("GameManager", "setSmoothie", "3") appears as "GameManager.setSmoothie(3)".
     */
    static List<String> gameMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void smoothieReachesGameAndBackCloses() {
        IceCrusherActivity iceCrusher = startIceCrusher(3);
        // The player must be the first child of the content view and must hold focus;
        // UnityPlayer's constructor makes it focusable, which allows that.
        View player = ((ViewGroup) iceCrusher.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(player instanceof UnityPlayer && player.hasFocus());
        // The smoothie id reaches the game as the text 3 and is followed by the language, which is
        // en under Robolectric's default English locale.
        assertEquals(List.of("GameManager.setSmoothie(3)", "GameManager.setLocalization(en)"), gameMessages());

        // Android completes a back press on the ACTION_UP event, so both down and up are
        // dispatched before checking that the activity finishes.
        iceCrusher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        iceCrusher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(iceCrusher.isFinishing());
    }

    @Test
    public void withoutSmoothieGameGetsNoMessage() {
        startIceCrusher(null);
        // A crusher opened from the card has no smoothie, and the empty list shows that neither
        // setSmoothie nor setLocalization is sent.
        assertEquals(List.of(), gameMessages());
    }

    @Test
    public void iceMakerButtonsOpenLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.icemaker_button).performClick();
        IceMakerActivity iceMaker = Robolectric.buildActivity(IceMakerActivity.class, next(main)).setup().get();

        iceMaker.findViewById(R.id.marketingButton1).performClick();
        Intent link1 = next(iceMaker);
        assertEquals(Intent.ACTION_VIEW, link1.getAction());
        // The expected URIs are read from the same string resources the buttons use, so the test
        // checks the wiring and not the link text.
        assertEquals(Uri.parse(iceMaker.getString(R.string.icemaker_link_1)), link1.getData());
        iceMaker.findViewById(R.id.marketingButton2).performClick();
        assertEquals(Uri.parse(iceMaker.getString(R.string.icemaker_link_2)), next(iceMaker).getData());
        assertShares(iceMaker);
    }
}
