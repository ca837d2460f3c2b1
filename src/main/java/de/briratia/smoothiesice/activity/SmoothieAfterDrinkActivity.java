/*
 * Screen shown after a smoothie. It looks up the smoothie whose int id arrives in the Intent
 * extras and shows its list image. It then offers onward navigation: the recipe screen and the
 * smoothie list with CLEAR_TOP, the main screen restarted with the ice maker on top, a list of
 * other apps opened through BaseActivity.openApp, and the share footer. The smoothie field is set
 * once in onCreate and read later by the recipe click handler.
 */
package de.briratia.smoothiesice.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import de.briratia.smoothiesice.R;
import de.briratia.smoothiesice.cells.MoreAppsItem;
import de.briratia.smoothiesice.customviews.MoreAppsView;
import de.briratia.smoothiesice.customviews.ShareFooterView;
import de.briratia.smoothiesice.interfaces.OnAppClickListener;
import de.briratia.smoothiesice.model.DataModel;
import de.briratia.smoothiesice.model.Smoothie;

public class SmoothieAfterDrinkActivity extends BaseActivity {

    public static final String ARG_SMOOTHIE_ID = "smoothieId";

    private Smoothie smoothie;

    private ImageView smoothieImageView;
    private Button toRecipeButton;
    private MoreAppsView moreAppsView;
    private ShareFooterView shareFooterView;

    private CardView smoothiesCardView;
    private CardView icemakerCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smoothie_after_drink);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The extras must hold an int under ARG_SMOOTHIE_ID, as presentSmoothieAfterDrink puts it;
        // the cast unboxes the stored Integer.
        int smoothieId = (int) getIntent().getExtras().get(ARG_SMOOTHIE_ID);
        smoothie = DataModel.getSmoothie(getApplicationContext(),smoothieId);

        smoothieImageView = (ImageView) findViewById(R.id.smoothieImageView);
        smoothieImageView.setImageBitmap(smoothie.getListImage());


        toRecipeButton = (Button) findViewById(R.id.toRecipeButton);
        toRecipeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With clearStack true, a detail screen already in the back stack is brought
                // forward and everything above it, including this screen, is finished.
                presentSmoothieDetails(SmoothieAfterDrinkActivity.this, smoothie, true);
            }
        });

        smoothiesCardView = (CardView) findViewById(R.id.smoothies_button);
        smoothiesCardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                presentSmoothies(SmoothieAfterDrinkActivity.this, true);
            }
        });

        icemakerCardView = (CardView) findViewById(R.id.icemaker_button);
        icemakerCardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This card does not call presentIceMaker; it restarts the task at the main screen
                // with IceMakerActivity pushed on top.
                presentMainActivity(SmoothieAfterDrinkActivity.this,true);
            }
        });

        moreAppsView = (MoreAppsView) findViewById(R.id.moreAppsView);
        moreAppsView.setClickListener(new OnAppClickListener() {
            @Override
            public void clickedItemAtIndex(int index) {
                // The index reported by the view refers to the same list the view exposes through
                // getMoreApps.
                MoreAppsItem item = moreAppsView.getMoreApps().get(index);
                openApp(item);
            }
        });

        shareFooterView = (ShareFooterView) findViewById(R.id.shareFooterView);
        shareFooterView.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareIceCrusherApp();
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }
}
