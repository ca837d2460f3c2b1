/*
 * Shared superclass for the app's screens. It inflates one default options menu and routes the
 * menu items to a set of present* helpers. Each helper builds an explicit Intent for a target
 * activity and starts it from this activity. Subclasses call the same helpers from their own
 * buttons, passing themselves as the origin context. A clearStack flag adds
 * FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of the target in the back stack is brought
 * forward and the activities above it are finished instead of piling up duplicates.
 */
package de.briratia.smoothiesice.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import de.briratia.smoothiesice.R;
import de.briratia.smoothiesice.cells.MoreAppsItem;
import de.briratia.smoothiesice.model.Smoothie;

import java.util.List;

public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every subclass that does not override this gets the same menu, and returning true makes
        // it visible.
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The crusher opens without a smoothie, while the smoothies and ice maker entries pass
        // clearStack true, so repeated menu use returns to an existing instance instead of
        // stacking new ones.
        switch (id) {
            case R.id.action_icecrusher:
                presentIceCrusher(this);
                break;
            case R.id.action_smoothies:
                presentSmoothies(this, true);
                break;
            case R.id.action_icemaker:
                presentIceMaker(this, true);
                break;
            case R.id.action_imprint:
                // The guard stops the imprint screen from launching a second copy on top of
                // itself.
                if (!(this instanceof ImprintActivity)) {
                    presentImprintActivity(this);
                }
                break;
            default:
                break;
        }

        // Handled cases still fall through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a plain-text ACTION_SEND from the share text and link, joined by a space and a
     * newline, and wraps it in a chooser so the user picks the target app each time.
     */
    public void shareIceCrusherApp(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        String text = getApplicationContext().getResources().getString(R.string.social_share_text) + " \n" +
                getApplicationContext().getResources().getString(R.string.social_share_link);

        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent,
                getApplicationContext().getResources().getString(R.string.social_share_button_text)));
    }

    public void presentSmoothieAfterDrink(Context originContext, int smoothieId) {
        Intent smoothieAfterDrinkIntent = new Intent(originContext, SmoothieAfterDrinkActivity.class);
        // SmoothieAfterDrinkActivity reads this int extra back under the same key and casts it to
        // int.
        smoothieAfterDrinkIntent.putExtra(SmoothieAfterDrinkActivity.ARG_SMOOTHIE_ID, smoothieId);
        startActivity(smoothieAfterDrinkIntent);
    }

    public void presentSmoothieDetails(Context originContext, Smoothie smoothie, boolean clearStack) {
        Intent smoothieIntent = new Intent(originContext, SmoothieDetailActivity.class);

        if (clearStack) {

            // setFlags replaces any flags already on the Intent rather than adding to them.
            smoothieIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        smoothieIntent.putExtra(SmoothieDetailActivity.ARG_SMOOTHIE_ID, smoothie.getId());
        startActivity(smoothieIntent);
    }

    public void presentIceCrusher(Context originContext) {
        presentIceCrusher(originContext, null);
    }

    public void presentIceCrusher(Context originContext, Smoothie smoothie) {
        Intent iceCrusherIntent = new Intent(originContext, IceCrusherActivity.class);
        if (smoothie != null) {

            // The id is sent as a String (id + "") because IceCrusherActivity reads it with
            // getString and forwards it as a text message.
            iceCrusherIntent.putExtra(IceCrusherActivity.ARG_SMOOTHIE_ID, smoothie.getId() + "");
        }
        startActivity(iceCrusherIntent);
    }

    public void presentSmoothies(Context originContext, boolean clearStack) {
        Intent smoothiesIntent = new Intent(originContext, SmoothiesActivity.class);
        if (clearStack) {
            smoothiesIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(smoothiesIntent);
    }


    public void presentIceMaker(Context originContext, boolean clearStack) {
        Intent iceMakerIntent = new Intent(originContext, IceMakerActivity.class);
        if (clearStack) {
            // Unlike the other clearStack helpers, this one uses addFlags, which keeps any flags
            // already set.
            iceMakerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(iceMakerIntent);
    }

    /**
     * NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and wipes the current back
     * stack. With pullToIceMaker, a stack of MainActivity's declared parents, then MainActivity,
     * then IceMakerActivity is started at once, so the ice maker shows on top and Back leads to
     * the main screen.
     */
    public void presentMainActivity(Context originContext, boolean pullToIceMaker) {
        Intent mainActivityIntent = new Intent(getApplicationContext(), MainActivity.class);
        Intent iceMakerActivityIntent = new Intent(getApplicationContext(), IceMakerActivity.class);

        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (pullToIceMaker) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(originContext);
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(mainActivityIntent);
            stackBuilder.addNextIntent(iceMakerActivityIntent);
            stackBuilder.startActivities();
        }else {
            startActivity(mainActivityIntent);
        }
    }

    public void presentImprintActivity(Context originContext) {
        Intent imprintIntent = new Intent(originContext, ImprintActivity.class);

        startActivity(imprintIntent);
    }


    public void openApp(MoreAppsItem moreAppsItem) {


        // The item's app URL is used as a package name, and a null result means no launch intent
        // exists for it.
        Intent openAppIntent = getPackageManager().getLaunchIntentForPackage(moreAppsItem.getAppURL());

        boolean isIntentSafe = false;

        if (openAppIntent != null) {

            // query the packagemanager for a handler
            List<ResolveInfo> activities = getPackageManager().queryIntentActivities(openAppIntent,
                    PackageManager.MATCH_DEFAULT_ONLY);

            // check amount of possible handlers
            isIntentSafe = activities.size() > 0;
        }

        // When no activity can handle the launch intent, the store URL is opened with ACTION_VIEW
        // instead.
        if (!isIntentSafe) {
            // fall back to the store page
            openAppIntent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsItem.getStoreURL()));
        }


        startActivity(openAppIntent);
    }
}
