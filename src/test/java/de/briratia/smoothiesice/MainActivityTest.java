/*
 * Tests the main screen and holds the helpers that the other test classes import. next takes the
 * next started intent from the activity's Robolectric shadow, assertStarts checks which activity
 * class that intent targets, and assertShares clicks share and inspects the chooser. Each helper
 * consumes one intent, so callers must take every click's intents before making their next check.
 */
package de.briratia.smoothiesice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.briratia.smoothiesice.activity.BaseActivity;
import de.briratia.smoothiesice.activity.IceCrusherActivity;
import de.briratia.smoothiesice.activity.IceMakerActivity;
import de.briratia.smoothiesice.activity.ImprintActivity;
import de.briratia.smoothiesice.activity.MainActivity;
import de.briratia.smoothiesice.activity.SmoothiesActivity;
import de.briratia.smoothiesice.model.Constants;
import de.briratia.smoothiesice.model.DataModel;

/**
 * Main screen, options menu, sharing and the language of the data.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Intent next(BaseActivity activity) {
        // Returns null once nothing more has been started, which the imprint check below relies on
        // to show that a click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent assertStarts(BaseActivity activity, Class<?> screen) {
        Intent intent = next(activity);
        // Only the target class name is compared; the intent's flags and extras are returned for
        // the caller to check.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the share button and checks the chooser's plain-text message. */
    static void assertShares(BaseActivity activity) {
        activity.findViewById(R.id.shareButton).performClick();
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as its EXTRA_INTENT, so type and text are
        // read from that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The message is the share text, a space, a newline and then the link; for example, text
        // "Try it" and link "L" give "Try it \nL".
        assertEquals(activity.getString(R.string.social_share_text) + " \n"
                + activity.getString(R.string.social_share_link), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cardsStartTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The English short title shows that the default locale loaded the English data, in
        // contrast with the German case below.
        assertEquals("Strawberry Banana", DataModel.getSmoothies(main).get(0).getTitle_short());
        assertNotNull(main.getSupportActionBar());

        main.findViewById(R.id.icecrusher_button).performClick();
        Intent iceCrusher = assertStarts(main, IceCrusherActivity.class);
        // The card starts the crusher with no extras at all; this is the same path IceTest uses
        // for its no-smoothie case.
        assertNull(iceCrusher.getExtras());
        main.findViewById(R.id.smoothies_button).performClick();
        Intent smoothies = assertStarts(main, SmoothiesActivity.class);
        // From the main card the list opens without CLEAR_TOP, while the options menu below sets
        // it; only that bit is checked.
        assertEquals(0, smoothies.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        main.findViewById(R.id.icemaker_button).performClick();
        assertStarts(main, IceMakerActivity.class);
    }

    @Test
    public void shareButtonOpensChooser() {
        assertShares(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    @Test
    public void optionsMenuStartsScreensAndImprintShowsText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Four menu items, each of which is clicked below: ice crusher, smoothies, ice maker and
        // imprint.
        assertEquals(4, ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().size());

        shadowOf(main).clickMenuItem(R.id.action_icecrusher);
        assertStarts(main, IceCrusherActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_smoothies);
        Intent smoothies = assertStarts(main, SmoothiesActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, smoothies.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shadowOf(main).clickMenuItem(R.id.action_icemaker);
        assertStarts(main, IceMakerActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_imprint);
        Intent imprint = assertStarts(main, ImprintActivity.class);

        ImprintActivity imprintActivity = Robolectric.buildActivity(ImprintActivity.class, imprint).setup().get();
        assertEquals(main.getString(R.string.imprint_text),
                ((TextView) imprintActivity.findViewById(R.id.imprintTextView)).getText().toString());
        // Choosing imprint on the imprint screen itself starts no activity, so next returns null.
        shadowOf(imprintActivity).clickMenuItem(R.id.action_imprint);
        assertNull(next(imprintActivity));
    }

    @Test
    @Config(qualifiers = "de")
    public void germanDeviceLoadsGermanData() {
        // The de qualifier gives the device a German locale, so DataModel reads German titles and
        // the path resolves to the German file name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Erdbeer-Banane", DataModel.getSmoothies(main).get(0).getTitle_short());
        assertEquals("apps_de.json", Constants.getLocalizedJsonPath(main, Constants.JsonPath.MORE_APPS));
    }

    @Test
    @Config(qualifiers = "fr")
    public void otherLanguageFallsBackToEnglish() {
        // A language without its own files gets the English file name.
        assertEquals("data_en.json",
                Constants.getLocalizedJsonPath(RuntimeEnvironment.getApplication(), Constants.JsonPath.DATA));
    }
}
