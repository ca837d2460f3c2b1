/*
 * Binds a list of MoreAppsItem objects to rows inflated from more_apps_element, each row showing
 * the app's thumbnail bitmap and name. getView reuses a recycled row when one is passed in. It
 * caches that row's two child views in a ViewHolder stored as the row's tag, so findViewById runs
 * only when a row is first inflated.
 */
package de.briratia.smoothiesice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.briratia.smoothiesice.R;
import de.briratia.smoothiesice.cells.MoreAppsItem;

import java.util.ArrayList;

public class MoreAppsAdapter extends ArrayAdapter<MoreAppsItem> {

    private Context context;
    private ArrayList<MoreAppsItem> items;
    private LayoutInflater inflater;


    public MoreAppsAdapter(Context context,ArrayList<MoreAppsItem>items) {
        super(context, R.layout.more_apps_element, items);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final MoreAppsItem item = getItem(position);
        ViewHolder viewHolder;

        // A null convertView means there is no row to recycle; otherwise the tag set below must
        // already hold this adapter's ViewHolder.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = inflater.inflate(R.layout.more_apps_element, parent, false);
            viewHolder.appIconImageView = (ImageView) convertView.findViewById(R.id.appIconImageView);
            viewHolder.appNameTextView = (TextView) convertView.findViewById(R.id.appNameTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }


        // Both views are overwritten on every call, so a recycled row never keeps the previous
        // item's icon or name.
        viewHolder.appIconImageView.setImageBitmap(item.getThumbImage());
        viewHolder.appNameTextView.setText(item.getName());


        return convertView;
    }


    private static class ViewHolder {
        private ImageView appIconImageView;
        private TextView appNameTextView;
    }
}
