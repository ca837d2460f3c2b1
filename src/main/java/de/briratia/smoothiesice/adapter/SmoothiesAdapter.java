/*
 * Turns the smoothie list into ListView rows using a view holder. getView inflates
 * smoothie_list_element only when no recycled row is offered, and keeps its three child views in a
 * ViewHolder stored as the row's tag. On every call it rebinds the image, the short title and the
 * summary circle to the item at that position.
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
import de.briratia.smoothiesice.customviews.SummaryCircleView;
import de.briratia.smoothiesice.model.Smoothie;

import java.util.ArrayList;

/**
 * Shows one row per smoothie, with its list image, short title and summary circle, from the
 * smoothie_list_element layout.
 */
public class SmoothiesAdapter extends ArrayAdapter<Smoothie> {

    private LayoutInflater inflater;

    public SmoothiesAdapter(Context context, ArrayList<Smoothie> items) {
        super(context, R.layout.smoothie_list_element, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Smoothie item = getItem(position);
        ViewHolder viewHolder;

        // A null convertView means ListView has no recycled row to hand back, so a fresh one is
        // built and its lookups are cached.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            // attachToRoot is false because ListView adds the returned row itself; the parent is
            // passed only so the row's layout params are resolved.
            convertView = inflater.inflate(R.layout.smoothie_list_element, parent, false);
            viewHolder.listImageView = (ImageView) convertView.findViewById(R.id.listImageView);
            viewHolder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
            viewHolder.summaryCircleView = (SummaryCircleView) convertView.findViewById(R.id.summaryCircleView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the ViewHolder that was set on it when it was inflated in the
            // branch above.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All three views are set on every call, because a recycled row still shows the data of
        // whichever smoothie used it before.
        viewHolder.listImageView.setImageBitmap(item.getListImage());
        viewHolder.titleTextView.setText(item.getTitle_short());
        viewHolder.summaryCircleView.setSmoothie(item);

        return convertView;
    }

    private static class ViewHolder {
        private ImageView listImageView;
        private TextView titleTextView;
        private SummaryCircleView summaryCircleView;
    }
}
