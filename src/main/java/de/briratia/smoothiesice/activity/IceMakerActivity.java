/*
 * Informational screen with a toolbar, two buttons that each open a link from string resources in
 * a browser through ACTION_VIEW, and a share footer that opens BaseActivity's text-share chooser.
 * All of the wiring happens once in onCreate.
 */
package de.briratia.smoothiesice.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import de.briratia.smoothiesice.R;
import de.briratia.smoothiesice.customviews.ShareFooterView;

public class IceMakerActivity extends BaseActivity {

    ShareFooterView shareFooterView;

    Button marketingButton1;
    Button marketingButton2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ice_maker);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what lets BaseActivity's default options menu
        // appear in it.
        setSupportActionBar(toolbar);

        marketingButton1 = (Button) findViewById(R.id.marketingButton1);
        marketingButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLiebherrrWebsite1();
            }
        });

        marketingButton2 = (Button) findViewById(R.id.marketingButton2);
        marketingButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLiebherrrWebsite2();
            }
        });

        shareFooterView = (ShareFooterView) findViewById(R.id.shareFooterView);
        // The footer's shareButton field is used directly, so the footer view must exist in this
        // layout; otherwise findViewById returns null.
        shareFooterView.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shareIceCrusherApp();
            }
        });


    }

    private void openLiebherrrWebsite1() {
        // The URL is read from resources at click time, so it follows the current locale's string
        // values.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                getApplicationContext().getResources().getString(R.string.icemaker_link_1)));
        startActivity(browserIntent);
    }

    private void openLiebherrrWebsite2() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                getApplicationContext().getResources().getString(R.string.icemaker_link_2)));
        startActivity(browserIntent);
    }
}
