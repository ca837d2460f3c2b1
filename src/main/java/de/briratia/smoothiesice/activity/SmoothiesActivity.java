/*
 * Lists every smoothie from DataModel in a ListView and opens the recipe of the tapped one.
 * onCreate sets the layout, the toolbar, the adapter and then the click listener, in that order.
 * The adapter is kept in a field so the listener can turn a row position back into its Smoothie.
 */
package de.briratia.smoothiesice.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import de.briratia.smoothiesice.R;
import de.briratia.smoothiesice.adapter.SmoothiesAdapter;
import de.briratia.smoothiesice.model.DataModel;

/**
 * List of all smoothies. A tap on a row opens that smoothie's recipe.
 */
public class SmoothiesActivity extends BaseActivity {

    private ListView smoothiesListView;
    private SmoothiesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smoothies);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // DataModel gets the application context, while the adapter gets the activity itself, from
        // which it takes its LayoutInflater.
        adapter = new SmoothiesAdapter(this, DataModel.getSmoothies(getApplicationContext()));

        smoothiesListView = (ListView) findViewById(R.id.smoothiesListView);
        smoothiesListView.setAdapter(adapter);
        smoothiesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's list directly, so tapping row 1 opens the
                // second smoothie; the id argument is not used.
                presentSmoothieDetails(SmoothiesActivity.this, adapter.getItem(position), false);
            }
        });
    }
}
