/*
 * Shows the imprint screen: onCreate inflates activity_imprint first, because the toolbar can only
 * be found in the layout once it is set, then installs that toolbar as the action bar.
 */
package de.briratia.smoothiesice.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import de.briratia.smoothiesice.R;

/**
 * Imprint screen. It shows the imprint text from the layout.
 */
public class ImprintActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imprint);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }
}
