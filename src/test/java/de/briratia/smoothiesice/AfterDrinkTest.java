/*
 * Drives SmoothieAfterDrinkActivity under Robolectric. afterDrink follows the path the game takes,
 * from the main screen to the ice crusher to the after-drink screen, and builds each activity from
 * the intent its predecessor recorded. The tests then click buttons and read the started intents
 * with next and assertStarts from MainActivityTest. Each of those calls takes one intent, so every
 * click's intents must be consumed before the next check.
 */
package de.briratia.smoothiesice;

import static de.briratia.smoothiesice.MainActivityTest.assertShares;
import static de.briratia.smoothiesice.MainActivityTest.assertStarts;
import static de.briratia.smoothiesice.MainActivityTest.next;
import static de.briratia.smoothiesice.SmoothiesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import de.briratia.smoothiesice.activity.IceCrusherActivity;
import de.briratia.smoothiesice.activity.IceMakerActivity;
import de.briratia.smoothiesice.activity.MainActivity;
import de.briratia.smoothiesice.activity.SmoothieAfterDrinkActivity;
import de.briratia.smoothiesice.activity.SmoothieDetailActivity;
import de.briratia.smoothiesice.activity.SmoothiesActivity;
import de.briratia.smoothiesice.model.DataModel;

/**
 * The after-drink screen, started as the game starts it, and its more apps list.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterDrinkTest {

    static SmoothieAfterDrinkActivity afterDrink() {
        // The ice crusher is opened for smoothie 1, so the after-drink screen below is expected to
        // show that same smoothie.
        IceCrusherActivity iceCrusher = IceTest.startIceCrusher(1);
        // This only records a start intent on the ice crusher; building an activity from that
        // intent is what creates the screen.
        iceCrusher.presentSmoothieAfterDrink(iceCrusher, 1);
        return Robolectric.buildActivity(SmoothieAfterDrinkActivity.class, next(iceCrusher)).setup().get();
    }

    @Test
    public void afterDrinkLinksToRecipeListIceMakerAndShare() {
        SmoothieAfterDrinkActivity screen = afterDrink();
        // assertSame rather than assertEquals: the image view must hold the very Bitmap object
        // that getListImage returns for smoothie 1.
        assertSame(DataModel.getSmoothie(screen, 1).getListImage(),
                ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.smoothieImageView)).getDrawable()).getBitmap());

        screen.findViewById(R.id.toRecipeButton).performClick();
        Intent recipe = assertStarts(screen, SmoothieDetailActivity.class);
        // The whole flags value is compared, so any extra flag on the recipe intent fails the
        // test, unlike the masked check on the main intent below.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, recipe.getFlags());
        // get returns an Object, so the expected 1 is boxed to an Integer and the id must be
        // stored as an int extra; a String "1" would not match.
        assertEquals(1, recipe.getExtras().get(SmoothieDetailActivity.ARG_SMOOTHIE_ID));

        screen.findViewById(R.id.smoothies_button).performClick();
        Intent list = assertStarts(screen, SmoothiesActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, list.getFlags());

        screen.findViewById(R.id.icemaker_button).performClick();
        // next() takes the newest first: the ice maker on top, then the main screen as the task's root.
        assertStarts(screen, IceMakerActivity.class);
        Intent main = assertStarts(screen, MainActivity.class);
        // The mask keeps only the two task flags, so both must be set while any other flag on the
        // main intent is ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                main.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // Both ice maker intents have been taken by now, so the intent that assertShares takes
        // after its click is the chooser.
        assertShares(screen);
    }

    @Test
    public void moreAppsOpenStoreOrInstalledApp() {
        SmoothieAfterDrinkActivity screen = afterDrink();
        ViewGroup moreApps = (ViewGroup) screen.findViewById(R.id.moreAppsView);
        // The view's own layout comes first, then one row per app.
        assertEquals(3, moreApps.getChildCount());
        assertEquals("Salad Recipes", text(moreApps.getChildAt(1), R.id.appNameTextView));
        assertEquals("Tea Timer", text(moreApps.getChildAt(2), R.id.appNameTextView));

        // No package is registered for the first app, so its click opens the store page by its
        // market URI.
        moreApps.getChildAt(1).performClick();
        Intent store = next(screen);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=de.example.saladrecipes"), store.getData());

        // Giving the tea timer package an activity with a MAIN and LAUNCHER filter lets the
        // package manager resolve a launch intent for it, so the second row starts that component
        // rather than the store.
        ComponentName teaTimer = new ComponentName("de.example.teatimer", "de.example.teatimer.Main");
        ShadowPackageManager packageManager = shadowOf(screen.getPackageManager());
        packageManager.addActivityIfNotPresent(teaTimer);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(teaTimer, launcher);
        moreApps.getChildAt(2).performClick();
        assertEquals(teaTimer, next(screen).getComponent());
    }
}
