/*
 * Shows the more-apps list as rows added directly to a LinearLayout rather than to a ListView.
 * Each constructor inflates the layout, loads the items from the localized more-apps JSON through
 * DataModel, and builds every row at once with MoreAppsAdapter. A click on a row reports that
 * row's index to an OnAppClickListener; callers can set the listener at any time and match the
 * index against getMoreApps.
 */
package de.briratia.smoothiesice.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.briratia.smoothiesice.R;
import de.briratia.smoothiesice.adapter.MoreAppsAdapter;
import de.briratia.smoothiesice.cells.MoreAppsItem;
import de.briratia.smoothiesice.interfaces.OnAppClickListener;
import de.briratia.smoothiesice.model.Constants;
import de.briratia.smoothiesice.model.DataModel;

import java.util.ArrayList;

public class MoreAppsView extends LinearLayout {
    LinearLayout moreAppsView;
    MoreAppsAdapter adapter;
    private ArrayList<MoreAppsItem> moreApps;
    private OnAppClickListener clickListener;

    public MoreAppsView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public MoreAppsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public MoreAppsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.more_apps_view_layout, this);
        moreAppsView = (LinearLayout) findViewById(R.id.moreAppsView);
        moreApps = DataModel.getMoreAppsList(getContext(), Constants.getLocalizedJsonPath(context, Constants.JsonPath.MORE_APPS));

        adapter = new MoreAppsAdapter(getContext(), moreApps);

        // The adapter only builds views here: passing a null convertView makes it inflate a new
        // row for each item, without a parent.
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, null);
            // The anonymous listener needs a final copy of the loop index.
            final int finalI = i;
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after construction still
                    // receives clicks; when none is set, clicks are ignored.
                    if (clickListener != null) {
                        clickListener.clickedItemAtIndex(finalI);
                    }
                }
            });
            moreAppsView.addView(v);
        }


    }

    public OnAppClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnAppClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ArrayList<MoreAppsItem> getMoreApps() {
        return moreApps;
    }
}
