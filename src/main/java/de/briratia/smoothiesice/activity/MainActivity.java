/*
 * Start screen. It first asks DataModel to load the smoothie data from a localized JSON path. It
 * then wires three cards to the crusher, smoothie list and ice maker screens, and the footer to
 * the share chooser. The load is triggered before any card is wired, so no navigation can start
 * before it runs.
 */
package de.briratia.smoothiesice.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import de.briratia.smoothiesice.R;
import de.briratia.smoothiesice.customviews.ShareFooterView;
import de.briratia.smoothiesice.model.Constants;
import de.briratia.smoothiesice.model.DataModel;

public class MainActivity extends BaseActivity {

    CardView iceCrusherCardView;
    CardView smoothiesCardView;
    CardView icemakerCardView;

    ShareFooterView shareFooterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The JSON path is resolved for the current locale through Constants, and both calls
        // receive the application context rather than the activity.
        DataModel.loadSmoothiesFromJSON(this.getApplicationContext(), Constants.getLocalizedJsonPath(this.getApplicationContext(), Constants.JsonPath.DATA));

        iceCrusherCardView = (CardView) findViewById(R.id.icecrusher_button);
        iceCrusherCardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.v("spinner_logging", "MainActivity presentIceCrusher");
                presentIceCrusher(MainActivity.this);
            }
        });

        smoothiesCardView = (CardView) findViewById(R.id.smoothies_button);
        smoothiesCardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // clearStack is false here, so the list is pushed on top of this screen and Back
                // returns to it.
                presentSmoothies(MainActivity.this, false);
            }
        });

        icemakerCardView = (CardView) findViewById(R.id.icemaker_button);
        icemakerCardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                presentIceMaker(MainActivity.this,false);
            }
        });

        shareFooterView = (ShareFooterView) findViewById(R.id.shareFooterView);
        shareFooterView.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shareIceCrusherApp();
            }
        });
        Log.v("spinner_logging", "MainActivity onCreate");
    }
}
