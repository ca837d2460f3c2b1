/*
 * Recipe screen for one smoothie. It reads the int id from the Intent, fetches the smoothie from
 * DataModel, and sets the title and header text. It builds the detail rows by asking
 * SmoothieDetailsAdapter for each row view and appending them to a LinearLayout. The ice button
 * opens the crusher with this smoothie, whose id is then passed on to the Unity scene.
 */
package de.briratia.smoothiesice.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.briratia.smoothiesice.R;
import de.briratia.smoothiesice.adapter.SmoothieDetailsAdapter;
import de.briratia.smoothiesice.customviews.ShareFooterView;
import de.briratia.smoothiesice.model.DataModel;
import de.briratia.smoothiesice.model.Smoothie;

public class SmoothieDetailActivity extends BaseActivity {

    public static final String ARG_SMOOTHIE_ID = "smoothieId";

    private TextView headerTextView;

    private Smoothie smoothie;

    private SmoothieDetailsAdapter adapter;
    private LinearLayout linearLayout;
    private ImageView smoothieImageView;

    private Button iceButton;

    ShareFooterView shareFooterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("smoothie_details", "SmoothieDetailActivity onCreate");
        setContentView(R.layout.activity_smoothie_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The id must arrive as an int extra under ARG_SMOOTHIE_ID, as presentSmoothieDetails puts
        // it.
        int id = (int) getIntent().getExtras().get(ARG_SMOOTHIE_ID);
        Log.d("smoothie_details", String.format("smoothieid: %d", id));

        smoothie = DataModel.getSmoothie(getApplicationContext(),id);
        Log.d("smoothie_details", String.format("datamodel get(1): %d", DataModel.getSmoothies(getApplicationContext()).get(1).getId()));
        Log.d("smoothie_details", String.format("this.smoothie: %d", smoothie.getId()));

        // The short title goes to the action bar, and the full title goes into the header label
        // below.
        setTitle(smoothie.getTitle_short());

        adapter = new SmoothieDetailsAdapter(this, DataModel.generateSmoothieDetails(this.getApplicationContext(), smoothie));

        linearLayout = (LinearLayout) findViewById(R.id.smoothieDetails);

        // Every row view is created once, in order, with no recycled view and no parent, so the
        // layout holds the whole list at once instead of recycling rows.
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, null);
            linearLayout.addView(v);
        }

        headerTextView = (TextView) findViewById(R.id.headerLabel);
        headerTextView.setText(smoothie.getTitle_full());

        iceButton = (Button) findViewById(R.id.iceButton);
        iceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passing the smoothie makes presentIceCrusher put its id as a String extra, which
                // IceCrusherActivity sends to the scene.
                presentIceCrusher(SmoothieDetailActivity.this, smoothie);
            }
        });

        smoothieImageView = (ImageView) findViewById(R.id.detailImageView);
        smoothieImageView.setImageBitmap(smoothie.getDetailImage(this.getApplicationContext()));

        shareFooterView = (ShareFooterView) findViewById(R.id.shareFooterView);
        shareFooterView.shareButton.setOnClickListener(new View.OnClickListener() {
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
